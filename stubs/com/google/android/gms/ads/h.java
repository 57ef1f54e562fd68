// Stand-in for the Google Mobile Ads SDK's interstitial: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {

    private a_2 listener;

    public h(Context context) {
    }

    public final void a(String adUnitId) {
    }

    public final void a(a_2 listener) {
        this.listener = listener;
    }

    // No ad comes, so a set listener hears the no-fill error code 3.
    public final void a(d request) {
        if (listener != null) {
            listener.a(3);
        }
    }

    public final boolean a() {
        return false;
    }

    public final void b() {
    }
}
