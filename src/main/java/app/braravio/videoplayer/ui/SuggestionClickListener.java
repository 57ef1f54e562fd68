/*
 * Clicking a suggestion runs the same search as the search button, passing the clicked row view;
 * position and id are not used.
 */
package app.braravio.videoplayer.ui;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionClickListener
implements AdapterView.OnItemClickListener
{
    private SearchFragment fragment;

    SuggestionClickListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        new SearchButtonListener(this.fragment).onClick(view);
    }
}
