/*
 * Switches the video view to a fixed wide layout on click. It shows a "100%" zoom label for two
 * seconds, swaps the stretch and crop buttons for the reset-zoom button, and resizes the view
 * through its RelativeLayout parameters.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

final class FullscreenClickListener implements View.OnClickListener {

    final VideoViewActivity activity;

    FullscreenClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        activity.zoomText.setVisibility(View.VISIBLE);
        activity.zoomText.setText("100%");

        // The label hides itself 2000 ms later through a task posted on its own view.
        activity.zoomText.postDelayed(new Runnable()
        {
            public void run()
            {
                activity.zoomText.setVisibility(View.GONE);
            }
        }, 2000);

        activity.stretchButton.setVisibility(View.GONE);
        activity.cropButton.setVisibility(View.GONE);
        activity.resetZoomButton.setVisibility(View.VISIBLE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float logicalDensity = displaymetrics.density;
        // The width is 1000 density-independent pixels converted to physical pixels; at density
        // 2.0 that gives 2000 px.
        int px = (int) (1000 * logicalDensity);

        // The cast requires the video view to sit directly inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        params.width = px;
        // The side margins are raw pixels that do not scale with density, and the vertical margins
        // are cleared.
        params.leftMargin = 150;
        params.rightMargin = 150;
        params.topMargin = 0;
        params.bottomMargin = 0;
        activity.videoView.setLayoutParams(params);
    }
}
