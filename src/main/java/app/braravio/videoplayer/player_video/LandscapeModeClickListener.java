/*
 * Forces landscape orientation on click and swaps the toggle so only the portrait button shows.
 * PortraitModeClickListener does the reverse, so the two listeners together keep just one of the
 * two buttons visible.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.View;

final class LandscapeModeClickListener implements View.OnClickListener {

    private VideoViewActivity activity;

    LandscapeModeClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        activity.landscapeButton.setVisibility(View.GONE);
        activity.portraitButton.setVisibility(View.VISIBLE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
