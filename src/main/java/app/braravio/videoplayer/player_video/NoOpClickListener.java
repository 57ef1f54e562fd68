/*
 * A click listener that does nothing and ignores the activity passed to its constructor.
 */
package app.braravio.videoplayer.player_video;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    NoOpClickListener(VideoViewActivity activity) {

    }

    public void onClick(View v) {

    }
}
