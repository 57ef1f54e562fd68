package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.View;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.util.MediaUtils;

/**
 * Runs when a video ends. It clears the saved resume point, then either shows the end controls or
 * moves on through the playlist.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    private VideoViewActivity activity;

    PlaybackCompletionListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reset the saved position and store it
        activity.currentMedia.setPosition(0);
        MediaUtils.savePosition(activity, activity.currentMedia);
        // Last video of the list finished, or "Switch to next video" is off: show the end controls
        if (activity.position + 1 == activity.videos.size() || !BaseActivity.debugMode) {
            activity.playButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
            activity.replayButton.setVisibility(View.VISIBLE);
            activity.overlayLayout.post(activity.hideOverlayRunnable);
        } else {
            // Play next video
            activity.nextButton.performClick();
        }
    }
}
