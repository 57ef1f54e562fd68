package app.braravio.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for "ACTION_CLOSE", which the exit screen sends: closes the start screen.
 */
final class CloseReceiver extends BroadcastReceiver {

    private TapToStartActivity activity;

    CloseReceiver(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
