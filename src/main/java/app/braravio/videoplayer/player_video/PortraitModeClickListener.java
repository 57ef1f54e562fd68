package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.View;

final class PortraitModeClickListener implements View.OnClickListener {

    private VideoViewActivity activity;

    PortraitModeClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Only the button for the other orientation stays visible, then the screen is locked to
        // portrait.
        activity.landscapeButton.setVisibility(View.VISIBLE);
        activity.portraitButton.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
