/*
 * Drives the exit screen, with a start screen already running, over fixed ad data: one native ad,
 * one interstitial ad and the three apps set up before each test. It checks that an interstitial
 * dialog appears and that the app grid shows three entries, the third of which opens its market
 * page. It also checks that one exit button keeps the start screen and the other closes both
 * screens.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.braravio.videoplayer.app.AdsReply;
import app.braravio.videoplayer.app.MyApp;

import com.bradavex.ads.AdItem;
import com.bradavex.ads.InterAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Before
    public void setUp() throws Exception {
        // These static lists outlive a single test in the same process, so each is cleared before
        // it is refilled.
        MyApp.appList.clear();
        AdsReply.apps(3);
        TapToStartActivity.nativeAds.clear();
        TapToStartActivity.nativeAds.add(new AppItem());
        InterAdManager.ads.clear();
        AdItem ad = new AdItem();
        ad.packageName = "pkg.inter";
        ad.imageUrl = "file:///none.png";
        InterAdManager.ads.add(ad);
    }

    @Test
    public void exitScreen() {
        // Terms accepted, so the start screen's failed ad request shows no dialog.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("policy_accepted", true).commit();
        TapToStartActivity start = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        AdViewExitActivity exit = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        // Runs posted work so the interstitial dialog is already showing when it is read.
        ShadowLooper.idleMainLooper();
        Dialog inter = ShadowDialog.getLatestDialog();
        assertTrue(inter.isShowing());
        assertTrue(inter.findViewById(R.id.img_interad) != null);
        RecyclerView grid = exit.findViewById(R.id.ad_inter_recycle_view);
        assertEquals(3, grid.getChildCount());
        assertEquals("App 2", ((TextView) grid.getChildAt(2).findViewById(R.id.appname)).getText().toString());
        shadowOf(exit).clearNextStartedActivities();
        grid.getAdapter().notifyDataSetChanged();
        // The first entry starts nothing, while the third, clicked after the looper runs, opens
        // the market page of pkg.app2.
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(exit).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        grid.getChildAt(2).performClick();
        assertEquals("market://details?id=pkg.app2", shadowOf(exit).getNextStartedActivity().getDataString());

        // The No button finishes only the exit screen and leaves the single native ad in place.
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(1, TapToStartActivity.nativeAds.size());
        ShadowLooper.idleMainLooper();
        assertFalse(start.isFinishing());

        // A fresh exit screen: Yes clears the native ads and, once the looper runs, finishes the
        // start screen as well.
        exit = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        exit.findViewById(R.id.btn_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TapToStartActivity.nativeAds.isEmpty());
        assertTrue(exit.isFinishing());
        assertTrue(start.isFinishing());
    }
}
