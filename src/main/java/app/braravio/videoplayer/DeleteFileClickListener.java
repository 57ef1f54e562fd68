package app.braravio.videoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Deletes the file and closes the menu only when deletion succeeds.
 */
final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    private MMenuActivity activity;
    private Activity context;
    private String path;
    private String name;

    DeleteFileClickListener(MMenuActivity mMenuActivity, Activity activity, String str, String str2) {
        this.activity = mMenuActivity;
        this.context = activity;
        this.path = str;
        this.name = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            if (android.support.d.a.g.a(this.context, this.path, this.name)) {
                this.activity.finish();
            } else {
                Toast.makeText(this.context, R.string.cannot_delete_file, 0).show();
            }
        } catch (Exception ignored) {
            Toast.makeText(this.context, R.string.cannot_delete_file, 0).show();
        }
    }
}
