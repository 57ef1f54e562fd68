/*
 * Accepts an AdViewExitActivity and ignores it; declares no methods of its own.
 */
package app.braravio.videoplayer;

import com.bradavex.ads.AdDialogListener;

final class ExitAdNoopCallback implements AdDialogListener {

    ExitAdNoopCallback(AdViewExitActivity activity) {

    }
}
