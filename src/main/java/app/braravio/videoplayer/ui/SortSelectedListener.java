package app.braravio.videoplayer.ui;

import android.view.View;
import android.widget.AdapterView;

import app.braravio.videoplayer.util.FileInfoUtils;

final class SortSelectedListener
implements AdapterView.OnItemSelectedListener
{
    private AllVideosFragment categories;

    SortSelectedListener(AllVideosFragment paramCategoriesFragment)
    {
        this.categories = paramCategoriesFragment;
    }

    @Override
    public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        this.categories.showFragment(SortedVideosFragment.newInstance(paramInt));
        FileInfoUtils.putInt(this.categories.getActivity(), "SPINNER_POSITION_SORT", paramInt);
    }

    @Override
    public final void onNothingSelected(AdapterView paramAdapterView)
    {
    }
}
