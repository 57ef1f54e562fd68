// Stand-in for the Google Mobile Ads SDK's initialiser: initialises nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
