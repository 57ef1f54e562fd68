// Stand-in for the Google Mobile Ads SDK's ad request builder.
package com.google.android.gms.ads;

public final class e {

    public final e b(String testDeviceId) {
        return this;
    }

    public final d a() {
        return new d();
    }
}
