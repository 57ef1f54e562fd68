/*
 * Implements the startapp c_2 interface for AdViewExitActivity. Its a method copies the first
 * entry of the activity's nativeAdLoader.h() list into nativeAd, calls b on that ad with the
 * activity, and fills freeAppImage and freeAppText from the ad's d() and b(). Its b method writes
 * an error message into freeAppText.
 */
package app.braravio.videoplayer;

import java.util.ArrayList;

final class NativeAdLoadListener implements com.startapp.android.publish.adsCommon.b.c_2 {
    private AdViewExitActivity activity;

    NativeAdLoadListener(AdViewExitActivity adViewExitActivity) {
        this.activity = adViewExitActivity;
    }

    @Override
    public final void a(com.startapp.android.publish.adsCommon.a_2 ad) {
        ArrayList list = this.activity.nativeAdLoader.h();
        // An empty list leaves nativeAd unchanged, so the code below uses whatever an earlier call
        // stored, or null.
        if (list.size() > 0) {
            this.activity.nativeAd = (com.startapp.android.publish.ads.e.a_2) list.get(0);
        }
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.b(this.activity);
            // Both views must be non-null to be enabled and filled; otherwise only the b call on
            // nativeAd above has happened.
            if (!(this.activity.freeAppImage == null || this.activity.freeAppText == null)) {
                this.activity.freeAppImage.setEnabled(true);
                this.activity.freeAppText.setEnabled(true);
                this.activity.freeAppImage.setImageBitmap(this.activity.nativeAd.d());
                this.activity.freeAppText.setText(this.activity.nativeAd.b());
            }
        }
    }

    @Override
    public final void b(com.startapp.android.publish.adsCommon.a_2 ad) {
        if (this.activity.freeAppText != null) {
            this.activity.freeAppText.setText("Error while loading Native Ad");
        }
    }
}
