// Stand-in for the StartApp SDK's SDK preferences.
package com.startapp.android.publish.adsCommon;

public class g {
}
