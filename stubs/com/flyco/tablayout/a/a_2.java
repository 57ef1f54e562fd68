// Stand-in for FlycoTabLayout's tab entry: a tab's title and its selected and unselected icons.
package com.flyco.tablayout.a;

public interface a_2 {

    String getTitle();

    int getSelectedIcon();

    int getUnselectedIcon();
}
