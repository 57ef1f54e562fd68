/*
 * Opens the "db_watch_video" database at schema version 1 and creates the three tables that
 * MyProvider reads and writes.
 */
package app.braravio.videoplayer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class VideoDatabaseHelper
  extends SQLiteOpenHelper
{
  public VideoDatabaseHelper(Context context)
  {
    // onUpgrade runs only when an opened database has a lower version than the number passed here.
    super(context, "db_watch_video", null, 1);
  }
  
  @Override
  public final void onCreate(SQLiteDatabase db)
  {
    // Because playlist_name is UNIQUE, inserting a name that already exists fails, and
    // MyProvider.insert then returns null.
    db.execSQL("CREATE TABLE IF NOT EXISTS table_playlist ( _id INTEGER PRIMARY KEY AUTOINCREMENT,playlist_name VARCHAR UNIQUE);");
    // date_added is filled with the current timestamp when the inserted values leave it out.
    db.execSQL("CREATE TABLE IF NOT EXISTS table_favorite ( _id INTEGER PRIMARY KEY AUTOINCREMENT, position_video INTEGER DEFAULT 0, position_playlist INTEGER DEFAULT 0, other VARCHAR, playlist_name VARCHAR, type VARCHAR, channel_id VARCHAR, channel_title VARCHAR, track_id VARCHAR, track_name VARCHAR, track_duration VARCHAR, stream VARCHAR, artwork VARCHAR, publishedAt VARCHAR, date_added DATETIME DEFAULT CURRENT_TIMESTAMP);");
    db.execSQL("CREATE TABLE IF NOT EXISTS table_last_view ( _id INTEGER PRIMARY KEY AUTOINCREMENT, other VARCHAR, track_id VARCHAR, date_added DATETIME DEFAULT CURRENT_TIMESTAMP);");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    Log.i("AppProvider", "on upgrade table");
    // Rerunning onCreate leaves existing tables and their rows as they are, because of IF NOT
    // EXISTS. It only adds tables that are missing and never changes existing columns.
    onCreate(db);
  }
}
