package app.braravio.videoplayer.ui;

import android.content.CursorLoader;
import android.content.Loader;
import android.os.Bundle;
import android.provider.MediaStore;

public final class SortedVideosFragment
extends MediaStoreVideosFragment
{
    private int sortOrder;

    public static SortedVideosFragment newInstance(int paramInt)
    {
        Bundle localBundle = new Bundle();
        localBundle.putInt("EXTRA_ID", paramInt);
        SortedVideosFragment localSortedVideosFragment = new SortedVideosFragment();
        localSortedVideosFragment.setArguments(localBundle);
        return localSortedVideosFragment;
    }

    @Override
    protected final Loader createLoader()
    {
        String str1;
        switch (this.sortOrder)
        {
        case 0:
            str1 = "title ASC";
            break;
        case 1:
            str1 = "title DESC";
            break;
        case 2:
            str1 = "date_added DESC";
            break;
        case 3:
            str1 = "date_added ASC";
            break;
        case 4:
            str1 = "duration ASC";
            break;
        case 5:
            str1 = "duration DESC";
            break;
        case 6:
            str1 = "_size ASC";
            break;
        case 7:
            str1 = "_size DESC";
            break;
        default:
            str1 = null;
            break;
        }
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, str1);
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        this.sortOrder = getArguments().getInt("EXTRA_ID", 0);
        super.onCreate(paramBundle);
    }
}
