// Stand-in for the StartApp SDK's native ad; the stand-in loader never makes one.
package com.startapp.android.publish.ads.e;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class a_2 {

    public abstract void a(Context context);

    public abstract void b(Context context);

    public abstract String b();

    public abstract Bitmap d();
}
