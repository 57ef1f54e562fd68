/*
 * Executed by PolicyListener.onAccept; doInBackground passes the stored activity to
 * MainActivity.updateDownloadCount and returns null.
 */
package app.braravio.videoplayer;

import android.os.AsyncTask;

/**
 * Runs MainActivity.updateDownloadCount off the main thread. It returns no result.
 */
final class StartupTask extends AsyncTask {
    private MainActivity activity;

    private StartupTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The byte argument is ignored; this constructor only exposes the private one-argument
     * constructor to the rest of the package.
     */
    StartupTask(MainActivity mainActivity, byte b) {
        this(mainActivity);
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        MainActivity.updateDownloadCount(this.activity);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
