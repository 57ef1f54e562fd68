/*
 * Cursor adapter for the other-playlist screen's rows, showing the columns named in from in the
 * views named in to.
 */
package app.braravio.videoplayer;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleCursorAdapter;

public final class OtherPlaylistAdapter extends SimpleCursorAdapter {

    public OtherPlaylistAdapter(MMToOtherPlaylistActivity fragment, Context cntx, int layout, Cursor c, String[] from, int[] to, int flags) {
        // The row layout is fixed to row_add_to_playlist and the adapter starts with no cursor,
        // whatever layout, c and flags hold.
        super(cntx, R.layout.row_add_to_playlist, null, from, to, 0);
        LayoutInflater.from(cntx).inflate(R.layout.row_add_to_playlist, null);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        view.findViewById(R.id.title);
    }
}
