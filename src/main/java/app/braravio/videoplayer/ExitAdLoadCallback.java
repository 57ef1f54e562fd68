/*
 * Calls promoLoader.show() on the exit screen when the ad load returns a non-empty list; an empty
 * result does nothing.
 */
package app.braravio.videoplayer;

import com.bradavex.ads.AdListener;

import java.util.ArrayList;

final class ExitAdLoadCallback implements AdListener {

    private AdViewExitActivity activity;

    ExitAdLoadCallback(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsLoaded(ArrayList list) {
        if (!list.isEmpty()) {
            activity.promoLoader.show();
        }
    }
}
