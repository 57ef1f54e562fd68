/*
 * Opens the tapped video: the adapter item at the clicked position is cast to a Cursor and passed
 * to openVideo along with the position and true.
 */
package app.braravio.videoplayer.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class VideoClickListener
implements AdapterView.OnItemClickListener
{
    private MediaStoreVideosFragment listFragment;

    VideoClickListener(MediaStoreVideosFragment fragment)
    {
        this.listFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Cursor cursor = (Cursor)parent.getItemAtPosition(position);
        this.listFragment.openVideo(this.listFragment.getActivity(), cursor, position, true);
    }
}
