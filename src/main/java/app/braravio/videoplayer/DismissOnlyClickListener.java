/*
 * Dismisses its dialog without running a cancel listener; the MMenuActivity passed to the
 * constructor is not kept.
 */
package app.braravio.videoplayer;

import android.content.DialogInterface;

final class DismissOnlyClickListener implements DialogInterface.OnClickListener {
    DismissOnlyClickListener(MMenuActivity mMenuActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
