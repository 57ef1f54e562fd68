/*
 * Handles a tap on the native ad view, acting only once adReady is set; it passes statusText, the
 * package name TapToStartLoadCallback copied from the first loaded ad, to
 * nativeAdLoader.openStore.
 */
package app.braravio.videoplayer;

import android.view.View;

final class AdClickListener implements View.OnClickListener {

    private TapToStartActivity activity;

    AdClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.adReady) {
            activity.nativeAdLoader.openStore(activity.statusText);
        }
    }
}
