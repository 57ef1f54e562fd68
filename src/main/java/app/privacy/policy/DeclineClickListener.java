/*
 * Decline-button handler: calls PolicyDialog.dismissDialog, then the dialog listener's onDecline
 * if one is set, then PolicyDialog.setAccepted with false, so the flag changes only after the
 * callback.
 */
package app.privacy.policy;

import android.view.View;

final class DeclineClickListener implements View.OnClickListener {

    private PolicyDialog dialog;

    DeclineClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PolicyDialog.dismissDialog(this.dialog);

        PolicyListener listener = this.dialog.getListener();
        if (listener != null) {
            listener.onDecline();
        }
        PolicyDialog.setAccepted(this.dialog, false);
    }

}
