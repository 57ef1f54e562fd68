/*
 * Tests adding a video to a playlist, creating a playlist, and moving a video between playlists
 * through MyProvider. setUp stores the Road and Work playlists, so each list screen opened here
 * starts with two rows; position 1 is Work, as the assertions show. Every screen gets the same
 * track through the "EXTRA_TRACK" extra. Results are read back from the favorite table and from
 * the latest toast. Loading runs off the main thread, so the tests poll with await instead of
 * checking at once.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.ListView;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.db.MyProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Track track = new Track();

    @Before
    public void setUp() {
        track.setTrackId("42");
        track.setTitle("Clip");
        track.setPath("/sdcard/Movies/Clip.mp4");
        track.setSource("studiovideo");
        for (String name : new String[]{"Road", "Work"}) {
            ContentValues values = new ContentValues();
            values.put("playlist_name", name);
            resolver.insert(MyProvider.PLAYLIST_URI, values);
        }
    }

    /**
     * Polls up to 300 times, 10 ms apart (about 3 seconds), idling the main looper each round so
     * posted updates apply, then asserts the condition one last time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, new Intent().putExtra("EXTRA_TRACK", (Parcelable) track)).setup().get();
        ListView list = activity.findViewById(R.id.grid);
        await(() -> list.getCount() == 2);
        return activity;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Gives the row count for track 42 and the first row's playlist name, for example "1 Work";
     * with no rows it gives "0 " with nothing after the space.
     */
    private String favourite() {
        try (Cursor c = resolver.query(MyProvider.FAVORITE_URI, null, "track_id=?", new String[]{"42"}, null)) {
            return c.getCount() + " " + (c.moveToFirst() ? c.getString(c.getColumnIndex("playlist_name")) : "");
        }
    }

    private static void pick(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.grid);
        // Calls the list's item-click handler directly with the row's id, so no child view is
        // needed.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void newPlaylistIsCreatedAndListed() throws Exception {
        MMToPlaylistActivity activity = open(MMToPlaylistActivity.class);
        activity.findViewById(R.id.newButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The new-playlist screen is started for a result with request code 3340.
        assertEquals(3340, started.requestCode);
        assertEquals(MMakePlaylistActivity.class.getName(), started.intent.getComponent().getClassName());

        MMakePlaylistActivity make = Robolectric.buildActivity(MMakePlaylistActivity.class, started.intent).setup().get();
        // An empty name shows the empty_field toast and keeps the screen open.
        make.findViewById(R.id.create).performClick();
        assertEquals(text(R.string.empty_field), ShadowToast.getTextOfLatestToast());
        assertFalse(make.isFinishing());
        ((EditText) make.findViewById(R.id.playlist)).setText("Trip");
        make.findViewById(R.id.create).performClick();
        assertTrue(make.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(make).getResultCode());
        Intent result = shadowOf(make).getResultIntent();
        assertEquals("Trip", result.getStringExtra("EXTRA_ALBUM_TITLE"));

        // Feeding the result back adds Trip as a third row; sending the same result again shows
        // the failure toast and the count stays at 3.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        ListView list = activity.findViewById(R.id.grid);
        await(() -> list.getCount() == 3);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        await(() -> text(R.string.playlist_created_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getCount());
    }

    @Test
    public void pickAddsTheTrack() throws Exception {
        MMToPlaylistActivity activity = open(MMToPlaylistActivity.class);
        pick(activity, 1);
        await(activity::isFinishing);
        // One favorite row for track 42, in Work, the playlist at position 1.
        assertEquals("1 Work", favourite());
        assertEquals("Clip " + text(R.string.added_in_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The next menu of the video offers to move it.
        MMenuActivity menu = Robolectric.buildActivity(MMenuActivity.class,
                new Intent().putExtra("EXTRA_TRACK", (Parcelable) track)).setup().get();
        // With the track now in a playlist, the menu's playlist entry starts the move screen.
        menu.findViewById(R.id.menuPlaylist).performClick();
        assertEquals(MMToOtherPlaylistActivity.class.getName(),
                shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pickMovesTheTrack() throws Exception {
        // Track 42 starts in Road, so picking Work must move it.
        ContentValues values = new ContentValues();
        values.put("track_id", "42");
        values.put("playlist_name", "Road");
        resolver.insert(MyProvider.FAVORITE_URI, values);
        MMToOtherPlaylistActivity activity = open(MMToOtherPlaylistActivity.class);
        pick(activity, 1);
        await(activity::isFinishing);
        // Still one row, now in Work: the Road entry was replaced rather than joined by a second
        // row.
        assertEquals("1 Work", favourite());
        assertEquals("Clip " + text(R.string.moved_to_playlist) + " Work", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
