/*
 * Dialog button handler that finishes Splash whichever button it is attached to; the which
 * argument is ignored.
 */
package app.braravio.videoplayer;

import android.content.DialogInterface;

final class SplashExitClickListener implements DialogInterface.OnClickListener {

    private Splash splash;

    SplashExitClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        splash.finish();

    }
}
