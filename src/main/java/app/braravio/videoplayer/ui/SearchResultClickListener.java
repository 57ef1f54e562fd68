/*
 * Opens the tapped search result. The adapter returns its cursor moved to that row, and openVideo
 * reads it as the chosen video before building the playlist.
 */
package app.braravio.videoplayer.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class SearchResultClickListener
implements AdapterView.OnItemClickListener
{
    private SearchResultsFragment searchFragment;

    SearchResultClickListener(SearchResultsFragment fragment)
    {
        this.searchFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Cursor cursor = (Cursor)parent.getItemAtPosition(position);
        this.searchFragment.openVideo(this.searchFragment.getActivity(), cursor, position, true);
    }
}
