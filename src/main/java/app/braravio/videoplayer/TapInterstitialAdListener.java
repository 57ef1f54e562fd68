package app.braravio.videoplayer;

import android.content.Intent;

final class TapInterstitialAdListener extends com.google.android.gms.ads.a_2 {

    private TapToStartActivity activity;

    TapInterstitialAdListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Moves to the splash screen, then starts loading the next interstitial.
        Intent i = new Intent(activity, Splash.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.loadInterstitialAd();
    }

    @Override
    public final void a(int errorCode) {
        // Failures are only passed to the base class; no navigation happens.
        super.a(errorCode);
    }

    @Override
    public final void b() {
    }
}
