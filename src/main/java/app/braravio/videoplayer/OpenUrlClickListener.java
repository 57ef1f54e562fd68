/*
 * Click handler for MainActivity that uses an ACTION_VIEW intent to open the link URL of entry 11
 * of the static TapToStartActivity.trendingApps list.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.braravio.videoplayer.app.MediaItem;

final class OpenUrlClickListener implements View.OnClickListener {
    private MainActivity activity;

    OpenUrlClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Any exception lands in the connection toast. This includes IndexOutOfBoundsException
            // when the list has fewer than twelve entries, and no app being able to handle the
            // URI.
            intent.setData(Uri.parse(((MediaItem) TapToStartActivity.trendingApps.get(11)).getLinkUrl()));
            // NEW_TASK is required because the intent is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.getApplicationContext().startActivity(intent);
        } catch (Exception ignored) {
            Toast.makeText(this.activity.getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
