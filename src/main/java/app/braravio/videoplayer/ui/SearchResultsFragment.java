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
import android.widget.AbsListView;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.VideoListAdapter;

public final class SearchResultsFragment
extends MediaStoreVideosFragment
{
    private static int SEARCH_LOADER_ID = "SearchMedia".hashCode();
    private String query;

    public static SearchResultsFragment newInstance(String paramString)
    {
        Bundle localBundle = new Bundle();
        localBundle.putString("EXTRA_QUERY", paramString);
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(localBundle);
        return fragment;
    }

    @Override
    protected final Loader createLoader()
    {
        String[] arrayOfString;
        String str1;
        if (!TextUtils.isEmpty(this.query))
        {
            arrayOfString = new String[] { "%" + this.query + "%" };
            str1 = "title like ?";
        }
        else
        {
            str1 = null;
            arrayOfString = null;
        }
        Log.i("getCursorLoader", this.query);
        Log.i("getCursorLoader", "" + str1);
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, str1, arrayOfString, null);
    }

    @Override
    protected final void setupList()
    {
        String[] arrayOfString = { "title" };
        int[] arrayOfInt = { R.id.title };
        this.adapter = new VideoListAdapter(getActivity(), R.layout.row_video_dba, null, arrayOfString, arrayOfInt);
        this.listView.setAdapter(this.adapter);
        getActivity().getLoaderManager().restartLoader(SEARCH_LOADER_ID, null, this);
        this.listView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        Bundle localBundle = getArguments();
        if (localBundle != null)
            this.query = localBundle.getString("EXTRA_QUERY");
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(getLayoutId(), paramViewGroup, false);
        this.listView = ((AbsListView)localView.findViewById(R.id.grid));
        setupList();
        return localView;
    }
}
