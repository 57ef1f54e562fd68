/*
 * Builds the sort spinner of the all-videos list from the entries_sort array, showing each entry
 * with an icon for the file mode. It restores the last chosen sort from the SPINNER_POSITION_SORT
 * preference. Selection changes go to SortSelectedListener, which the rest of the list behaviour
 * inherited from VideoListFragment depends on.
 */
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_videos_and_categories, container, false);
        this.sortSpinner = view.findViewById(R.id.spinner);
        String[] entries = getResources().getStringArray(R.array.entries_sort);
        this.sortAdapter = new IconSpinnerAdapter(getActivity(), entries, ViewModes.MODE_FILE, 0);
        this.sortAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        this.sortSpinner.setAdapter(this.sortAdapter);
        this.sortSpinner.setOnItemSelectedListener(new SortSelectedListener(this));
        // Returns 0 if no sort has been saved yet.
        int savedPosition = FileInfoUtils.getInt(getActivity(), "SPINNER_POSITION_SORT", 0);
        // A saved index that no longer fits the entries, for example after the array shrinks,
        // falls back to the first entry.
        if (savedPosition < this.sortAdapter.getCount())
        {
            this.sortSpinner.setSelection(savedPosition);
            return view;
        }
        this.sortSpinner.setSelection(0);
        return view;
    }
}
