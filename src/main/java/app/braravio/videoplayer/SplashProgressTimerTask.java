/*
 * Drives the splash progress on a Timer thread: each run below 100 posts the text update to the UI
 * thread, moves the bar and adds one, and the run at 100 stops the timer and opens MainActivity.
 */
package app.braravio.videoplayer;

import android.content.Intent;

import java.util.TimerTask;

final class SplashProgressTimerTask
        extends TimerTask {

    final Splash splash;

    SplashProgressTimerTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        if (splash.progress < 100) {
            splash.runOnUiThread(new ProgressTextUpdater(this));
            splash.progressBar.setProgress(splash.progress);
            splash.progress += 1;
        } else {
            splash.timer.cancel();

            Intent intent = new Intent(splash, MainActivity.class);
            splash.startActivity(intent);
            splash.finish();
            splash.finish();
        }
    }
}
