/*
 * Robolectric tests of the video lists in MainActivity. Each test seeds four media rows and opens
 * the activity on a tab. It then waits with rows() until the list shows the expected titles and
 * drives the sort or folder spinner, the layout setting or a row tap. The BaseActivity settings
 * are static and shared by every activity built here, so setUp resets them and single tests change
 * them before open(). Because open() builds a fresh activity each time, the tests can check that
 * spinner choices outlive an activity.
 */
package app.braravio.videoplayer.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.MainActivity;
import app.braravio.videoplayer.MediaRows;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.db.MyProvider;
import app.braravio.videoplayer.player_video.VideoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 900dp screen height gives the list room to lay out all four rows as children, and rows()
 * reads only laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class VideoListsTest {
    /**
     * URI returned for row C; the player test compares it with the recorded track id and the view
     * intent's data.
     */
    private Uri c;

    @Before
    public void setUp() {
        // These statics persist between activities, so every test starts with scrollState 0 (the
        // list layout) and the in-app player on.
        BaseActivity.scrollState = 0;
        BaseActivity.fullscreenEnabled = true;
        MediaRows.register();
        // Each row is added with a title, a folder and three numbers, and the sort test's orders
        // follow from the numbers. For example, the third arguments C 1000, A 2000, B 3000, D 4000
        // give CABD ascending.
        MediaRows.add("A", "Movies", 2000, 300, 30);
        MediaRows.add("B", "Camera", 3000, 100, 40);
        c = MediaRows.add("C", "Movies", 1000, 400, 20);
        MediaRows.add("D", "Camera", 4000, 200, 10);
    }

    /** Waits (bounded) for the list on screen to show the expected titles; returns the titles it shows. */
    public static String rows(Activity activity, String expected) throws InterruptedException {
        // Starting from null means expected.equals(shown) is false, so at least one pass always
        // runs.
        String shown = null;
        // The loop runs at most 300 passes of about 10 ms, so a wrong list fails within a few
        // seconds instead of hanging. The list may fill asynchronously, hence the real sleep
        // before idling the main looper.
        for (int i = 0; i < 300 && !expected.equals(shown); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            AbsListView list = activity.findViewById(R.id.grid);
            // Concatenates the title of each laid-out child in order; with no grid view found, the
            // reading is the empty string.
            shown = "";
            for (int j = 0; list != null && j < list.getChildCount(); j++) {
                shown += ((TextView) list.getChildAt(j).findViewById(R.id.title)).getText();
            }
        }
        // Returns the last reading even on timeout, so the caller's assertEquals reports what was
        // actually shown.
        return shown;
    }

    /**
     * Builds and resumes a new MainActivity, clicks the child at index tab of the tl_3 view group,
     * and runs the queued main-thread work so that tab's content is in place.
     */
    private static MainActivity open(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tl_3)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void sortSpinnerOrdersRowsAndKeepsChoice() throws Exception {
        // Indexes 0-1 sort by title, ascending then descending. Indexes 2-3 sort by the fourth
        // argument, descending then ascending. Indexes 4-5 use the third argument and 6-7 the
        // fifth, each ascending then descending. For example, fifth arguments D 10, C 20, A 30, B
        // 40 give DCAB at index 6.
        String[] orders = {"ABCD", "DCBA", "CADB", "BDAC", "CABD", "DBAC", "DCAB", "BACD"};
        MainActivity activity = open(0);
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(8, spinner.getCount());
        CursorListFragment first = null;
        for (int i = 0; i < 8; i++) {
            spinner.setSelection(i);
            assertEquals(orders[i], rows(activity, orders[i]));
            // Keeps the fragment shown after the first choice so its cursor can be checked once
            // the later choices have replaced it.
            first = i == 0 ? (CursorListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) : first;
        }
        // The replaced list's loader is gone with its cursor.
        assertTrue(first.adapter.getCursor().isClosed());
        // A new activity is expected to restore the last choice, index 7, together with its order
        // BACD.
        activity = open(0);
        assertEquals(7, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("BACD", rows(activity, "BACD"));
    }

    @Test
    public void layoutSettingPicksListOrGrid() throws Exception {
        // scrollState 0 expects a ListView whose rows include titlePublishedAt. Values 1, 2 and 3
        // expect a GridView with 2, 3 and 4 columns and rows without that view.
        for (int s = 0; s < 4; s++) {
            BaseActivity.scrollState = s;
            MainActivity activity = open(0);
            assertEquals("ABCD", rows(activity, "ABCD"));
            AbsListView list = activity.findViewById(R.id.grid);
            assertEquals(s == 0, list instanceof ListView);
            // For s = 0 both sides are 1, so the column count is checked only for grids; s = 2
            // expects 3 columns.
            assertEquals(s == 0 ? 1 : s + 1, s == 0 ? 1 : ((GridView) list).getNumColumns());
            assertEquals(s == 0, list.getChildAt(0).findViewById(R.id.titlePublishedAt) != null);
        }
    }

    @Test
    public void folderSpinnerShowsChosenFolderAndKeepsIt() throws Exception {
        MainActivity activity = open(1);
        assertEquals("ABCD", rows(activity, "ABCD"));
        Spinner spinner = activity.findViewById(R.id.spinner);
        // The spinner holds All plus the two folders in no fixed order, so camera is whichever of
        // 1 and 2 holds Camera, and 3 - camera is Movies.
        assertEquals(3, spinner.getCount());
        assertEquals("All", spinner.getItemAtPosition(0));
        int camera = "Camera".equals(spinner.getItemAtPosition(1)) ? 1 : 2;
        spinner.setSelection(camera);
        // B and D are the Camera rows; A and C are the Movies rows.
        assertEquals("BD", rows(activity, "BD"));
        spinner.setSelection(3 - camera);
        assertEquals("AC", rows(activity, "AC"));
        // A new activity is expected to keep Movies selected and the list filtered to it.
        activity = open(1);
        assertEquals("AC", rows(activity, "AC"));
        assertEquals("Movies", ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
    }

    @Test
    public void tapOpensPlayerOnThatRowWithWholeList() throws Exception {
        MainActivity activity = open(0);
        rows(activity, "ABCD");
        AbsListView list = activity.findViewById(R.id.grid);
        // Clicks the third laid-out row, C, at list position 2 with id 0.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The player is expected to get the tapped position and the whole list in display order,
        // not just C.
        assertEquals(2, play.getIntExtra("EXTRA_POSITION", -1));
        String titles = "";
        for (VideoItem video : (ArrayList<VideoItem>) play.getSerializableExtra("EXTRA_VIDEOS")) {
            titles += video.getTitle();
        }
        assertEquals("ABCD", titles);
    }

    @Test
    @Config(shadows = Scanner.class)
    public void tapWithPlayerOffRecordsVideoAndOpensDevicePlayer() throws Exception {
        // With the in-app player off, a tap is expected to record the video and hand it to another
        // app.
        BaseActivity.fullscreenEnabled = false;
        MainActivity activity = open(0);
        rows(activity, "ABCD");
        AbsListView list = activity.findViewById(R.id.grid);
        list.performItemClick(list.getChildAt(2), 2, 0);
        // No app resolves the view intent yet, and the test expects nothing to start, while the
        // last-view record is still written.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Cursor last = activity.getContentResolver().query(MyProvider.LAST_VIEW_URI, null, null, null, null);
        assertTrue(last.moveToFirst());
        // The recorded row is expected to hold C's media id and a file path ending in its folder
        // and title.
        assertEquals(c.getLastPathSegment(), last.getString(last.getColumnIndex("track_id")));
        assertTrue(last.getString(last.getColumnIndex("other")).endsWith("/Movies/C.mp4"));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(c, "video/*");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "device.player";
        player.activityInfo.name = "device.player.Play";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, player);
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertTrue(view.filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    /** The media scan completes at once with the scanned file's media store row. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                MediaScannerConnection.OnScanCompletedListener listener) {
            Uri media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Looks up the row whose _data equals the path. The single placeholder takes the whole
            // paths array as arguments, so exactly one path is expected, and it must already be in
            // the media store or getLong fails.
            Cursor row = context.getContentResolver().query(media, new String[]{"_id"}, "_data = ?", paths, null);
            row.moveToFirst();
            // Calls the listener on the calling thread before scanFile returns, passing the row's
            // item URI under the external video table; types is not used.
            listener.onScanCompleted(paths[0], ContentUris.withAppendedId(media, row.getLong(0)));
        }
    }
}
