/*
 * Listener for MainActivity's tab layout that swaps the shown content when a tab is chosen. Tabs
 * 0, 1 and 2 put a new AllVideosFragment, CategoriesFragment or SearchFragment into
 * currentFragment and set the toolbar title; tab 3 opens SettingsActivity instead. Every call then
 * saves currentPosition to the default shared preferences under LAST_OPEN_PAGE_PREF and passes
 * currentFragment to showFragment.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import app.braravio.videoplayer.Model.PrefKeys;
import app.braravio.videoplayer.app.SettingsActivity;
import app.braravio.videoplayer.ui.CategoriesFragment;
import app.braravio.videoplayer.ui.AllVideosFragment;
import app.braravio.videoplayer.ui.SearchFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

final class TabSelectListener implements OnTabSelectListener {
    private MainActivity activity;

    TabSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTabSelect(int i) {
        // The branch depends on getCurrentTab(), not on i. i is only recorded as currentPosition.
        if (this.activity.tabLayout.getCurrentTab() == 0) {
            this.activity.currentPosition = i;
            this.activity.currentFragment = new AllVideosFragment();
            this.activity.toolbar.setTitle("All Video");
        } else if (this.activity.tabLayout.getCurrentTab() == 1) {
            this.activity.currentPosition = i;
            this.activity.currentFragment = new CategoriesFragment();
            this.activity.toolbar.setTitle("Folder");
        } else if (this.activity.tabLayout.getCurrentTab() == 2) {
            this.activity.currentPosition = i;
            this.activity.currentFragment = new SearchFragment();
            this.activity.toolbar.setTitle("Search");
        } else if (this.activity.tabLayout.getCurrentTab() == 3) {
            // currentFragment is left unchanged here, so showFragment below shows the fragment
            // that was already current while SettingsActivity starts.
            this.activity.currentPosition = i;
            Intent intent = new Intent(this.activity, SettingsActivity.class);
            // If a SettingsActivity is already in the task, CLEAR_TOP finishes the activities
            // above it instead of stacking them under a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.overridePendingTransition(0, 0);
            this.activity.startActivity(intent);
        }
        // commit writes synchronously. If getCurrentTab is outside 0 to 3, currentPosition keeps
        // its earlier value, and that earlier value is what gets saved.
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putInt(PrefKeys.LAST_OPEN_PAGE_PREF, this.activity.currentPosition).commit();
        Log.i("onClick ", "menu");
        this.activity.showFragment(this.activity.currentFragment);
    }
}
