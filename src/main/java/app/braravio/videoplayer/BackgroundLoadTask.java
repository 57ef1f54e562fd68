/*
 * Created and executed from PolicyListener.onAccept each time the policy is accepted, and holds
 * the MainActivity passed in.
 */
package app.braravio.videoplayer;

import android.os.AsyncTask;

/**
 * Runs MainActivity.fetchAds off the main thread. It returns no result.
 */
final class BackgroundLoadTask extends AsyncTask {
    private MainActivity activity;

    private BackgroundLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The byte argument is ignored; this constructor only exposes the private one-argument
     * constructor to the rest of the package.
     */
    BackgroundLoadTask(MainActivity mainActivity, byte b) {
        this(mainActivity);
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        MainActivity.fetchAds(this.activity);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
