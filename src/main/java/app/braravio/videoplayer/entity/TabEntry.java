package app.braravio.videoplayer.entity;

import com.flyco.tablayout.a.a_2;

/**
 * One tab of MainActivity's tab bar.
 */
public final class TabEntry implements a_2 {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntry(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public final int getUnselectedIcon() {
        return unselectedIcon;
    }
}
