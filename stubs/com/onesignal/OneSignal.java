// Stand-in for the OneSignal push SDK's start builder and its notification display option: starts nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {

        public final Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public final Builder unsubscribeWhenNotificationsAreDisabled(boolean flag) {
            return this;
        }

        public final void init() {
        }
    }
}
