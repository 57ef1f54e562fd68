/*
 * Reacts to ad SDK callbacks for TapToStartActivity: callbacks a and d both open
 * AdViewExitActivity, while b and c do nothing.
 */
package app.braravio.videoplayer;

import android.content.Intent;

final class ExitAdEventListener implements com.startapp.android.publish.adsCommon.b.a_2 {

    private TapToStartActivity activity;

    ExitAdEventListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.startapp.android.publish.adsCommon.a_2 ad) {
        Intent intent = new Intent(activity.context, AdViewExitActivity.class);
        // If AdViewExitActivity is already in the task, CLEAR_TOP closes the activities above it
        // rather than stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public final void b(com.startapp.android.publish.adsCommon.a_2 ad) {

    }

    @Override
    public final void c(com.startapp.android.publish.adsCommon.a_2 ad) {

    }

    @Override
    public final void d(com.startapp.android.publish.adsCommon.a_2 ad) {
        Intent intent = new Intent(activity.context, AdViewExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
