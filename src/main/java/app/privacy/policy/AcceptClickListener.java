/*
 * Accept-button handler: calls PolicyDialog.dismissDialog, then the dialog listener's onAccept if
 * one is set, then PolicyDialog.setAccepted with true, so the flag changes only after the
 * callback.
 */
package app.privacy.policy;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {

    private PolicyDialog dialog;

    AcceptClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PolicyDialog.dismissDialog(this.dialog);

        PolicyListener listener = this.dialog.getListener();
        if (listener != null) {
            listener.onAccept();
        }

        PolicyDialog.setAccepted(this.dialog, true);
    }
}
