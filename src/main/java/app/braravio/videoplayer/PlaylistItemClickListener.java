/*
 * Adds to the playlist chosen in a cursor-backed list by reading its playlist_name column and
 * passing it to addToPlaylist.
 */
package app.braravio.videoplayer;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener{

    private MMToPlaylistActivity activity;

    PlaylistItemClickListener(MMToPlaylistActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        if (cursor != null) {
            // getColumnIndex returns -1 when the column is absent and getString then fails, so the
            // cursor must include playlist_name.
            final String name = cursor.getString(cursor.getColumnIndex("playlist_name"));
            this.activity.addToPlaylist(name);
        }
    }
}
