/*
 * Hides the activity's label view when run, so posting it with a delay removes the label after
 * that time.
 */
package app.braravio.videoplayer.player_video;

import android.view.View;

final class HideLabelRunnable implements Runnable {

    private VideoViewActivity activity;

    HideLabelRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.labelView.setVisibility(View.GONE);
    }
}
