// Stand-in for the StartApp SDK's full-screen ad: no ad is shown, so the listener hears "not displayed".
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

public class i {

    public i(Context context) {
    }

    public static void b(Activity activity) {
    }

    public final void a(String placement, com.startapp.android.publish.adsCommon.b.a_2 listener) {
        listener.d(new a_2());
    }
}
