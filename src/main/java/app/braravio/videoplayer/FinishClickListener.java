/*
 * Click handler that finishes MMakePlaylistActivity without setting a result, so the caller gets
 * RESULT_CANCELED unless a result was set earlier.
 */
package app.braravio.videoplayer;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private MMakePlaylistActivity activity;

    FinishClickListener(MMakePlaylistActivity mMakePlaylistActivity) {
        this.activity = mMakePlaylistActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
