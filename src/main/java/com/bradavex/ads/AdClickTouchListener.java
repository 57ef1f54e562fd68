/*
 * Ad-image touch handler: each finger-down event (action 0, MotionEvent.ACTION_DOWN) calls
 * InterAdDialog.openStore, and returning true consumes every event of the gesture.
 */
package com.bradavex.ads;

import android.view.MotionEvent;
import android.view.View;

final class AdClickTouchListener implements View.OnTouchListener {
    private InterAdDialog adOwner;

    AdClickTouchListener(InterAdDialog interAdDialog) {
        this.adOwner = interAdDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            this.adOwner.openStore();
        }
        return true;
    }
}
