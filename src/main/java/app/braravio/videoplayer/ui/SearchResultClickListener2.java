package app.braravio.videoplayer.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class SearchResultClickListener2
implements AdapterView.OnItemClickListener
{
    private SearchFragment2 searchFragment;

    SearchResultClickListener2(SearchFragment2 paramSearchFragment2)
    {
        this.searchFragment = paramSearchFragment2;
    }

    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Cursor localCursor = (Cursor)paramAdapterView.getItemAtPosition(paramInt);
        this.searchFragment.openVideo(this.searchFragment.getActivity(), localCursor, paramInt, true);
    }
}
