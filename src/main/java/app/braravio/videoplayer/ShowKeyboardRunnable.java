/*
 * Runnable that asks the system input method manager to show the soft keyboard for
 * MMakePlaylistActivity's playlistInput, with flags 0.
 */
package app.braravio.videoplayer;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    private MMakePlaylistActivity activity;

    ShowKeyboardRunnable(MMakePlaylistActivity mMakePlaylistActivity) {
        this.activity = mMakePlaylistActivity;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.playlistInput, 0);
    }
}
