/*
 * Handles the share preference. It builds a plain-text send intent and starts it through a
 * chooser.
 */
package app.braravio.videoplayer.app;

import android.content.Intent;
import android.preference.Preference;

/**
 * Share entry: shares this app's store address as text through a chooser.
 */
final class ShareAppListener
        implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    ShareAppListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT",
                this.fragment.getString(this.fragment.getActivity().getApplicationInfo().labelRes));
        intent.putExtra("android.intent.extra.TEXT", "Install this cool application: " + " "
                + "https://play.google.com/store/apps/details?id=" + this.fragment.getActivity().getPackageName());
        // A chooser lets the user pick the target app each time, instead of a default handler.
        this.fragment.startActivity(Intent.createChooser(intent, "Share link:"));
        // Returning false reports the click as not handled, so the preference's normal click
        // handling still runs.
        return false;
    }
}
