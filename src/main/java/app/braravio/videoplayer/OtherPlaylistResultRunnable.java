/*
 * Runs the follow-up to a playlist creation. On success it restarts the activity's loader 12345 so
 * the list reloads; otherwise it shows a long failure toast using the lookup task's context.
 */
package app.braravio.videoplayer;

import android.widget.Toast;

final class OtherPlaylistResultRunnable implements Runnable {

    private boolean created;
    private OtherPlaylistLookupRunnable task;

    OtherPlaylistResultRunnable(OtherPlaylistLookupRunnable task, boolean created) {
        this.task = task;
        this.created = created;
    }

    @Override
    public void run() {
        if (created) {
            task.activity.getLoaderManager().restartLoader(12345, null, task.activity);
        } else {
            Toast.makeText(task.context, R.string.playlist_created_fail, Toast.LENGTH_LONG).show();
        }
    }
}
