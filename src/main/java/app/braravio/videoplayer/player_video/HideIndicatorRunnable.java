/*
 * Hides the activity's indicator view when run, so posting it with a delay removes the indicator
 * after that time.
 */
package app.braravio.videoplayer.player_video;

import android.view.View;

final class HideIndicatorRunnable implements Runnable {

    private VideoViewActivity activity;

    HideIndicatorRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.indicatorView.setVisibility(View.GONE);
    }
}
