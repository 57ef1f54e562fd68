// Stand-in for the StartApp SDK's native ad loader: no ads come, so the listener hears the failure.
package com.startapp.android.publish.ads.e;

import android.content.Context;

import com.startapp.android.publish.adsCommon.b.c_2;

import java.util.ArrayList;

public class h {

    public h(Context context) {
    }

    public final void a(g prefs, c_2 listener) {
        listener.b(new com.startapp.android.publish.adsCommon.a_2());
    }

    public final ArrayList<a_2> h() {
        return new ArrayList<a_2>();
    }
}
