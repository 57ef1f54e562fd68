// Stand-in for the StartApp SDK's native ad preferences.
package com.startapp.android.publish.ads.e;

public class g {

    public final g a(int adsNumber) {
        return this;
    }

    public final g a(boolean autoBitmapDownload) {
        return this;
    }

    public final g b(int bitmapSize) {
        return this;
    }
}
