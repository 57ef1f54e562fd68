// Stand-in for the StartApp SDK's initialiser: initialises nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public final class b_2 {

    public static void a(Activity activity, String appId, g prefs, boolean returnAds) {
    }
}
