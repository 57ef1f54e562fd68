/*
 * Checks that the folder screen, opened with a folder Track, shows that folder's title and hosts
 * FolderVideosFragment. It also checks that the screen lists only that folder's videos and that it
 * closes from the title image.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.AbsListView;
import android.widget.TextView;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.ui.FolderVideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void showsTheFolderAndItsVideos() throws Exception {
        // The static scroll state outlives any one activity, so it is reset before the screen is
        // built.
        BaseActivity.scrollState = 0;
        MediaRows.register();
        // Two of the three rows are in "Movies", so the grid should end with two entries and skip
        // the "Music" one.
        MediaRows.add("Beach", "Movies", 60000, 1700000000, 100);
        MediaRows.add("Song", "Music", 60000, 1700000001, 100);
        MediaRows.add("Party", "Movies", 60000, 1700000002, 100);
        Track folder = new Track();
        folder.setTrackId("Movies");
        folder.setTitle("Movies");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("EXTRA_TRACK", (Parcelable) folder)).setup().get();
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof FolderVideosFragment);
        AbsListView list = activity.findViewById(R.id.main).findViewById(R.id.grid);
        // The grid fills after loading off the main thread; this waits up to about two seconds,
        // idling the main looper each round so posted results reach the list.
        for (int i = 0; i < 200 && list.getCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getCount());
        activity.findViewById(R.id.titleImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
