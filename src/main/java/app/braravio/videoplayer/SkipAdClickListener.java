package app.braravio.videoplayer;

import android.content.Intent;
import android.view.View;

final class SkipAdClickListener implements View.OnClickListener {

    private TapToStartActivity activity;

    SkipAdClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When interstitialAd.a() is true, only b() runs; otherwise the splash screen opens
        // directly.
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
            return;
        }
        Intent i = new Intent(activity, Splash.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }
}
