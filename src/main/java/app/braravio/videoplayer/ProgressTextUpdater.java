/*
 * Shows the splash progress as a percentage, so 42 becomes "42%"; SplashProgressTimerTask runs it
 * on the UI thread.
 */
package app.braravio.videoplayer;

final class ProgressTextUpdater implements Runnable {

    private SplashProgressTimerTask timerTask;

    ProgressTextUpdater(SplashProgressTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        timerTask.splash.statusText.setText(String.valueOf(timerTask.splash.progress) + "%");
    }
}
