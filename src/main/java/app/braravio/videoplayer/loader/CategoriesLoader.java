/*
 * Runs the MediaStore folder query on a background thread. Its result is the set of distinct
 * folder names. Callers get an instance only through create.
 */
package app.braravio.videoplayer.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashSet;

/**
 * Loads the folder names (bucket_display_name) of all videos in MediaStore.
 */
public final class CategoriesLoader extends AsyncTaskLoader<HashSet<String>> {

    private CategoriesLoader(Context context) {
        super(context);
    }

    public static Loader<HashSet<String>> create(Context context) {
        return new CategoriesLoader(context);
    }

    @Override
    protected void onStartLoading() {
        // Forces a new query on every start, because nothing is cached, so each start reflects
        // MediaStore as it is now.
        forceLoad();
    }

    @Override
    public HashSet<String> loadInBackground() {
        // A set keeps one entry per folder however many videos it holds; its order is unspecified.
        HashSet<String> names = new HashSet<String>();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        // A null cursor yields an empty set rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A video at the storage root has no folder name.
                if (cursor.getString(0) != null) {
                    names.add(cursor.getString(0));
                }
            }
            cursor.close();
        }
        return names;
    }
}
