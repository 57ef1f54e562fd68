/*
 * Robolectric tests of SetupService's background pass, run by calling onHandleIntent directly. The
 * pass writes video thumbnails into the covers directory, with files named by
 * ThumbnailCache.toKey. It records the keys of thumbnails that failed in the app helper's key map,
 * so later passes skip them. It also reloads favourites from the provider into MyApp and empties
 * the last-view table once it holds more than 100 rows.
 */
package app.braravio.videoplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.braravio.videoplayer.MediaRows;
import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.app.MyApp;
import app.braravio.videoplayer.db.MyProvider;
import app.braravio.videoplayer.util.ThumbnailCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SetupServiceTest {
    private SetupService service;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        MediaRows.register();
        service = Robolectric.buildService(SetupService.class).create().get();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Adds a 2000 ms row under Movies and returns the path whose key names that title's cover
     * file.
     */
    private static String video(String title) {
        MediaRows.add(title, "Movies", 2000, 1700000000, 100);
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies/" + title + ".mp4").getPath();
    }

    /**
     * Gives the retriever a size, a duration and a 320x240 frame at 1,000,000 µs, which is 1 s
     * into the 2000 ms video, so a thumbnail can be made for this path.
     */
    private static void frame(String path) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(path, 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    private static Track track(String id) {
        Track track = new Track();
        track.setTrackId(id);
        return track;
    }

    /**
     * Counts the last-view rows; the try block closes the cursor.
     */
    private int lastViews() {
        try (Cursor cursor = resolver.query(MyProvider.LAST_VIEW_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void writesThumbnailsAndMarksFailedOnesWithoutRetry() {
        String beach = video("Beach");
        String dark = video("Dark");
        frame(beach);
        // Dark has no frame, so its key goes into the key map as failed, while Beach gets a
        // non-empty cover file and stays out of the map.
        service.onHandleIntent(null);
        File covers = RuntimeEnvironment.getApplication().getDir("covers", 0);
        File beachCover = new File(covers, ThumbnailCache.toKey(beach));
        assertTrue(beachCover.length() > 0);
        assertTrue(MyApp.getInstance().getAppHelper().getKeyMap().containsKey(ThumbnailCache.toKey(dark)));
        assertFalse(MyApp.getInstance().getAppHelper().getKeyMap().containsKey(ThumbnailCache.toKey(beach)));
        // A frame now exists for Dark, yet the second pass still writes no cover, because a key
        // already in the map is not retried.
        frame(dark);
        service.onHandleIntent(null);
        assertFalse(new File(covers, ThumbnailCache.toKey(dark)).exists());
    }

    @Test
    public void reloadsFavouritesAndEmptiesLastViewsPast100() {
        MyApp app = MyApp.getInstance();
        // This track exists only in memory; the pass reloads favourites from the provider, so it
        // disappears and track 7 takes its place.
        app.addTrack("stale", "video");
        ContentValues favourite = new ContentValues();
        favourite.put("track_id", "7");
        favourite.put("type", "video");
        resolver.insert(MyProvider.FAVORITE_URI, favourite);
        ContentValues view = new ContentValues();
        view.put("track_id", "7");
        for (int i = 0; i < 100; i++) {
            resolver.insert(MyProvider.LAST_VIEW_URI, view);
        }
        service.onHandleIntent(null);
        assertTrue(app.containsTrack(track("7")));
        assertFalse(app.containsTrack(track("stale")));
        // Exactly 100 last-view rows are kept; a 101st row makes the next pass delete all of them.
        assertEquals(100, lastViews());
        resolver.insert(MyProvider.LAST_VIEW_URI, view);
        service.onHandleIntent(null);
        assertEquals(0, lastViews());
    }
}
