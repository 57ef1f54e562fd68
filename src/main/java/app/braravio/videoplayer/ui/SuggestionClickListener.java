package app.braravio.videoplayer.ui;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionClickListener
implements AdapterView.OnItemClickListener
{
    private SearchFragment fragment;

    SuggestionClickListener(SearchFragment paramSearchFragment)
    {
        this.fragment = paramSearchFragment;
    }

    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        new SearchButtonListener(this.fragment).onClick(paramView);
    }
}
