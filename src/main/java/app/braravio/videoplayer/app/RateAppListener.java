/*
 * Opens the store details page for this app's package with a VIEW intent started from the settings
 * fragment. Returning false leaves the click unconsumed, so the preference's default click
 * handling still runs.
 */
package app.braravio.videoplayer.app;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class RateAppListener
        implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    RateAppListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        String url = "https://market.android.com/details?id=" + this.fragment.getActivity().getPackageName();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        this.fragment.startActivity(intent);
        return false;
    }
}
