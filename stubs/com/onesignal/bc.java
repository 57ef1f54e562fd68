// Stand-in for the OneSignal push SDK's start builder: starts nothing.
package com.onesignal;

import android.content.Context;

public final class bc {

    public static bc b(Context context) {
        return new bc();
    }

    public final bc a(br displayOption) {
        return this;
    }

    public final bc a(boolean flag) {
        return this;
    }

    public final void a() {
    }
}
