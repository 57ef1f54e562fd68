// Stand-in for the Google Mobile Ads SDK's banner view: loads nothing and stays an empty banner-sized placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public final void loadAd(AdRequest request) {
    }
}
