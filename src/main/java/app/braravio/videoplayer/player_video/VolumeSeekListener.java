package app.braravio.videoplayer.player_video;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Listener for the volume seek bar.
 * Used for adjusting volume of media while
 * video is playing
 */
final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private VideoViewActivity activity;

    VolumeSeekListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The volume is applied even for programmatic progress changes; flags 0 means no system volume
     * panel is shown.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        //set sound to progress
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
                0);

        // Shown as a percentage of maxVolume, e.g. progress 7 with maxVolume 15 gives 46 after
        // integer division; progress 0 shows 0.
        int percent = 0;
        if (progress > 0) {
            percent = (progress * 100) / activity.maxVolume;
        } else {
            percent = progress;
        }

        activity.volumeText.setText(String.valueOf(percent));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
