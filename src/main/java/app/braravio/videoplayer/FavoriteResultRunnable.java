/*
 * Reports the outcome of adding a track to a playlist with a short toast: the track name followed
 * by a success or failure message.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.widget.Toast;

import app.braravio.videoplayer.app.MyApp;

final class FavoriteResultRunnable implements Runnable {

    private boolean success;
    private FavoriteAddRunnable task;

    FavoriteResultRunnable(FavoriteAddRunnable task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            Toast.makeText(task.activity, task.activity.track.getName() + " " + task.activity.getResources().getString(R.string.added_in_favorite), Toast.LENGTH_SHORT).show();
            // RESULT_OK is set only on success; the failure branch sets no result here.
            task.activity.setResult(Activity.RESULT_OK);
            // The next video menu then knows the track is in a playlist.
            MyApp.getInstance().addTrack(task.activity.track);
        } else{
            Toast.makeText(task.activity, task.activity.track.getName() + " " + task.activity.getResources().getString(R.string.cannot_add_into_favorite), Toast.LENGTH_SHORT).show();
        }
        // The activity finishes in both branches, so the screen closes whether or not the add
        // worked.
        task.activity.finish();
    }
}
