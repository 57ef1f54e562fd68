/*
 * Hides the activity's volume text when run, so posting it with a delay removes the percentage
 * display after that time.
 */
package app.braravio.videoplayer.player_video;

import android.view.View;

final class HideVolumeTextRunnable implements Runnable {

    private VideoViewActivity activity;

    HideVolumeTextRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.volumeText.setVisibility(View.GONE);
    }
}
