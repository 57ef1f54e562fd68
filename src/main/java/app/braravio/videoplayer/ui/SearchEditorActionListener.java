package app.braravio.videoplayer.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener
implements TextView.OnEditorActionListener
{
    private SearchFragment fragment;

    SearchEditorActionListener(SearchFragment paramSearchFragment)
    {
        this.fragment = paramSearchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
    {
        if (paramInt == 6)
        {
            new SearchButtonListener(this.fragment).onClick(paramTextView);
            return true;
        }
        return false;
    }
}
