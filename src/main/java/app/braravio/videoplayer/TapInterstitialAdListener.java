/*
 * Listens to TapToStartActivity's interstitial ad: closing the ad opens Splash with CLEAR_TOP, the
 * same screen SkipAdClickListener opens when no ad is loaded, and then calls loadInterstitialAd;
 * failed loads go to the base class and leaving the app is ignored.
 */
package app.braravio.videoplayer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class TapInterstitialAdListener extends AdListener {

    private TapToStartActivity activity;

    TapInterstitialAdListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Intent i = new Intent(activity, Splash.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdLeftApplication() {
    }
}
