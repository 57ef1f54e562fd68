/*
 * Gives SimpleCursorAdapter a row's "title" column as its text, and the constructor ignores the
 * fragment passed to it.
 */
package app.braravio.videoplayer.ui;

import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

final class TitleCursorConverter
implements SimpleCursorAdapter.CursorToStringConverter
{
    TitleCursorConverter(SearchFragment fragment)
    {
    }

    @Override
    public final CharSequence convertToString(Cursor cursor)
    {
        return cursor.getString(cursor.getColumnIndex("title"));
    }
}
