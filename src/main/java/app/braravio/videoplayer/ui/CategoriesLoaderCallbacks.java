/*
 * Turns the loaded set of category names into the fragment's spinner. The loader is built on the
 * application context. When it delivers, the spinner gets an "All" entry followed by the set's
 * names and a CategorySelectedListener, then restores the last saved selection.
 */
package app.braravio.videoplayer.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.IconSpinnerAdapter;
import app.braravio.videoplayer.adapters.ViewModes;
import app.braravio.videoplayer.loader.CategoriesLoader;
import app.braravio.videoplayer.util.FileInfoUtils;

import java.util.ArrayList;
import java.util.HashSet;

final class CategoriesLoaderCallbacks
        implements LoaderManager.LoaderCallbacks {
    private CategoriesFragment fragment;

    CategoriesLoaderCallbacks(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    public final Loader onCreateLoader(int id, Bundle bundle) {
        return CategoriesLoader.create(this.fragment.getActivity().getApplicationContext());
    }

    public final void onLoadFinished(Loader loader, Object data) {
        // A null result leaves the spinner as it was.
        HashSet<String> categories = (HashSet<String>) data;
        if (categories != null) {
            ArrayList<String> allCategories = new ArrayList<>();

            // The all label always sits at index 0. The set's names follow in HashSet iteration
            // order, which is unspecified.
            allCategories.add(fragment.getString(R.string.all));


            allCategories.addAll(categories);
            fragment.categoryAdapter = new IconSpinnerAdapter(fragment.getActivity(), allCategories.toArray(new String[0]), ViewModes.MODE_FOLDER, 2);
            fragment.categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            fragment.categorySpinner.setAdapter(fragment.categoryAdapter);
            fragment.categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(fragment));
            int position = FileInfoUtils.getInt(fragment.getActivity(), "SPINNER_POSITION_CATEGORIES", 0);
            // A saved index past the end falls back to 0. With 3 categories the adapter holds 4
            // entries, so a saved position of 5 selects 0.
            if (position < fragment.categoryAdapter.getCount()) {
                fragment.categorySpinner.setSelection(position);
            } else {
                fragment.categorySpinner.setSelection(0);
            }
        }
    }

    public final void onLoaderReset(Loader loader) {
    }
}
