/*
 * Hides the activity's infoOverlay view when run, so posting it with a delay removes that overlay
 * after that time.
 */
package app.braravio.videoplayer.player_video;

import android.view.View;

final class HideOverlayRunnable implements Runnable {

    private VideoViewActivity activity;

    HideOverlayRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.infoOverlay.setVisibility(View.GONE);
    }
}
