// Stand-in for the OneSignal push SDK's notification display option.
package com.onesignal;

public enum br {
    b
}
