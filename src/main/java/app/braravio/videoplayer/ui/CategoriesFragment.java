/*
 * Shows the category spinner screen and starts the loader that fills it. The constructor creates a
 * CategoriesLoaderCallbacks, which on completion stores the spinner adapter and selection listener
 * in this fragment's package-visible fields.
 */
package app.braravio.videoplayer.ui;

import android.app.LoaderManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import app.braravio.videoplayer.R;

import java.util.HashSet;

public final class CategoriesFragment extends VideoListFragment {

    Spinner categorySpinner;
    private ImageView iconView;
    /**
     * String.hashCode is fixed for a given string, so every instance uses the same loader id, and
     * initLoader reuses a loader already registered under it.
     */
    private static final int loaderId = "MainCategories".hashCode();
    private int viewMode = 2;
    ArrayAdapter categoryAdapter;
    private LoaderManager.LoaderCallbacks loaderCallbacks;

    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_videos_and_categories, viewGroup, false);


        this.categorySpinner = (Spinner) view.findViewById(R.id.spinner);
        this.iconView = (ImageView) view.findViewById(R.id.img1);
        if (this.viewMode == 2) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setImageResource(R.drawable.icon_folder);

        }
        // The loader lives in the activity's LoaderManager; forceLoad makes it reload even when it
        // already holds data.
        getActivity().getLoaderManager().initLoader(loaderId, bundle, loaderCallbacks).forceLoad();
        return view;
    }

    public CategoriesFragment() {
        new HashSet<String>();
        loaderCallbacks = new CategoriesLoaderCallbacks(this);
    }
}
