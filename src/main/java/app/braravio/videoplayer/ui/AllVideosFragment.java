package app.braravio.videoplayer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.IconSpinnerAdapter;
import app.braravio.videoplayer.adapters.ViewModes;
import app.braravio.videoplayer.util.FileInfoUtils;

public final class AllVideosFragment
extends VideoListFragment
{
    private ArrayAdapter sortAdapter;
    private Spinner sortSpinner;

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_videos_and_categories, paramViewGroup, false);
        this.sortSpinner = ((Spinner)localView.findViewById(R.id.spinner));
        String[] arrayOfString = getResources().getStringArray(R.array.entries_sort);
        localView.findViewById(R.id.img1);
        this.sortAdapter = new IconSpinnerAdapter(getActivity(), arrayOfString, ViewModes.MODE_FILE, 0);
        this.sortAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        this.sortSpinner.setAdapter(this.sortAdapter);
        this.sortSpinner.setOnItemSelectedListener(new SortSelectedListener(this));
        int i = FileInfoUtils.getInt(getActivity(), "SPINNER_POSITION_SORT", 0);
        if (i < this.sortAdapter.getCount())
        {
            this.sortSpinner.setSelection(i);
            return localView;
        }
        this.sortSpinner.setSelection(0);
        return localView;
    }

    static
    {
        "MainCategories".hashCode();
    }
}
