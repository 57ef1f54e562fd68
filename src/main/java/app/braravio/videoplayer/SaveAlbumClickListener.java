/*
 * Save handler for MMakePlaylistActivity. Non-empty playlistInput text goes back to the caller as
 * the EXTRA_ALBUM_TITLE extra with result -1 (RESULT_OK), and the activity finishes. Empty text
 * shows a toast and keeps the screen open.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SaveAlbumClickListener implements View.OnClickListener {
    private MMakePlaylistActivity activity;

    SaveAlbumClickListener(MMakePlaylistActivity mMakePlaylistActivity) {
        this.activity = mMakePlaylistActivity;
    }

    @Override
    public final void onClick(View view) {
        String title = this.activity.playlistInput.getText().toString();
        // The text is not trimmed, so a name of only spaces passes this check.
        if (title == null || title.length() <= 0) {
            Toast.makeText(this.activity, R.string.empty_field, Toast.LENGTH_LONG).show();
            return;
        }
        this.activity.setResult(-1, new Intent().putExtra("EXTRA_ALBUM_TITLE", title));
        this.activity.finish();
    }
}
