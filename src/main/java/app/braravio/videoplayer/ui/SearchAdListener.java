package app.braravio.videoplayer.ui;

import com.google.android.gms.ads.AdListener;

final class SearchAdListener
extends AdListener
{
    private SearchFragment fragment;

    SearchAdListener(SearchFragment paramSearchFragment)
    {
        this.fragment = paramSearchFragment;
    }

    @Override
    public final void onAdLeftApplication()
    {
        this.fragment.hideKeyboard();
    }
}
