/*
 * Tests the splash screen's timed hand-off, its storage permission request, the setup run with its
 * progress, and the denial dialog. start() checks that nothing is launched at 800 ms, then
 * advances to 1000 ms, by which point the permission check has run. With read access already
 * granted, the main screen opens directly. Otherwise both storage permissions are requested, and
 * the result decides between starting SetupService and showing a dialog.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import app.braravio.videoplayer.service.SetupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The order matters: the request is compared against this array, with write first, then read.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private Splash start() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.version_name)).getText().toString());
        // Nothing may start before 800 ms; the next 200 ms cover the moment the splash acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash;
    }

    private static void assertMainStarted(Splash splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storageAccessOpensMainScreen() {
        // Only the read permission is granted, and that alone is enough to skip the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE[1]);
        Splash splash = start();
        assertMainStarted(splash);
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void grantedRunsSetupWithProgressThenMainScreen() throws Exception {
        Splash splash = start();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Robolectric records a permission request as a started activity with this action; popping
        // it here leaves MainActivity as the next started activity for assertMainStarted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // 0 is PackageManager.PERMISSION_GRANTED, here for both permissions.
        splash.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{0, 0});
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(SetupService.class.getName(), service.getComponent().getClassName());
        // Waits up to 600 rounds of 50 ms (30 seconds) for the setup to finish the splash, idling
        // the main looper so its posted updates run.
        for (int i = 0; i < 600 && !splash.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertMainStarted(splash);
        assertEquals(100, splash.progress);
        // The counter reaches 100 while the bar stops at 99, and the text may show either value.
        assertEquals(99, splash.progressBar.getProgress());
        assertTrue(splash.statusText.getText().toString().matches("(99|100)%"));
    }

    @Test
    public void leavingDuringProgressStopsIt() throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        // Grants access without going through start(), so progress begins right away; the counter
        // read after destroy must stay the same over the next 300 ms.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        Thread.sleep(100);
        controller.pause().stop().destroy();
        Thread.sleep(100);
        int progress = splash.progress;
        Thread.sleep(300);
        assertEquals(progress, splash.progress);
    }

    @Test
    public void deniedShowsDialogWhoseOkFinishes() {
        Splash splash = start();
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{0, -1});
        assertNull(shadowOf(splash).getNextStartedService());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
