package app.braravio.videoplayer;

import android.view.View;

import java.util.ArrayList;

final class TapToStartLoadCallback implements com.a.a.k {

    private TapToStartActivity activity;

    TapToStartLoadCallback(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ArrayList list) {

        // An empty list changes nothing.
        if (!list.isEmpty()) {
            activity.setAdAvailable(true);
            activity.nativeAdLayout.setVisibility(View.VISIBLE);
            com.c.a.ai.a(activity).a(((com.a.a.l) list.get(0)).c)
                    .a(activity.heliImage);
            // statusText keeps the first item's a value, which AdClickListener later passes to
            // c().
            activity.statusText = ((com.a.a.l) list.get(0)).a;
        }
    }
}
