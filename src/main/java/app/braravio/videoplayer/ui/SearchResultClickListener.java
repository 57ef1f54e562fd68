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
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Cursor localCursor = (Cursor)paramAdapterView.getItemAtPosition(paramInt);
        this.searchFragment.openVideo(this.searchFragment.getActivity(), localCursor, paramInt, true);
    }
}
