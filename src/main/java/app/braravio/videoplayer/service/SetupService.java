/*
 * Runs one background maintenance pass per handled intent. It walks every video the media store
 * lists and writes a PNG thumbnail into the private "covers" directory for each video not yet
 * known. It then reloads the app's track list from the favorites table, and finally empties the
 * last-view table once that table holds more than 100 rows. The three steps sit in separate try
 * blocks, so a failure in one does not stop the next. A static flag makes an intent that arrives
 * while a pass is underway return at once.
 */
package app.braravio.videoplayer.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import app.braravio.videoplayer.app.MyApp;
import app.braravio.videoplayer.db.MyProvider;
import app.braravio.videoplayer.util.ThumbnailCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SetupService extends IntentService {
	private static final String TAG = "SetupService";
	private SetupService serviceContext;
	/**
	 * Keys for which thumbnail creation already failed, taken from the app's ThumbnailCache in
	 * onCreate.
	 */
	private ConcurrentHashMap<String, Object> cachedKeys;
	private ThumbnailCache cache;
	/* marks videos for which no thumbnail could be created */
	private Object failMarker = new Object();
	private File cacheDir;
	/**
	 * Static, so the guard holds across service instances and not just within one.
	 */
	private static AtomicBoolean running = new AtomicBoolean();

	public SetupService() {
		super(TAG);

	}

	public SetupService(String name) {
		super(TAG);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		serviceContext = this;
		cache = MyApp.getInstance().getAppHelper();
		cachedKeys = cache.getKeyMap();
		cacheDir = getDir("covers", 0);
	}

	@Override
	public void onDestroy() {
		running.set(false);
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Skips the whole pass, including the favorites and last-view steps, while the flag is
		// set; the end of the pass and onDestroy both clear it.
		if (running.get())
			return;
		running.set(true);
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			String key;
			Cursor cursor = serviceContext.getContentResolver().query(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null,
					null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {
						String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						key = ThumbnailCache.toKey(path);
						
						// A key in the map was marked as failed earlier, so the video is not
						// retried.
						if (cachedKeys.containsKey(key)) {
							Log.i("initThumb()", "fail");
							continue;
						}

						File f = new File(cacheDir, key);
						// An existing file means a thumbnail was written on an earlier pass; the
						// file name is the key itself.
						if (f.exists()) {
							Log.i("initThumb()", "exist");
							continue;
						}

						Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
						// No thumbnail could be made, so the key is marked, and later passes skip
						// the video.
						if(bitmap == null){
							cachedKeys.put(key, failMarker);
							continue;
						}
						Log.i("initThumb()", "cahce data\n" + f.getAbsolutePath());
						saveBitmap(bitmap, f);
						
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				
				} while (cursor.moveToNext());
			}
			if (cursor != null)
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Cursor cursor = getContentResolver().query(MyProvider.FAVORITE_URI,
					new String[] { "track_id", "type" },
					null, null, null);
			final MyApp app = MyApp.getInstance();
			// The list is cleared first so that favorites removed since the last pass do not
			// linger; each row then adds its track_id and type.
			app.clearTracks();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					app.addTrack(cursor.getString(cursor
							.getColumnIndex("track_id")), cursor
							.getString(cursor.getColumnIndex("type")));
				} while (cursor.moveToNext());
			}
			if (cursor != null)
				cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ContentResolver resolver = getContentResolver();
			/* count records */
			Cursor cursor = resolver.query(MyProvider.LAST_VIEW_URI, new String[]{"_id"}, null, null, null);
			if(cursor != null){
				/* clear table records */
				if(cursor.getCount() > 100){
					resolver.delete(MyProvider.LAST_VIEW_URI, null, null);
				}
				cursor.close();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		running.set(false);
	}

	/**
	 * Encodes the whole bitmap into memory as PNG, which is lossless and ignores the quality
	 * argument, then writes the bytes in one call; errors are only printed.
	 */
	private static void saveBitmap(Bitmap bitmap, File cacheFile) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		byte[] bitmapdata = bos.toByteArray();

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(cacheFile);
			fos.write(bitmapdata);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null)
				try {
					fos.flush();
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		}
	}
}
