/*
 * Seeds rows A, B and C, then gives B a real 1536-byte file and a cached 8x8 cover named by
 * ThumbnailCache.toKey of its path. It opens MainActivity and checks B's row: the duration, size
 * and date text, the thumbnail, and that its menu and play buttons start MMenuActivity with B's
 * track and VideoViewActivity with a queue.
 */
package app.braravio.videoplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.braravio.videoplayer.MMenuActivity;
import app.braravio.videoplayer.MainActivity;
import app.braravio.videoplayer.MediaRows;
import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.player_video.VideoViewActivity;
import app.braravio.videoplayer.util.ThumbnailCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import static app.braravio.videoplayer.ui.VideoListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class VideoRowTest {

    @Test
    public void rowShowsVideoAndItsButtonsOpenMenuAndQueue() throws Exception {
        MediaRows.register();
        MediaRows.add("A", "Movies", 1000, 100, 10);
        Uri b = MediaRows.add("B", "Camera", 125400, 1700000000, 1536);
        MediaRows.add("C", "Movies", 1000, 100, 10);
        Context app = RuntimeEnvironment.getApplication();
        Cursor video = app.getContentResolver().query(b, null, null, null, null);
        video.moveToFirst();
        // The file goes at the path the provider stored for B, which the track is later expected
        // to carry.
        String path = video.getString(video.getColumnIndex("_data"));
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[1536]);
        }
        // getDir creates the covers directory if needed; the cover's file name is the key toKey
        // derives from the video path.
        try (FileOutputStream out = new FileOutputStream(new File(app.getDir("covers", 0), ThumbnailCache.toKey(path)))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ABC", rows(activity, "ABC"));
        AbsListView list = activity.findViewById(R.id.grid);
        View row = list.getChildAt(1);
        // 125400 ms is 125 s, shown as 02:05 with the leftover 400 ms dropped. 1536 / 1024 gives
        // 1.5 KB. The date is 1700000000 seconds converted to milliseconds and formatted as the
        // default locale's medium date.
        assertEquals("02:05", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("1.5 KB", ((TextView) row.findViewById(R.id.size)).getText().toString());
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(1700000000000L)),
                ((TextView) row.findViewById(R.id.titlePublishedAt)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.thumbnail);
        // Waits up to 300 rounds of 10 ms, about three seconds, idling the main looper so a
        // thumbnail loaded off the main thread can be set.
        for (int i = 0; i < 300 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(thumbnail.getDrawable());

        row.findViewById(R.id.menuButton).performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MMenuActivity.class.getName(), menu.getComponent().getClassName());
        Track track = menu.getParcelableExtra("EXTRA_TRACK");
        assertEquals(b.getLastPathSegment(), track.getTrackId());
        assertEquals(path, track.getPath());
        assertEquals("Camera", track.getBucketName());

        row.findViewById(R.id.playbu).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        String queue = "";
        // Concatenating the titles gives BC: the queue starts at the tapped row and runs to the
        // end of the list, leaving out A before it.
        for (VideoItem item : (ArrayList<VideoItem>) play.getSerializableExtra("EXTRA_VIDEOS")) {
            queue += item.getTitle();
        }
        assertEquals("BC", queue);
    }
}
