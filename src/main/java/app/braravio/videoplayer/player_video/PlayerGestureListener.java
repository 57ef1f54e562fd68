package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Maps gestures on the video to player actions. Double tap hides controls, horizontal scroll
 * seeks, vertical scroll adjusts a level by screen half, and single tap toggles the overlay.
 */
final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    private VideoViewActivity activity;

    PlayerGestureListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onDoubleTap(MotionEvent event) {
        // When paused, a double tap changes nothing but is still consumed.
        if(activity.videoView.isPlaying()) {
            activity.overlayLayout.setVisibility(View.GONE);
            activity.topControls.setVisibility(View.GONE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return true;
    }

    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        // Deltas are start minus current, so x < 0 means the finger moved right and y > 0 means it
        // moved up.
        float x = event1.getRawX() - event2.getRawX();
        float y = event1.getRawY() - event2.getRawY();

        Long now = SystemClock.uptimeMillis();

        activity.onScrollStart();

        // Seek and level gestures lock each other out: each is ignored within 1000 ms of the
        // other. Horizontal moves must pass 20 px and vertical moves 60 px.
        if (Math.abs(x) > Math.abs(y)) { // Hand move Left or Right
            if (Math.abs(x) > 20 && now >= activity.lastLevelScrollTime + 1000) {
                activity.lastSeekScrollTime = now;
                activity.seekByScroll(x < 0);
            }
        } else { // Hand move Top or Bottom
            if (Math.abs(y) > 60 && now >= activity.lastSeekScrollTime + 1000) {
                // y is scaled by screen height, e.g. a 300 px swipe on a 1500 px screen passes
                // 0.2. The left half passes mode 1 and the right half mode 2; a touch exactly at
                // the middle does nothing.
                if(event1.getX() < VideoViewActivity.getScreenWidth(activity.context)*0.5) { // Move at touch left side of screen
                    activity.lastLevelScrollTime = now;
                    activity.adjustByScroll(y/VideoViewActivity.getScreenHeight(activity.context), 1);

                } else if(event1.getX() > VideoViewActivity.getScreenWidth(activity.context)*0.5) { // Move at touch right side of screen
                    activity.lastLevelScrollTime = now;
                    activity.adjustByScroll(y/VideoViewActivity.getScreenHeight(activity.context), 2);
                }
            }
        }

        return true;
    }

    /*
      Method is called when detector is confident that the user's
      first touch is not followed by a second touch.
      Toggles the overlay and the fullscreen state unless
      the controls are locked
     */
    @SuppressLint("WrongConstant")
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Cancelling any pending hide first makes the 5000 ms timer restart from this tap.
        activity.overlayLayout.removeCallbacks(activity.hideOverlayRunnable);

        // When locked, a tap only cancels the pending hide.
        if(!activity.controlsLocked) {
            // Si l'overlay est en mode masqué quand on clique
            // Alors on le montre
            if (activity.overlayLayout.getVisibility() == View.GONE)
                activity.overlayLayout.setVisibility(View.VISIBLE);
            else
                activity.overlayLayout.setVisibility(View.GONE);

            if (activity.topControls.getVisibility() == View.GONE)
                activity.topControls.setVisibility(View.VISIBLE);
            else
                activity.topControls.setVisibility(View.GONE);

            // Et on lance un timer de 5000
            // et au bout de ce timer on cache le layoutOverlay
            activity.overlayLayout.postDelayed(activity.hideOverlayRunnable, 5000);

            // Each tap flips fullscreen. FORCE_NOT_FULLSCREEN is set whenever FULLSCREEN is
            // cleared, and the reverse.
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN ) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        return super.onSingleTapConfirmed(event);
    }
}
