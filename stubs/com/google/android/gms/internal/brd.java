// Stand-in for the Google Mobile Ads SDK's initialiser: initialises nothing.
package com.google.android.gms.internal;

import android.content.Context;

public final class brd {

    public static brd a() {
        return new brd();
    }

    public final void a(Context context, String applicationId) {
    }
}
