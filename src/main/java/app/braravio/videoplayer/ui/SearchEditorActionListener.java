/*
 * Makes the keyboard's Done action run the same search as the search button, by calling
 * SearchButtonListener.onClick with the text field. It returns true to consume Done and false for
 * any other action, so that action gets default handling.
 */
package app.braravio.videoplayer.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener
implements TextView.OnEditorActionListener
{
    private SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            new SearchButtonListener(this.fragment).onClick(textView);
            return true;
        }
        return false;
    }
}
