/*
 * On a non-empty ad list, calls access$1900 with true, shows nativeAdLayout, loads the first ad's
 * native image into heliImage and keeps its package name.
 */
package app.braravio.videoplayer;

import android.view.View;

import com.bradavex.ads.AdItem;
import com.bradavex.ads.AdListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

final class TapToStartLoadCallback implements AdListener {

    private TapToStartActivity activity;

    TapToStartLoadCallback(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsLoaded(ArrayList list) {

        if (!list.isEmpty()) {
            TapToStartActivity.access$1900(activity, true);
            activity.nativeAdLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(((AdItem) list.get(0)).nativeImageUrl)
                    .into(activity.heliImage);
            // statusText keeps that package name for AdClickListener, which passes it to
            // openStore.
            activity.statusText = ((AdItem) list.get(0)).packageName;
        }
    }
}
