/*
 * Reacts to a new choice in the layout list by parsing the stored value as an index and publishing
 * it as BaseActivity.scrollState. It shows the matching entry as the summary and flags
 * SettingsActivity to relaunch the app.
 */
package app.braravio.videoplayer.app;

import android.preference.ListPreference;
import android.preference.Preference;

import app.braravio.videoplayer.BaseActivity;

final class LayoutChangeListener
        implements Preference.OnPreferenceChangeListener {
    private ListPreference layoutPreference;
    private String[] layoutEntries;

    LayoutChangeListener(SettingsFragment fragment, ListPreference pref, String[] entries) {
        layoutPreference = pref;
        layoutEntries = entries;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // A value of "2" gives scrollState 2 and summary entries[2]; a non-numeric value throws
        // NumberFormatException.
        Integer position = Integer.valueOf(newValue.toString());
        SettingsActivity.settingsChanged = true;
        BaseActivity.scrollState = position;
        layoutPreference.setSummary(layoutEntries[position]);
        return true;
    }
}
