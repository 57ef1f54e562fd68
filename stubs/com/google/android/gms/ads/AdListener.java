// Stand-in for the Google Mobile Ads SDK's ad listener base class: every callback does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
