/*
 * Sends the user to this app's store details page using the same VIEW intent as the rate entry.
 * Returning false leaves the click unconsumed for default preference handling.
 */
package app.braravio.videoplayer.app;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class UpdateCheckListener
        implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    UpdateCheckListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        String url = "https://market.android.com/details?id=" + this.fragment.getActivity().getPackageName();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        this.fragment.startActivity(intent);
        return false;
    }
}
