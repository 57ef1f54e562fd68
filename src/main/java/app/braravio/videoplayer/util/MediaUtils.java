package app.braravio.videoplayer.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.db.MyProvider;

import java.io.File;

/**
 * The app's media and playlist operations: playlists and their tracks through MyProvider, video
 * files through MediaStore, and the player's saved positions.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Creates a playlist. False for an empty name, or a taken one (the column is UNIQUE).
     */
    public static boolean createPlaylist(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("playlist_name", name);
        return context.getContentResolver().insert(MyProvider.PLAYLIST_URI, values) != null;
    }

    /**
     * Adds the track to the playlist.
     */
    public static boolean addToPlaylist(Context context, Track track, String playlistName) {
        ContentValues values = new ContentValues();
        values.put("track_id", track.getTrackId());
        values.put("track_name", track.getTitle());
        values.put("track_duration", track.getDuration());
        values.put("type", track.getSource());
        values.put("stream", track.getPath());
        values.put("publishedAt", track.getDateAdded());
        values.put("playlist_name", playlistName);
        return context.getContentResolver().insert(MyProvider.FAVORITE_URI, values) != null;
    }

    /**
     * Moves the track to the playlist; a track in none is added to it.
     */
    public static boolean moveToPlaylist(Context context, Track track, String playlistName) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", playlistName);
        int rows = context.getContentResolver().update(MyProvider.FAVORITE_URI, values, "track_id=?",
                new String[]{track.getTrackId()});
        return rows > 0 || addToPlaylist(context, track, playlistName);
    }

    /**
     * Deletes the video file, then its MediaStore row. True only when the file is gone.
     */
    public static boolean deleteVideo(Context context, String id, String path) {
        File file = new File(path);
        file.delete();
        if (file.exists()) {
            return false;
        }
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
        return true;
    }

    /**
     * Renames the file in its folder, keeping its extension, and updates its MediaStore row. A name
     * taken by another file renames nothing.
     */
    public static void renameVideo(Context context, Track track, String newName) {
        File file = new File(track.getPath());
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File renamed = new File(file.getParentFile(), dot < 0 ? newName : newName + name.substring(dot));
        if (!renamed.exists() && file.renameTo(renamed)) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, newName);
            values.put(MediaStore.Video.Media.DATA, renamed.getPath());
            context.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, "_id=?",
                    new String[]{track.getTrackId()});
        }
    }

    /**
     * A duration in milliseconds as text.
     */
    public static String formatDuration(int ms) {
        return FileInfoUtils.formatDuration(ms / 1000);
    }

    /**
     * Stores the item's play position for its path.
     */
    public static void savePosition(Context context, VideoItem item) {
        context.getSharedPreferences("video_positions", Context.MODE_PRIVATE).edit().putInt(item.getPath(), item.getPosition()).apply();
    }

    /**
     * The stored play position for the path, 0 when none.
     */
    public static int getSavedPosition(Context context, String path) {
        return context.getSharedPreferences("video_positions", Context.MODE_PRIVATE).getInt(path, 0);
    }
}
