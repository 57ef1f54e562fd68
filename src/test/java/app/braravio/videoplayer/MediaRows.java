/*
 * Registers a media store provider for Robolectric and inserts video rows whose _data points at a
 * file under the app's files directory.
 */
package app.braravio.videoplayer;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import host.media.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helper: registers the media store stand-in and adds videos, each with a small real file. */
public final class MediaRows {

    private MediaRows() {
    }

    public static void register() {
        // Registers MediaStoreProvider under the "media" authority used by the MediaStore video
        // URIs, so resolver calls on those URIs reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static Uri add(String title, String folder, int durationMs, long dateAdded, long size) {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder);
        File file = new File(dir, title + ".mp4");
        try {
            dir.mkdirs();
            // Creates the file empty, or truncates an existing one, so the row's path exists on
            // disk.
            new FileOutputStream(file).close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("title", title);
        // The same folder name always gives the same bucket_id, so rows group by folder.
        row.put("bucket_id", folder.hashCode());
        row.put("bucket_display_name", folder);
        row.put("duration", durationMs);
        row.put("date_added", dateAdded);
        row.put("width", 640);
        row.put("height", 360);
        row.put("_size", size);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }
}
