/*
 * Runs after AddToPlaylistTask's move, posted through the activity's handler: it sets RESULT_OK or
 * RESULT_CANCELED from the outcome and finishes the activity in both cases.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.widget.Toast;

final class AddToPlaylistResultTask implements Runnable {

    private AddToPlaylistTask task;

    private boolean success;

    AddToPlaylistResultTask(AddToPlaylistTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            // On success the toast joins the track title, the moved_to_playlist string and the
            // playlist name, with single spaces between them.
            Toast.makeText(task.activity,
                    task.activity.track.getTitle() + " "
                    + task.activity.getResources().getString(R.string.moved_to_playlist)
                    + " " + task.playlistName, Toast.LENGTH_SHORT).show();

            task.activity.setResult(Activity.RESULT_OK);
        } else {
            task.activity.setResult(Activity.RESULT_CANCELED);
        }

        task.activity.finish();
    }
}
