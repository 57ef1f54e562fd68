// Stand-in for the StartApp SDK's ad display listener.
package com.startapp.android.publish.adsCommon.b;

public interface a_2 {

    void a(com.startapp.android.publish.adsCommon.a_2 ad);

    void b(com.startapp.android.publish.adsCommon.a_2 ad);

    void c(com.startapp.android.publish.adsCommon.a_2 ad);

    void d(com.startapp.android.publish.adsCommon.a_2 ad);
}
