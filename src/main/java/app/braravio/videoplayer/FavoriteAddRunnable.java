/*
 * Adds the activity's current track to the named playlist through MediaUtils, then posts a
 * FavoriteResultRunnable with the boolean outcome to the activity's handler, so the result is
 * handled on that handler's thread.
 */
package app.braravio.videoplayer;

import app.braravio.videoplayer.util.MediaUtils;

final class FavoriteAddRunnable implements Runnable{
    final MMToPlaylistActivity activity;
    private String playlistName;

    FavoriteAddRunnable(MMToPlaylistActivity activity,  String playlistName) {
        this.activity = activity;
        this.playlistName = playlistName;
    }
    @Override
    public void run() {
        boolean success = MediaUtils.addToPlaylist(activity.getApplicationContext(), activity.track,playlistName);
        activity.handler.post(new FavoriteResultRunnable(this,success));
    }
}
