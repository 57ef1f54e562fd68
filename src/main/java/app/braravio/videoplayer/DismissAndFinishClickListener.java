/*
 * Dialog button handler that dismisses the dialog and then finishes the MMenuActivity it was built
 * with, so the screen behind the dialog closes too.
 */
package app.braravio.videoplayer;

import android.content.DialogInterface;

final class DismissAndFinishClickListener implements DialogInterface.OnClickListener {
    private MMenuActivity activity;

    DismissAndFinishClickListener(MMenuActivity mMenuActivity) {
        this.activity = mMenuActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
