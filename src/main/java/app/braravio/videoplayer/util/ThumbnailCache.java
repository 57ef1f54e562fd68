package app.braravio.videoplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video thumbnails kept as PNG files in the app's "covers" dir, the same files SetupService writes.
 * The key map marks videos whose thumbnail could not be made.
 */
public final class ThumbnailCache {
    private final ConcurrentHashMap<String, Object> keyMap = new ConcurrentHashMap<String, Object>();
    private final Object failMarker = new Object();
    private final File coversDir;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ThumbnailCache(Context context) {
        coversDir = context.getDir("covers", 0);
    }

    public final ConcurrentHashMap<String, Object> getKeyMap() {
        return keyMap;
    }

    /**
     * A name-based UUID of the path: the same path always gives the same file name.
     */
    public static String toKey(String path) {
        return UUID.nameUUIDFromBytes(path.getBytes()).toString();
    }

    /**
     * Clears the view, then shows the thumbnail once it is read or made off the main thread. The
     * key is kept in the view's tag so a reused view only shows its latest video.
     */
    public final void loadThumbnail(final String path, final ImageView view) {
        final String key = toKey(path);
        view.setTag(key);
        view.setImageDrawable(null);
        if (keyMap.containsKey(key)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(coversDir, key);
                Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
                if (bitmap == null) {
                    bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                    if (bitmap == null) {
                        keyMap.put(key, failMarker);
                        return;
                    }
                    save(bitmap, file);
                }
                final Bitmap thumbnail = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (key.equals(view.getTag())) {
                            view.setImageBitmap(thumbnail);
                        }
                    }
                });
            }
        });
    }

    private static void save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
