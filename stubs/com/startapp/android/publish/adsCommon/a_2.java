// Stand-in for the StartApp SDK's ad.
package com.startapp.android.publish.adsCommon;

public class a_2 {
}
