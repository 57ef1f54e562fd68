/*
 * Hides the search screen's keyboard when the user leaves the app through its ad.
 */
package app.braravio.videoplayer.ui;

import com.google.android.gms.ads.AdListener;

final class SearchAdListener
extends AdListener
{
    private SearchFragment fragment;

    SearchAdListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLeftApplication()
    {
        this.fragment.hideKeyboard();
    }
}
