/*
 * Seeks the video when the user drags the seek bar; progress changes set by code are ignored.
 */
package app.braravio.videoplayer.player_video;

import android.widget.SeekBar;

final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    private VideoViewActivity activity;
    /**
     * The last position the user requested, in the same milliseconds as the seek bar's progress.
     */
    private int position;

    VideoSeekListener(VideoViewActivity activity) {
        this.activity = activity;
        position = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // fromUser filters out setProgress calls made by code, which would otherwise seek to the
        // position that was just read.
        if (activity.videoView != null && fromUser) {
            // Set the video to the chosen position
            position = progress;
            activity.videoView.seekTo(position);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
