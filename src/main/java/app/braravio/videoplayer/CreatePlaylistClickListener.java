/*
 * Opens the playlist-making screen when the bound view is clicked, and starts it for a result so
 * the holding activity learns the outcome.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.view.View;

/**
 * Эвент слушащий кнопку создания плейлиста.
 */
final class CreatePlaylistClickListener implements View.OnClickListener {

    private MMToPlaylistActivity activity;

    /**
     * Конструктор
     *
     * @param activity ссылка на MMToPlaylistActivity
     */
    CreatePlaylistClickListener(MMToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        intent.setClass(activity, MMakePlaylistActivity.class);
        // Request code 3340 is the code the activity's result handler receives for this launch.
        activity.startActivityForResult(intent, 3340);
    }
}
