/*
 * Binds playlist cursor rows for the add-to-playlist screen with the standard column-to-view
 * mapping, adding nothing in bindView.
 */
package app.braravio.videoplayer;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleCursorAdapter;

/**
 * Адаптер для списка плейлистов.
 */
public final class PlaylistAdapter extends SimpleCursorAdapter {

    /**
     * Конструктор
     *
     * @param fragment   активность, в которой используется адаптер
     */
    public PlaylistAdapter(MMToPlaylistActivity fragment, Context cntx, int layout, Cursor c, String[] from, int[] to, int flags) {
        // The layout is always row_add_to_playlist and the cursor starts as null. The layout, c
        // and flags arguments are not passed on, so rows appear only once a cursor is supplied
        // later.
        super(cntx, R.layout.row_add_to_playlist, null, from, to, 0);
        LayoutInflater.from(cntx).inflate(R.layout.row_add_to_playlist, null);
    }

    @Override
    public final  void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);

      }
}
