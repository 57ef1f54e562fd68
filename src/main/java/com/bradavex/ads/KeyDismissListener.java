/*
 * Key listener that InterAdDialog.show installs on its dialog. It returns true for every key, so
 * all key events count as handled and none reach the dialog's default handling.
 */
package com.bradavex.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyDismissListener implements DialogInterface.OnKeyListener {
    private InterAdDialog owner;
    private Dialog dialog;

    KeyDismissListener(InterAdDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key closes the dialog
        if (i == 4) {
            this.dialog.dismiss();
        }
        return true;
    }
}
