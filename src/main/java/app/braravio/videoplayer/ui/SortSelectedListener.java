/*
 * On each spinner selection, shows a SortedVideosFragment for the chosen position and saves that
 * position under "SPINNER_POSITION_SORT" through FileInfoUtils. The spinner position is passed
 * straight through as that fragment's sort index 0 to 7.
 */
package app.braravio.videoplayer.ui;

import android.view.View;
import android.widget.AdapterView;

import app.braravio.videoplayer.util.FileInfoUtils;

final class SortSelectedListener
implements AdapterView.OnItemSelectedListener
{
    private AllVideosFragment fragment;

    SortSelectedListener(AllVideosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        this.fragment.showFragment(SortedVideosFragment.newInstance(position));
        FileInfoUtils.putInt(this.fragment.getActivity(), "SPINNER_POSITION_SORT", position);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
