/*
 * Handles a tap on a voice search result by copying the tapped text into the SearchFragment's
 * input, hiding the keyboard, putting a SearchResultsFragment for that text into the search result
 * layout, and closing the fragment's result dialog.
 */
package app.braravio.videoplayer.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.braravio.videoplayer.R;

final class VoiceResultClickListener
        implements AdapterView.OnItemClickListener {
    private SearchFragment fragment;

    VoiceResultClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String searchText = (String) adapterView.getItemAtPosition(position);
        this.fragment.searchInput.setText(searchText);
        Log.i("performSearch() ", "performSearch() ");
        // The query is read back from the input after setText, so it is the tapped text as the
        // field now holds it.
        String searchQuery = this.fragment.searchInput.getText().toString();
        this.fragment.hideKeyboard();
        final SearchResultsFragment resultsFragment = SearchResultsFragment.newInstance(searchQuery);
        if (resultsFragment != null) {
            this.fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.searchResultLayout, resultsFragment).commit();
        }
        this.fragment.resultDialog.dismiss();
    }
}
