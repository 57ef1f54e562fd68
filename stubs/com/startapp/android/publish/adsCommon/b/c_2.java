// Stand-in for the StartApp SDK's ad load listener: a received, b failed.
package com.startapp.android.publish.adsCommon.b;

public interface c_2 {

    void a(com.startapp.android.publish.adsCommon.a_2 ad);

    void b(com.startapp.android.publish.adsCommon.a_2 ad);
}
