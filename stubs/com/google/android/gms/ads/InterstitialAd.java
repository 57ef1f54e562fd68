// Stand-in for the Google Mobile Ads SDK's interstitial: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // No ad comes, so a set listener hears the no-fill error code 3.
    public final void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(3);
        }
    }

    public final boolean isLoaded() {
        return false;
    }

    public final void show() {
    }
}
