package app.braravio.videoplayer.ui;

final class AdClosedListener
extends com.google.android.gms.ads.a_2
{
    private SearchFragment fragment;

    AdClosedListener(SearchFragment paramSearchFragment)
    {
        this.fragment = paramSearchFragment;
    }

    @Override
    public final void b()
    {
        this.fragment.hideKeyboard();
    }
}
