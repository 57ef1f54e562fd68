package app.braravio.videoplayer.app;

import android.preference.Preference;

import app.braravio.videoplayer.BaseActivity;

/**
 * Keeps the BaseActivity flag of each switch in step with it, so the next screen or tap uses the
 * new value, as MyApp.onCreate sets them at start.
 */
final class SwitchChangeListener implements Preference.OnPreferenceChangeListener {

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean on = (Boolean) newValue;
        switch (preference.getKey()) {
            case "main_video_viewer":
                BaseActivity.fullscreenEnabled = on;
                break;
            case "switch_to_next_video":
                BaseActivity.debugMode = on;
                break;
            case "portrait_mode_off":
                BaseActivity.portraitLocked = on;
                break;
            default:
                BaseActivity.keepScreenOn = on;
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}
