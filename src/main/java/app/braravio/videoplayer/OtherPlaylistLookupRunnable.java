package app.braravio.videoplayer;

import android.content.Context;

import app.braravio.videoplayer.util.MediaUtils;

/**
 * Asks MediaUtils.createPlaylist about playlistName using the application context, then hands the
 * boolean result back through the activity's handler.
 */
final class OtherPlaylistLookupRunnable implements Runnable{
    final Context context;
    final MMToOtherPlaylistActivity activity;
    private String playlistName;

    OtherPlaylistLookupRunnable(MMToOtherPlaylistActivity activity, Context context, String playlistName) {
        this.activity = activity;
        this.context = context;
        this.playlistName = playlistName;
    }
    @Override
    public void run() {
        boolean success =MediaUtils.createPlaylist(context.getApplicationContext(), playlistName);
        // Posting to the activity's handler means the Toast or loader restart runs on that
        // handler's thread, not on the thread running this task.
        activity.handler.post(new OtherPlaylistResultRunnable(this,success));
    }
}
