/*
 * Decline-button handler; a click dismisses only the Dialog passed in, and a later
 * InterAdDialog.show builds a fresh one.
 */
package com.bradavex.ads;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private InterAdDialog owner;
    private Dialog dialog;

    DismissClickListener(InterAdDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
