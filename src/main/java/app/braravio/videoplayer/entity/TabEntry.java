/*
 * Describes one tab for the flyco tab layout with a title and two drawable resource ids. The
 * layout shows selectedIcon on the current tab and unselectedIcon on the rest. There are no
 * setters, so the values are fixed once built.
 */
package app.braravio.videoplayer.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of MainActivity's tab bar.
 */
public final class TabEntry implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntry(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public final String getTabTitle() {
        return title;
    }

    @Override
    public final int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public final int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
