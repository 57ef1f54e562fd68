/*
 * Fills TapToStartActivity's free-app slot from the native ad manager: callback a takes the first
 * ad in the list from h() and shows its bitmap and text, and callback b shows an error message.
 */
package app.braravio.videoplayer;

import java.util.ArrayList;

final class NativeAdListener implements com.startapp.android.publish.adsCommon.b.c_2 {

    private TapToStartActivity activity;

    NativeAdListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.startapp.android.publish.adsCommon.a_2 ad) {
        ArrayList ads = activity.nativeAdManager.h();
        if (ads.size() > 0) {
            activity.freeAppAd = (com.startapp.android.publish.ads.e.a_2) ads.get(0);
        }
        // An empty list leaves freeAppAd as it was, so an ad stored by an earlier call is bound
        // again; the views are filled only when both of them exist.
        if (activity.freeAppAd != null) {
            activity.freeAppAd.b(activity);
            if ((activity.freeAppImage != null) && (activity.freeAppText != null)) {
                activity.freeAppImage.setEnabled(true);
                activity.freeAppText.setEnabled(true);
                activity.freeAppImage.setImageBitmap(activity.freeAppAd.d());
                activity.freeAppText.setText(activity.freeAppAd.b());
            }
        }

     }

    @Override
    public final void b(com.startapp.android.publish.adsCommon.a_2 ad) {
        if (activity.freeAppText != null) {
            activity.freeAppText.setText("Error while loading Native Ad");
        }
    }
}
