/*
 * Calls the activity's onResume directly when the attached dialog is dismissed, rerunning whatever
 * that method sets up once the dialog closes.
 */
package app.braravio.videoplayer.player_video;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

    private VideoViewActivity activity;

    DialogDismissListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onResume();
    }
}
