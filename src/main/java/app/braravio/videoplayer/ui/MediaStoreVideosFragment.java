/*
 * Lists every MediaStore video. onCreateView binds the grid and calls setupList, which attaches an
 * adapter with no cursor and restarts the activity's loader with this fragment as callbacks.
 * CursorListFragment then hands the loaded cursor to that adapter.
 */
package app.braravio.videoplayer.ui;

import android.content.CursorLoader;
import android.content.Loader;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.VideoListAdapter;

public class MediaStoreVideosFragment
extends CursorListFragment
{
    /**
     * String.hashCode is defined by the language, so this id is the same on every run.
     */
    private static int VIDEO_LOADER_ID = "VideoMedia".hashCode();

    @Override
    protected Loader createLoader()
    {
        // A null projection returns all columns, and the null selection and sort return every
        // video in the provider's default order.
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    protected void setupList()
    {
        String[] from = { "title" };
        int[] to = { R.id.title };
        // The adapter starts empty and shows rows once the loader delivers its cursor.
        this.adapter = new VideoListAdapter(getActivity(), R.layout.row_video_dba, null, from, to);
        this.listView.setAdapter(this.adapter);
        // restartLoader drops any earlier loader with this id, so every new view runs a fresh
        // query.
        getActivity().getLoaderManager().restartLoader(VIDEO_LOADER_ID, null, this);
        this.listView.setOnItemClickListener(new VideoClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        // listView must be bound before setupList, which uses it.
        this.listView = view.findViewById(R.id.grid);
        setupList();
        return view;
    }
}
