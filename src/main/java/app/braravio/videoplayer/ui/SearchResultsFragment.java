/*
 * Lists the MediaStore videos whose title contains a query. The query is passed in through
 * newInstance arguments, read in onCreate, and then used by createLoader. onCreate runs before
 * onCreateView, which calls setupList, which restarts the loader, so the query is always set by
 * the time the loader is built. A separate loader id keeps these results apart from the unfiltered
 * list's loader in the shared activity LoaderManager.
 */
package app.braravio.videoplayer.ui;

import android.content.CursorLoader;
import android.content.Loader;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.VideoListAdapter;

public final class SearchResultsFragment
extends MediaStoreVideosFragment
{
    private static int SEARCH_LOADER_ID = "SearchMedia".hashCode();
    private String query;

    public static SearchResultsFragment newInstance(String searchQuery)
    {
        Bundle args = new Bundle();
        args.putString("EXTRA_QUERY", searchQuery);
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final Loader createLoader()
    {
        String[] selectionArgs;
        String selection;
        if (!TextUtils.isEmpty(this.query))
        {
            // Wrapping the query in % matches it anywhere in the title. For example, "cat" becomes
            // "%cat%". SQLite's LIKE ignores case for ASCII letters.
            selectionArgs = new String[] { "%" + this.query + "%" };
            selection = "title like ?";
        }
        else
        {
            // A null or empty query lists every video, the same as the parent fragment.
            selection = null;
            selectionArgs = null;
        }
        Log.i("getCursorLoader", this.query);
        Log.i("getCursorLoader", "" + selection);
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
    }

    @Override
    protected final void setupList()
    {
        String[] from = { "title" };
        int[] to = { R.id.title };
        this.adapter = new VideoListAdapter(getActivity(), R.layout.row_video_dba, null, from, to);
        this.listView.setAdapter(this.adapter);
        // The separate id stops restartLoader from replacing the unfiltered list's loader.
        getActivity().getLoaderManager().restartLoader(SEARCH_LOADER_ID, null, this);
        this.listView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, query stays null and every video is listed.
        if (args != null)
            this.query = args.getString("EXTRA_QUERY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        this.listView = view.findViewById(R.id.grid);
        setupList();
        return view;
    }
}
