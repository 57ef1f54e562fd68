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
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Cursor localCursor = (Cursor)paramAdapterView.getItemAtPosition(paramInt);
        this.listFragment.openVideo(this.listFragment.getActivity(), localCursor, paramInt, true);
    }
}
