/*
 * Robolectric tests of InterAdManager, its fetch callbacks and InterAdDialog, driving the
 * callbacks by hand with JSON answers built by answer(). The tests expect a per-package count in
 * the heli_inter_prefs preferences under heli_key_ plus the package. They check how that count and
 * the answer's refresh_rate decide whether an ad is shown again. The ads list and refresh rate are
 * static and shared by every manager, so setUp resets them before each test.
 */
package com.bradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.braravio.videoplayer.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterAdTest {

    private static final String APP = "app.braravio.videoplayer";
    /**
     * Package of the first ad in each list handed to the listener, one entry per show.
     */
    private final ArrayList<String> shown = new ArrayList<>();
    private Activity activity;
    private SharedPreferences prefs;
    private InterAdManager manager;

    @Before
    public void setUp() {
        InterAdManager.ads = new ArrayList<>();
        InterAdManager.refreshRate = 5;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("heli_inter_prefs", 0);
        manager = new InterAdManager(activity);
        manager.setListener(list -> shown.add(list.get(0).packageName));
        // No ad yet: the request goes out (and fails here); tests hand its callback the answer.
        manager.loadAd(activity, APP);
    }

    private static JSONObject answer(String pkg, int refreshRate) throws Exception {
        // A success answer with status 1 and a single ad whose package and name are pkg; both
        // image fields point to a file URL with no file behind it.
        return new JSONObject().put("status", 1).put("interads", new JSONArray().put(new JSONObject()
                .put("app_package", pkg).put("app_name", pkg).put("app_desc", "").put("app_img", "file:///none.png")
                .put("app_img_native", "file:///none.png").put("refresh_rate", refreshRate)));
    }

    @Test
    public void loadsAndShowsAnAd() throws Exception {
        new FetchAdCallback(manager).onSuccess(200, null, answer("pkg.ad", 5));
        assertEquals(Arrays.asList("pkg.ad"), shown);
        // One show of pkg.ad raises its count from 0 to 1.
        assertEquals(1, prefs.getInt("heli_key_pkg.ad", 0));
        // The dialog gets only the activity, yet it is expected to show the ad from the answer
        // above.
        new InterAdDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A touch down on the image is expected to open the store page of pkg.ad.
        dialog.findViewById(R.id.img_interad).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("market://details?id=pkg.ad", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.declineButton).performClick();
        assertFalse(dialog.isShowing());
        new InterAdDialog(activity).show();
        dialog = ShadowDialog.getLatestDialog();
        // Back is expected to close the dialog, just as decline does.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countsImpressionsAndSwitchesToRandomAd() throws Exception {
        // pkg.worn starts one short of its refresh rate of 5. This answer raises the count to 5,
        // and the ad is neither kept nor shown.
        prefs.edit().putInt("heli_key_pkg.worn", 4).commit();
        new FetchAdCallback(manager).onSuccess(200, null, answer("pkg.worn", 5));
        assertEquals(5, prefs.getInt("heli_key_pkg.worn", 0));
        assertEquals(0, InterAdManager.ads.size() + shown.size());

        manager.loadAd(activity, APP);
        // With refresh rate 3, pkg.ad shows here at count 1, then on the next two loads at counts
        // 2 and 3. The fourth load finds the count at the rate and shows nothing.
        new FetchAdCallback(manager).onSuccess(200, null, answer("pkg.ad", 3));
        manager.loadAd(activity, APP);
        manager.loadAd(activity, APP);
        assertEquals(3, prefs.getInt("heli_key_pkg.ad", 0));
        manager.loadAd(activity, APP);
        assertEquals(Arrays.asList("pkg.ad", "pkg.ad", "pkg.ad"), shown);
        // Counting pkg.ad leaves the count of pkg.worn unchanged.
        assertEquals(5, prefs.getInt("heli_key_pkg.worn", 0));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "pkg.installed";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        // A random ad for a package already installed is expected to be skipped.
        new RandomAdCallback(manager).onSuccess(200, null, answer("pkg.installed", 3));
        assertEquals(3, shown.size());
        new RandomAdCallback(manager).onSuccess(200, null, answer("pkg.fresh", 3));
        assertEquals("pkg.fresh", shown.get(3));
        // pkg.fresh is shown and replaces the stored list, so the next load shows it again; after
        // both shows its count reads 1.
        assertEquals(1, InterAdManager.ads.size());
        manager.loadAd(activity, APP);
        assertEquals("pkg.fresh", shown.get(4));
        assertEquals(1, prefs.getInt("heli_key_pkg.fresh", 0));
    }
}
