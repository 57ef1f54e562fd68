// Stand-in for the Google Mobile Ads SDK's ad listener base class: every callback does nothing.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}
