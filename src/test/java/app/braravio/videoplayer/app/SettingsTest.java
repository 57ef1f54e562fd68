/*
 * Drives SettingsActivity's preference list. open builds and resumes a new activity, click finds a
 * row by preference key and clicks it, and leave tears the activity down and returns whatever it
 * started while leaving. The tests cover the layout choice and the relaunch it causes, the
 * switches and the BaseActivity flags they set, and the share, rate and update entries.
 */
package app.braravio.videoplayer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.WindowManager;
import android.widget.ListView;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.TapToStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String STORE = "details?id=app.braravio.videoplayer";
    private ActivityController<SettingsActivity> controller;

    @Before
    public void setUp() {
        // This flag is static, so a change made by an earlier test would otherwise force a
        // relaunch here.
        SettingsActivity.settingsChanged = false;
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    private Preference click(String key) {
        ListView list = ((PreferenceFragment) controller.get().getFragmentManager()
                .findFragmentById(android.R.id.content)).getView().findViewById(android.R.id.list);
        // The loop has no other exit, so the key must be in the adapter. Child i matches item i
        // only while the list is at its top, as it is right after open.
        for (int i = 0; ; i++) {
            Preference preference = (Preference) list.getAdapter().getItem(i);
            if (key.equals(preference.getKey())) {
                list.performItemClick(list.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
                return preference;
            }
        }
    }

    private Intent leave() {
        // Pause, stop and destroy run the leaving callbacks, so any activity started on the way
        // out becomes the next started intent.
        controller.pause().stop().destroy();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void layoutChoiceShowsItsSummaryAndRelaunchesOnLeaving() {
        assertNull(leave());
        open();
        Preference layout = click("layout");
        assertEquals("List", layout.getSummary());
        // Item 2 is Grid 3, and scrollState is expected to become that same index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Grid 3", layout.getSummary());
        assertEquals(2, BaseActivity.scrollState);
        Intent relaunch = leave();
        assertEquals(TapToStartActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The choice persists into a new activity, and leaving again starts nothing, so the change
        // triggers only one relaunch.
        open();
        assertEquals("Grid 3", click("layout").getSummary());
        assertNull(leave());
    }

    @Test
    public void switchesKeepTheirDefaultsAndReachScreens() {
        String[] keys = {"main_video_viewer", "switch_to_next_video", "portrait_mode_off", "sleep_mode_off"};
        for (int i = 0; i < keys.length; i++) {
            // Clicking a switch row toggles it, so these are the states after one toggle each: the
            // first two off, the last two on.
            assertEquals(keys[i], i > 1, ((SwitchPreference) click(keys[i])).isChecked());
        }
        // Read with true as the fallback, so a false result proves the value was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(controller.get()).getBoolean(keys[0], true));
        // Each switch reaches its flag at once, with no restart.
        assertFalse(BaseActivity.fullscreenEnabled);
        assertFalse(BaseActivity.debugMode);
        assertTrue(BaseActivity.portraitLocked);
        assertTrue(BaseActivity.keepScreenOn);
        // A new BaseActivity applies portrait orientation and the keep-screen-on window flag when
        // it is created.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A second click flips the first switch back, and the flag follows without a restart.
        click(keys[0]);
        assertTrue(BaseActivity.fullscreenEnabled);
    }

    @Test
    public void shareRateAndUpdateOpenTheStore() {
        click("share_app");
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + STORE));
        for (String key : new String[]{"rate_app", "check_for_update"}) {
            click(key);
            Intent view = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Rate and update are both expected to open the same market page for the app.
            assertEquals("https://market.android.com/" + STORE, view.getDataString());
        }
    }
}
