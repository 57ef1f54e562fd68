package app.braravio.videoplayer.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.db.MyProvider;

import java.text.DateFormat;
import java.util.Date;

/**
 * Text formatting, int preferences and opening a video outside the built-in player.
 */
public final class FileInfoUtils {

    private FileInfoUtils() {
    }

    /**
     * A bold row label for the HTML info dialog.
     */
    public static String label(Context context, int resId) {
        return "<b>" + context.getString(resId) + "</b>";
    }

    /**
     * For example 125 gives "02:05" and 3725 gives "1:02:05".
     */
    public static String formatDuration(long seconds) {
        if (seconds >= 3600) {
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * For example 512 gives "512 B" and 1572864 gives "1.5 MB".
     */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format("%.1f %s", size, units[unit]);
    }

    /**
     * Takes MediaStore's date_added, which is in seconds.
     */
    public static String formatDate(long dateAddedSeconds) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(dateAddedSeconds * 1000));
    }

    public static boolean canHandle(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static int getInt(Context context, String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Records the track as last viewed; "other" holds its path.
     */
    public static void saveTrack(Context context, Track track) {
        ContentValues values = new ContentValues();
        values.put("track_id", track.getTrackId());
        values.put("other", track.getPath());
        context.getContentResolver().insert(MyProvider.LAST_VIEW_URI, values);
    }

    /**
     * Scans the file, then opens the scanned file in the device's own video player.
     */
    public static void scanFile(final Activity activity, String path) {
        MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String scannedPath, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*");
                        if (canHandle(activity, intent)) {
                            activity.startActivity(intent);
                        }
                    }
                });
    }
}
