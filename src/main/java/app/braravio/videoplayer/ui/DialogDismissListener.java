/*
 * Closes the dialog on a button press; the fragment passed in is not kept.
 */
package app.braravio.videoplayer.ui;

import android.content.DialogInterface;

final class DialogDismissListener
        implements DialogInterface.OnClickListener {
    DialogDismissListener(SearchFragment fragment) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
