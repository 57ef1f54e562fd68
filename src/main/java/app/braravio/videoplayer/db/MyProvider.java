/*
 * Exposes three SQLite tables (favorites, playlists and last-viewed videos) through content URIs.
 * A static UriMatcher turns each URI into a code that picks the table and, for single-row URIs, a
 * filter built from the trailing numeric segment. Every operation resolves that code first and
 * then uses the database from VideoDatabaseHelper, which onCreate must build before any other
 * call. Writes notify observers of the request URI, and query registers its cursor on its URI, so
 * cursors over a table can reload after changes.
 */
package app.braravio.videoplayer.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class MyProvider extends ContentProvider {

    /**
     * Only insert uses this, appending the table name and new row id to build the URI it returns.
     */
    private static Uri BASE_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/");
    public static final Uri FAVORITE_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/table_favorite");
    public static final Uri LAST_VIEW_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/table_last_view");
    public static final Uri PLAYLIST_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/table_playlist");
    private static final UriMatcher URI_MATCHER;
    private VideoDatabaseHelper dbHelper;

    /**
     * Odd codes 1, 3 and 5 match a whole table; even codes 2, 4 and 6 match the same path plus a
     * numeric segment, so table_playlist/7 gives 4. Any other URI gives NO_MATCH, which every
     * switch below sends to its throwing default.
     */
    static
    {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("marvella.studiovideo.timeline.authorities_my_provider", "table_favorite", 1);
        URI_MATCHER.addURI("marvella.studiovideo.timeline.authorities_my_provider", "table_favorite/#", 2);
        URI_MATCHER.addURI("marvella.studiovideo.timeline.authorities_my_provider", "table_playlist", 3);
        URI_MATCHER.addURI("marvella.studiovideo.timeline.authorities_my_provider", "table_playlist/#", 4);
        URI_MATCHER.addURI("marvella.studiovideo.timeline.authorities_my_provider", "table_last_view", 5);
        URI_MATCHER.addURI("marvella.studiovideo.timeline.authorities_my_provider", "table_last_view/#", 6);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        String table;
        String id;
        // Single-row codes AND the id onto the caller's selection: favorite and last-view filter
        // on track_id, playlist on _id. For example, table_favorite/42 with selection "type = ?"
        // becomes "type = ? AND track_id = 42". A table code with no selection passes null, which
        // deletes every row in that table.
        switch (URI_MATCHER.match(uri))
        {
        case 1:
            table = "table_favorite";
            break;
        case 2:
            table = "table_favorite";
            id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection))
                selection = "track_id = " + id;
            else
                selection = selection + " AND track_id" + " = " + id;
            break;
        case 3:
            table = "table_playlist";
            break;
        case 4:
            table = "table_playlist";
            id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection))
                selection = "_id = " + id;
            else
                selection = selection + " AND _id" + " = " + id;
            break;
        case 5:
            table = "table_last_view";
            break;
        case 6:
            table = "table_last_view";
            id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection))
                selection = "track_id = " + id;
            else
                selection = selection + " AND track_id" + " = " + id;
            break;
        default:
            throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        int count = this.dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);
        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri)
    {
        // Table codes give dir types and single-row codes give item types. Codes 1 to 5 return
        // inside the switch, while code 6 has an empty case that leaves the switch and reaches the
        // single last-view type below.
        switch (URI_MATCHER.match(uri))
        {
        default:
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        case 1:
            return "vnd.android.cursor.dir/vnd.endcodedev.all_favorite";
        case 2:
            return "vnd.android.cursor.item/vnd.endcodedev.single_favorite";
        case 3:
            return "vnd.android.cursor.dir/vnd.endcodedev.all_playlist";
        case 4:
            return "vnd.android.cursor.item/vnd.endcodedev.single_playlist";
        case 5:
            return "vnd.android.cursor.dir/vnd.endcodedev.all_last_view";
        case 6:
        }
        return "vnd.android.cursor.item/vnd.endcodedev.single_last_view";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // A null values object throws before the database is opened.
        if (values == null)
            throw new NullPointerException();
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String table;
        // A single-row URI inserts into the same table as its table URI, and its trailing id is
        // ignored.
        switch (URI_MATCHER.match(uri))
        {
        case 1:
        case 2:
            table = "table_favorite";
            break;
        case 3:
        case 4:
            table = "table_playlist";
            break;
        case 5:
        case 6:
            table = "table_last_view";
            break;
        default:
            throw new IllegalArgumentException("Invalid Uri: " + uri);
        }
        long rowId = db.insert(table, null, values);
        // SQLiteDatabase.insert returns -1 when the row is not written, for example on a duplicate
        // playlist_name. In that case the method returns null and sends no notification. Row 5 in
        // table_playlist gives BASE_URI + "table_playlist/5".
        if (rowId > 0L)
        {
            Uri rowUri = ContentUris.withAppendedId(Uri.withAppendedPath(BASE_URI, table), rowId);
            getContext().getContentResolver().notifyChange(uri, null);
            Log.i("AppProvider", "INSERTED");
            return rowUri;
        }
        Log.i("AppProvider", "NOT INSERTED");
        return null;
    }

    @Override
    public boolean onCreate()
    {
        Log.d("AppProvider", "on create DB");
        this.dbHelper = new VideoDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String table;
        // Single-row codes add "_id =" plus the last segment to the builder's WHERE, which
        // SQLiteQueryBuilder ANDs with the caller's selection. In all three tables this matches
        // _id, so table_favorite/42 reads the row whose _id is 42.
        switch (URI_MATCHER.match(uri))
        {
        case 1:
            table = "table_favorite";
            break;
        case 2:
            table = "table_favorite";
            builder.appendWhere("_id =" + uri.getLastPathSegment());
            break;
        case 3:
            table = "table_playlist";
            break;
        case 4:
            table = "table_playlist";
            builder.appendWhere("_id =" + uri.getLastPathSegment());
            break;
        case 5:
            table = "table_last_view";
            break;
        case 6:
            table = "table_last_view";
            builder.appendWhere("_id =" + uri.getLastPathSegment());
            break;
        default:
            throw new IllegalArgumentException("Invalid Uri: " + uri);
        }
        Log.i("query", table);
        // Logged only when both selection and its arguments are present.
        if ((selection != null) && (selectionArgs != null))
        {
            Log.i("query", selection);
            Log.i("query", Arrays.toString(selectionArgs));
        }
        builder.setTables(table);
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Notifications from insert, update or delete on this same URI tell the cursor its data
        // changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // The table starts as table_favorite, so code 1 only needs to break, and code 2 adds a
        // track_id filter. The playlist row filter uses playlist_id and the last-view row filter
        // uses _id. For example, table_playlist/3 with no selection updates where "playlist_id =
        // 3".
        String table = "table_favorite";
        String id;
        switch (URI_MATCHER.match(uri))
        {
        case 1:
            break;
        case 2:
            id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection))
                selection = "track_id = " + id;
            else
                selection = selection + " AND track_id = " + id;
            break;
        case 3:
            table = "table_playlist";
            break;
        case 4:
            table = "table_playlist";
            id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection))
                selection = "playlist_id = " + id;
            else
                selection = selection + " AND playlist_id = " + id;
            break;
        case 5:
            table = "table_last_view";
            break;
        case 6:
            table = "table_last_view";
            id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection))
                selection = " _id = " + id;
            else
                selection = selection + " AND _id = " + id;
            break;
        default:
            throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        // This returns the number of rows changed, and observers are notified even when that
        // number is 0.
        int count = this.dbHelper.getWritableDatabase().update(table, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
