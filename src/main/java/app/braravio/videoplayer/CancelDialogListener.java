/*
 * Dialog button handler that cancels its dialog, which also runs any cancel listener the dialog
 * has; the MMenuActivity argument is not stored.
 */
package app.braravio.videoplayer;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(MMenuActivity mMenuActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
