/*
 * Starts MMakePlaylistActivity for a result under request code 3340, so the outcome comes back to
 * this activity's onActivityResult with that code.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.view.View;

final class OpenNewPlaylistListener
        implements View.OnClickListener {

    private MMToOtherPlaylistActivity activity;

    OpenNewPlaylistListener(MMToOtherPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity, MMakePlaylistActivity.class);
        activity.startActivityForResult(i, 3340);

    }
}
