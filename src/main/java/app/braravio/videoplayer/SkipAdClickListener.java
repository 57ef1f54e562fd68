/*
 * Handles the skip button on TapToStartActivity by either showing the loaded interstitial or going
 * straight to Splash.
 */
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
        // A loaded interstitial is only shown; otherwise the splash screen opens directly.
        if (activity.interstitialAd.isLoaded()) {
            // Returning here leaves the move to Splash to TapInterstitialAdListener.onAdClosed,
            // which opens it when the ad is dismissed.
            activity.interstitialAd.show();
            return;
        }
        Intent i = new Intent(activity, Splash.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }
}
