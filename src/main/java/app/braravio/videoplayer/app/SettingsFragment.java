/*
 * Builds the settings screen from R.xml.settings and wires a listener to each interactive
 * preference. These are the layout list, four switches sharing one SwitchChangeListener, and the
 * share, rate and update entries.
 */
package app.braravio.videoplayer.app;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.braravio.videoplayer.R;

public final class SettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        final String[] layouts = getResources().getStringArray(R.array.entries_layout);
        ListPreference layoutPreference = (ListPreference) findPreference("layout");
        // The stored list value is an index into the entry labels, so a value of "1" shows
        // layouts[1] as the summary; LayoutChangeListener keeps it current afterwards.
        layoutPreference.setSummary(layouts[Integer.valueOf(layoutPreference.getValue())]);
        layoutPreference.setOnPreferenceChangeListener(new LayoutChangeListener(this, layoutPreference, layouts));
        SwitchChangeListener switchListener = new SwitchChangeListener();
        // These keys match the ones MyApp reads into BaseActivity statics at startup.
        for (String key : new String[]{"main_video_viewer", "switch_to_next_video", "portrait_mode_off", "sleep_mode_off"}) {
            findPreference(key).setOnPreferenceChangeListener(switchListener);
        }
        Spannable span = new SpannableString(getString(R.string.settings_video_viewer_summary));
        span.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, span.length(), 0);

        findPreference("share_app").setOnPreferenceClickListener(new ShareAppListener(this));


        findPreference("rate_app").setOnPreferenceClickListener(new RateAppListener(this));
        findPreference("check_for_update").setOnPreferenceClickListener(new UpdateCheckListener(this));
    }
}
