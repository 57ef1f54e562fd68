/*
 * Handles the search button: it reads the typed text, hides the keyboard and replaces the results
 * area with a SearchResultsFragment for that text.
 */
package app.braravio.videoplayer.ui;

import android.util.Log;
import android.view.View;

import app.braravio.videoplayer.R;

final class SearchButtonListener
        implements View.OnClickListener {
    private SearchFragment fragment;

    SearchButtonListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        Log.i("performSearch() ", "performSearch() ");
        // An empty field is passed on as an empty query.
        String searchQuery = fragment.searchInput.getText().toString();
        fragment.hideKeyboard();
        final SearchResultsFragment resultsFragment = SearchResultsFragment.newInstance(searchQuery);
        if (resultsFragment != null) {
            fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.searchResultLayout, resultsFragment).commit();
        }
    }
}
