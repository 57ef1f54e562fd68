/*
 * Hands playback over to FloatingViewService as a popup. If drawing overlays is not yet allowed,
 * it opens the system permission screen instead. Otherwise it passes the playlist, the current
 * item and the playback time to the service, shows the home screen and finishes the activity.
 */
package app.braravio.videoplayer.player_video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.braravio.videoplayer.services.FloatingViewService;

final class FloatingViewClickListener implements View.OnClickListener {

    private VideoViewActivity activity;

    FloatingViewClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // The overlay permission check exists only from API 23 on; request code 1 comes back with
        // the result to this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            activity.startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())),
                    1);
        } else {
            // Stops the repeating progress updater before the activity finishes.
            activity.handler.removeCallbacks(activity.progressUpdater);
            Intent povIntent = new Intent(activity, FloatingViewService.class);
            povIntent.putExtra("EXTRA_POSITION", activity.position);
            povIntent.putExtra("EXTRA_VIDEOS", activity.videos);
            // The current playback time in milliseconds, so the popup can continue from the same
            // point.
            povIntent.putExtra("START_FROM", activity.videoView.getCurrentPosition());
            povIntent.addCategory(Intent.CATEGORY_HOME);
            activity.startService(povIntent);

            // Brings the home screen forward, so only the popup remains on screen.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(startMain);

            activity.finish();
        }
    }
}
