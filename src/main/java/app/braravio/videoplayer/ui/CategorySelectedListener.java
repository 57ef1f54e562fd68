/*
 * On each spinner pick, swaps in a FolderVideosFragment for the chosen name, including the all
 * label at index 0. It saves the index under the key CategoriesLoaderCallbacks reads to restore
 * the selection.
 */
package app.braravio.videoplayer.ui;

import android.view.View;
import android.widget.AdapterView;

import app.braravio.videoplayer.util.FileInfoUtils;

final class CategorySelectedListener
        implements AdapterView.OnItemSelectedListener {
    private CategoriesFragment fragment;

    CategorySelectedListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        String category = (String) adapterView.getItemAtPosition(position);
        fragment.showFragment(FolderVideosFragment.newInstance(category));

        FileInfoUtils.putInt(this.fragment.getActivity(),
                "SPINNER_POSITION_CATEGORIES", position);
    }

    public final void onNothingSelected(AdapterView adapterView) {
    }
}
