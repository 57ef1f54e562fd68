/*
 * A repeating task on the activity's handler that runs every 100 ms. While the video plays, it
 * reads the playback position, updates the seek bar and saves the position to the current media.
 * On every run it writes the position as a clock string to two text views.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;

import app.braravio.videoplayer.util.MediaUtils;

final class ProgressUpdateRunnable implements Runnable {

    private VideoViewActivity activity;

    ProgressUpdateRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    public void run() {
        // Removing pending copies first keeps a single chain running even if the updater was
        // posted more than once.
        activity.handler.removeCallbacks(activity.progressUpdater);
        // Get current position
        activity.currentPosition = activity.videoView.getCurrentPosition();

        // Only while playing: a finished video reports its end, which must not become its saved
        // position. At position 0 the seek bar and saved position are left unchanged.
        if(activity.videoView.isPlaying() && activity.videoView.getCurrentPosition() > 0) {
            activity.videoSeekBar.setMax(activity.videoView.getDuration());
            activity.videoSeekBar.setProgress(activity.videoView.getCurrentPosition());

            activity.currentMedia.setPosition(activity.videoView.getCurrentPosition());
            MediaUtils.savePosition(activity, activity.currentMedia);
        }
        double timeRemaining = activity.currentPosition;
        // Splits milliseconds into hours, minutes and seconds; for example, 3725000 ms leaves
        // 125000 ms after the hours, which gives minutes 2, seconds 5 and hours 1.
        double mins = (timeRemaining % (1000 * 60 * 60));
        int minutes = (int) (mins / (1000 * 60));
        double secs = (mins % (1000 * 60));
        int seconds = (int) (secs / 1000);
        int hours = (int)(timeRemaining / (1000 * 60 * 60));

        String time;
        // Displaying the current position
        if(hours > 0) {
            // Hours appear only after a full hour, so 3725000 ms shows "01:02:05" while 754000 ms
            // shows "12:34".
            time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            time = String.format("%02d:%02d", minutes, seconds);
        }
        activity.currentTimeText.setText(time);
        activity.seekTimeText.setText(time);

        // Reposts itself, so the loop continues until something removes its callbacks from the
        // handler.
        activity.handler.postDelayed(this, 100);
    }
}
