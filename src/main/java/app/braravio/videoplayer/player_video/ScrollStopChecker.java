/*
 * Polls once a second to detect that seeking by scroll has ended. It then unmutes the music
 * stream, hides the seek time text and, during playback, hides the overlay.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

final class ScrollStopChecker implements Runnable {

    private VideoViewActivity activity;

    ScrollStopChecker(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void run() {
        // Scrolling counts as stopped once a full second has passed since lastSeekScrollTime; with
        // a last seek at 5000 ms, a check at 5800 ms reposts and a check at 6000 ms stops.
        if (Long.valueOf(SystemClock.uptimeMillis()) >= activity.lastSeekScrollTime + 1000) {
            Log.e("Scroll", "Stopped");
            activity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            activity.seekTimeText.setVisibility(View.GONE);
            if (activity.videoView.isPlaying()) {
                activity.overlayLayout.setVisibility(View.GONE);
            }
            // Removing any pending copy ends the polling chain.
            activity.videoView.removeCallbacks(activity.scrollStopChecker);
        } else {
            activity.videoView.postDelayed(activity.scrollStopChecker, 1000);
        }
    }
}
