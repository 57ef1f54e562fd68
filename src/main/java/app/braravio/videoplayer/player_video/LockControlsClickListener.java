/*
 * Locks the player on click. It sets controlsLocked, hides the overlay and top controls, shows
 * only the unlock button, and disables the other listed controls so touches cannot change playback
 * or layout.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.view.View;

final class LockControlsClickListener implements View.OnClickListener {

    private VideoViewActivity activity;

    LockControlsClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        activity.fitToScreen = false;
        // While controlsLocked is set, single taps leave the overlay and the fullscreen state
        // unchanged.
        activity.controlsLocked = true;
        activity.overlayLayout.setVisibility(View.GONE);
        activity.topControls.setVisibility(View.GONE);
        activity.unlockButton.setVisibility(View.VISIBLE);
        activity.lockButton.setEnabled(false);
        activity.stretchButton.setEnabled(false);
        activity.cropButton.setEnabled(false);
        activity.zoomText.setEnabled(false);
        activity.rotateButton.setEnabled(false);
        activity.audioTrackButton.setEnabled(false);
        activity.infoOverlay.setEnabled(false);
        activity.indicatorView.setEnabled(false);
        activity.videoSeekBar.setEnabled(false);
        activity.popupButton.setEnabled(false);
        activity.playButton.setEnabled(false);
        activity.nextButton.setEnabled(false);
        // Tags the lock icon with "a" to mark this locked state on the view itself.
        activity.lockIcon.setTag("a");
        activity.overlayLayout.setEnabled(false);
    }
}
