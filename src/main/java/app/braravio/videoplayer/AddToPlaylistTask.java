package app.braravio.videoplayer;

import app.braravio.videoplayer.util.MediaUtils;

final class AddToPlaylistTask implements Runnable {

    final MMToOtherPlaylistActivity activity;

    final String playlistName;

    AddToPlaylistTask(MMToOtherPlaylistActivity activity, String name) {
        this.activity = activity;
        playlistName = name;
    }

    // Runs off the UI thread; the result is posted back through the activity's handler.
    @Override
    public void run() {
        // The boolean from g.a is passed on unchanged; the result task finishes either way.
        boolean result = MediaUtils.moveToPlaylist(activity.getApplicationContext(), activity.track, playlistName);
        activity.handler.post(new AddToPlaylistResultTask(this, result));
    }
}
