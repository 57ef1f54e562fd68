/*
 * Opens a share chooser with a plain-text message: the subject is the app's label and the body is
 * an install invitation followed by the app's store link.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    private TapToStartActivity activity;

    ShareClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // labelRes is the string resource id of the application label; getString resolves it for
        // the subject.
        int i = activity.getApplicationInfo().labelRes;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", activity.activity.getString(i));
        intent.putExtra("android.intent.extra.TEXT",
                "Install this cool application: " + " "
                        + "https://play.google.com/store/apps/details?id=app.braravio.videoplayer");
        activity.startActivity(Intent.createChooser(intent, "Share link:"));
    }
}
