/*
 * Builds TapToStartActivity under Robolectric after clearing the static app and ad lists it reads,
 * then waits until a dialog appears; the first test checks that this is the terms dialog. Ad and
 * trending data arrive by calling the response handlers directly with JSON built in the test. tap
 * sends real touch events through the window, so a button only counts as working if it is on
 * screen and nothing covers it.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.braravio.videoplayer.app.AdsReply;
import app.braravio.videoplayer.app.MyApp;

import com.bradavex.ads.InterAdManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private TapToStartActivity activity;

    @Before
    public void setUp() throws Exception {
        // These lists are static and outlive one activity, so rows added by an earlier test would
        // otherwise show up in the next one.
        TapToStartActivity.trendingApps = new ArrayList<>();
        TapToStartActivity.nativeAds.clear();
        MyApp.appList.clear();
        InterAdManager.ads.clear();
        // The loop below polls up to 1000 times at 10 ms, about ten seconds, and idles the main
        // looper each time so a callback posted from another thread can run. It stops as soon as
        // any dialog exists.
        activity = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        // MyApp.loadAds's request fails here (no DNS); the failure shows the terms dialog.
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Consumes the oldest started intent not yet read. Call it right after the click whose intent
     * is wanted, with nothing else started in between.
     */
    private String opened() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * Index i counts laid-out children, which matches the adapter position only while the list is
     * at its start.
     */
    private static String name(RecyclerView row, int i) {
        return ((TextView) row.getChildAt(i).findViewById(R.id.appname)).getText().toString();
    }

    /** Scrolls the button into view as a user would, checks it is on screen, and taps there. */
    private void tap(int id) {
        View button = activity.findViewById(id);
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Rect shown = new Rect();
        // Requires the button's full height to be visible, so a button clipped by the screen's
        // bottom edge fails here rather than being tapped on its visible part.
        assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long t = SystemClock.uptimeMillis();
        // Going through the decor view lets any view drawn over the button take the touch. Down
        // and up 50 ms apart at one point make a plain tap, not a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buttonsTermsAndFirstLaunch() {
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean("install_pref_max", false));
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("Terms of Service", ((TextView) terms.findViewById(R.id.policyTitle)).getText().toString());
        // Before any ad reply has arrived, the more-apps button is expected only to show the
        // connection toast; promotedAppsAndTrendingRow checks that it opens a link once a reply is
        // in.
        activity.findViewById(R.id.btn_moreapp).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertEquals(AdViewExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        terms.findViewById(R.id.policyDecline).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForTheDeniedOneOfTwoPermissions() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        TapToStartActivity again = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        // With camera already granted, the request is still expected to hold both permissions,
        // storage first. The array comparison is order-sensitive.
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                shadowOf(again).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void promotedAppsAndTrendingRow() throws Exception {
        // Dismissing the setUp dialog means any dialog found showing after the reply was opened by
        // the reply.
        ShadowDialog.getLatestDialog().dismiss();
        AdsReply.apps(12);
        ShadowLooper.idleMainLooper();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        Spanned text = (Spanned) ((TextView) terms.findViewById(R.id.policyTerms)).getText();
        // AdsReply.apps(12) numbers the apps 0 to 11. The policy link checked here, like the
        // more-apps link at the end, carries index 11, which belongs to the last app.
        assertEquals("http://policy.example/11", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        terms.dismiss();
        RecyclerView grid = activity.findViewById(R.id.ad_recycle_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_localad).getVisibility());
        assertEquals("App 1", name(grid, 1));
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=pkg.app1", opened());

        new AppListResponseHandler(activity).onSuccess(200, null, new JSONObject().put("success", 1).put("data",
                new JSONArray().put(new JSONObject().put("app_name", "Trend").put("package_name", "pkg.trend")
                        .put("app_icon", "file:///none.png"))));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_tredingapp).getVisibility());
        RecyclerView trending = activity.findViewById(R.id.ad_recycle_view_trending);
        assertEquals("Trend", name(trending, 0));
        trending.getChildAt(0).performClick();
        assertEquals("market://details?id=pkg.trend", opened());

        // With every row filled, each button is still reachable on the default screen.
        tap(R.id.btn_taptostart);
        assertEquals(Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.btn_shareapp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Now that a reply is in, the same button is expected to open the more-apps link instead
        // of showing the toast.
        tap(R.id.btn_moreapp);
        assertEquals("http://more.example/11", opened());
    }
}
