package app.braravio.videoplayer.ui;

import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

final class TitleCursorConverter
implements SimpleCursorAdapter.CursorToStringConverter
{
    TitleCursorConverter(SearchFragment paramSearchFragment)
    {
    }

    @Override
    public final CharSequence convertToString(Cursor paramCursor)
    {
        return paramCursor.getString(paramCursor.getColumnIndex("title"));
    }
}
