package app.braravio.videoplayer.ui;

import android.content.CursorLoader;
import android.content.Loader;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.VideoListAdapter;

import java.util.ArrayList;

public class MediaStoreVideosFragment
extends CursorListFragment
{
    private static int VIDEO_LOADER_ID = "VideoMedia".hashCode();

    public MediaStoreVideosFragment()
    {
        new ArrayList<>();
    }

    @Override
    protected Loader createLoader()
    {
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    protected void setupList()
    {
        String[] arrayOfString = { "title" };
        int[] arrayOfInt = { R.id.title };
        this.adapter = new VideoListAdapter(getActivity(), R.layout.row_video_dba, null, arrayOfString, arrayOfInt);
        this.listView.setAdapter(this.adapter);
        getActivity().getLoaderManager().restartLoader(VIDEO_LOADER_ID, null, this);
        this.listView.setOnItemClickListener(new VideoClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(getLayoutId(), paramViewGroup, false);
        this.listView = ((AbsListView)localView.findViewById(R.id.grid));
        setupList();
        return localView;
    }
}
