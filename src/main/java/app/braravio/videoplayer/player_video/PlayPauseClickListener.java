/*
 * Toggles playback. A playing video is stopped. Otherwise the video starts, the window switches to
 * fullscreen, the pause button, seek bar and control bars appear, the video seeks to a resume
 * point, and the repeating progress updater is scheduled.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;

final class PlayPauseClickListener implements View.OnClickListener {

    private VideoViewActivity activity;

    PlayPauseClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if(activity.videoView.isPlaying()) {
            activity.videoView.stopPlayback();
            // Putting the surface on top of the window while stopped is undone below before the
            // next start.
            activity.videoView.setZOrderOnTop(true);
        } else {
            // Set max from the stored duration of the video
            activity.videoSeekBar.setMax(activity.currentMedia.getDuration());

            activity.replayButton.setVisibility(View.GONE);
            // The force-not-fullscreen flag is cleared first so that it does not override the
            // fullscreen flag added next.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.playButton.setVisibility(View.INVISIBLE);
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.videoSeekBar.setVisibility(View.VISIBLE);

            activity.videoView.setZOrderOnTop(false);
            activity.videoView.start();
            // A START_FROM extra takes priority over the saved position and is removed from the
            // intent, so later clicks do not seek again; its value is read from activity.extras,
            // which is held separately.
            if(activity.getIntent().hasExtra("START_FROM")) {
                activity.videoView.seekTo(activity.extras.getInt("START_FROM"));
                activity.getIntent().removeExtra("START_FROM");
            } else if (activity.currentMedia.getPosition() > 0 && !activity.resumeApplied) {
                activity.videoView.seekTo(activity.currentMedia.getPosition());
                activity.resumeApplied = true;
            }
            // The seek bar shows the position read right after the seek request.
            activity.currentPosition = activity.videoView.getCurrentPosition();
            activity.videoSeekBar.setProgress((int)activity.currentPosition);

            // Schedules the activity's progress updater to run 10 ms later.
            activity.handler.postDelayed(activity.progressUpdater, 10);
            activity.bottomControls.setVisibility(View.VISIBLE);
            activity.topControls.setVisibility(View.VISIBLE);

            // seekBarMaxSet is static, so this one-time max setting happens once per process, not
            // once per activity.
            if(VideoViewActivity.seekBarMaxSet==0) {
                activity.videoSeekBar.setMax(activity.currentMedia.getDuration());
                VideoViewActivity.seekBarMaxSet=1;
            }
        }
    }
}
