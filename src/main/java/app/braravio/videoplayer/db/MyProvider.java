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

    private static Uri BASE_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/");
    public static final Uri FAVORITE_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/table_favorite");
    public static final Uri LAST_VIEW_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/table_last_view");
    public static final Uri PLAYLIST_URI = Uri.parse("content://marvella.studiovideo.timeline.authorities_my_provider/table_playlist");
    private static final UriMatcher URI_MATCHER;
    private VideoDatabaseHelper dbHelper;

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
    public int delete(Uri paramUri, String paramString, String[] paramArrayOfString)
    {
        String table;
        String str2;
        switch (URI_MATCHER.match(paramUri))
        {
        case 1:
            table = "table_favorite";
            break;
        case 2:
            table = "table_favorite";
            str2 = paramUri.getLastPathSegment();
            if (TextUtils.isEmpty(paramString))
                paramString = "track_id = " + str2;
            else
                paramString = paramString + " AND track_id" + " = " + str2;
            break;
        case 3:
            table = "table_playlist";
            break;
        case 4:
            table = "table_playlist";
            str2 = paramUri.getLastPathSegment();
            if (TextUtils.isEmpty(paramString))
                paramString = "_id = " + str2;
            else
                paramString = paramString + " AND _id" + " = " + str2;
            break;
        case 5:
            table = "table_last_view";
            break;
        case 6:
            table = "table_last_view";
            str2 = paramUri.getLastPathSegment();
            if (TextUtils.isEmpty(paramString))
                paramString = "track_id = " + str2;
            else
                paramString = paramString + " AND track_id" + " = " + str2;
            break;
        default:
            throw new IllegalArgumentException("Wrong URI: " + paramUri);
        }
        int i = this.dbHelper.getWritableDatabase().delete(table, paramString, paramArrayOfString);
        getContext().getContentResolver().notifyChange(paramUri, null);
        return i;
    }

    @Override
    public String getType(Uri paramUri)
    {
        switch (URI_MATCHER.match(paramUri))
        {
        default:
            throw new IllegalArgumentException("Unsupported URI: " + paramUri);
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
    public Uri insert(Uri paramUri, ContentValues paramContentValues)
    {
        if (paramContentValues == null)
            throw new NullPointerException();
        SQLiteDatabase localSQLiteDatabase = this.dbHelper.getWritableDatabase();
        String table;
        switch (URI_MATCHER.match(paramUri))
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
            throw new IllegalArgumentException("Invalid Uri: " + paramUri);
        }
        long l = localSQLiteDatabase.insert(table, null, paramContentValues);
        if (l > 0L)
        {
            Uri localUri = ContentUris.withAppendedId(Uri.withAppendedPath(BASE_URI, table), l);
            getContext().getContentResolver().notifyChange(paramUri, null);
            Log.i("AppProvider", "INSERTED");
            return localUri;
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
    public Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2)
    {
        SQLiteQueryBuilder localSQLiteQueryBuilder = new SQLiteQueryBuilder();
        String table;
        switch (URI_MATCHER.match(paramUri))
        {
        case 1:
            table = "table_favorite";
            break;
        case 2:
            table = "table_favorite";
            String str1 = paramUri.getLastPathSegment();
            localSQLiteQueryBuilder.appendWhere("_id =" + str1);
            break;
        case 3:
            table = "table_playlist";
            break;
        case 4:
            table = "table_playlist";
            String str3 = paramUri.getLastPathSegment();
            localSQLiteQueryBuilder.appendWhere("_id =" + str3);
            break;
        case 5:
            table = "table_last_view";
            break;
        case 6:
            table = "table_last_view";
            String str2 = paramUri.getLastPathSegment();
            localSQLiteQueryBuilder.appendWhere("_id =" + str2);
            break;
        default:
            throw new IllegalArgumentException("Invalid Uri: " + paramUri);
        }
        Log.i("query", table);
        if ((paramString1 != null) && (paramArrayOfString2 != null))
        {
            Log.i("query", paramString1);
            Log.i("query", Arrays.toString(paramArrayOfString2));
        }
        localSQLiteQueryBuilder.setTables(table);
        SQLiteDatabase localSQLiteDatabase = this.dbHelper.getReadableDatabase();
        Cursor localCursor = localSQLiteQueryBuilder.query(localSQLiteDatabase, paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
        return localCursor;
    }

    @Override
    public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString)
    {
        String table = "table_favorite";
        String str2;
        switch (URI_MATCHER.match(paramUri))
        {
        case 1:
            break;
        case 2:
            str2 = paramUri.getLastPathSegment();
            if (TextUtils.isEmpty(paramString))
                paramString = "track_id = " + str2;
            else
                paramString = paramString + " AND track_id = " + str2;
            break;
        case 3:
            table = "table_playlist";
            break;
        case 4:
            table = "table_playlist";
            str2 = paramUri.getLastPathSegment();
            if (TextUtils.isEmpty(paramString))
                paramString = "playlist_id = " + str2;
            else
                paramString = paramString + " AND playlist_id = " + str2;
            break;
        case 5:
            table = "table_last_view";
            break;
        case 6:
            table = "table_last_view";
            str2 = paramUri.getLastPathSegment();
            if (TextUtils.isEmpty(paramString))
                paramString = " _id = " + str2;
            else
                paramString = paramString + " AND _id = " + str2;
            break;
        default:
            throw new IllegalArgumentException("Wrong URI: " + paramUri);
        }
        int i = this.dbHelper.getWritableDatabase().update(table, paramContentValues, paramString, paramArrayOfString);
        getContext().getContentResolver().notifyChange(paramUri, null);
        return i;
    }
}
