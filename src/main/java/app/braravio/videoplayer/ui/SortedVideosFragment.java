/*
 * Lists every MediaStore video in an order picked by the index given to newInstance. onCreate
 * reads the index from the arguments before the base class runs, and createLoader turns it into an
 * ORDER BY clause.
 */
package app.braravio.videoplayer.ui;

import android.content.CursorLoader;
import android.content.Loader;
import android.os.Bundle;
import android.provider.MediaStore;

public final class SortedVideosFragment
extends MediaStoreVideosFragment
{
    private int sortOrder;

    public static SortedVideosFragment newInstance(int order)
    {
        Bundle args = new Bundle();
        args.putInt("EXTRA_ID", order);
        SortedVideosFragment fragment = new SortedVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final Loader createLoader()
    {
        String orderBy;
        // The indexes come in pairs over title, date_added, duration and _size. For example, 5
        // gives "duration DESC". Any index outside 0 to 7 gives null, so MediaStore's default
        // order applies.
        switch (this.sortOrder)
        {
        case 0:
            orderBy = "title ASC";
            break;
        case 1:
            orderBy = "title DESC";
            break;
        case 2:
            orderBy = "date_added DESC";
            break;
        case 3:
            orderBy = "date_added ASC";
            break;
        case 4:
            orderBy = "duration ASC";
            break;
        case 5:
            orderBy = "duration DESC";
            break;
        case 6:
            orderBy = "_size ASC";
            break;
        case 7:
            orderBy = "_size DESC";
            break;
        default:
            orderBy = null;
            break;
        }
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderBy);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // A missing argument falls back to 0, which sorts by title ascending.
        this.sortOrder = getArguments().getInt("EXTRA_ID", 0);
        super.onCreate(savedInstanceState);
    }
}
