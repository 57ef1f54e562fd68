/*
 * Dialog button handler that only dismisses its dialog, without running a cancel listener; the
 * MMenuActivity argument is not stored.
 */
package app.braravio.videoplayer;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(MMenuActivity mMenuActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
