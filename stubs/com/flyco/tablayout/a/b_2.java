// Stand-in for FlycoTabLayout's tab select listener.
package com.flyco.tablayout.a;

public interface b_2 {

    void a(int position);
}
