/*
 * Handles a tap in the playlist chooser: it reads the playlist_name column of the tapped row from
 * the list's cursor and hands that name to the activity's addToPlaylist.
 */
package app.braravio.videoplayer;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class OtherPlaylistItemClickListener
        implements AdapterView.OnItemClickListener {

    private MMToOtherPlaylistActivity activity;

    OtherPlaylistItemClickListener(MMToOtherPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // With a cursor-backed adapter, the item at a position is the shared cursor already moved
        // to that row.
        Cursor c = (Cursor) parent.getItemAtPosition(position);

        // A null item is ignored.
        if (c != null) {
            // getColumnIndex gives -1 when playlist_name is absent.
            String name = c.getString(c.getColumnIndex("playlist_name"));

            activity.addToPlaylist(name);
        }
    }
}
