/*
 * Dialog button handler that deletes a video through MediaUtils.deleteVideo, using the id and path
 * captured at construction. If deleteVideo returns true, it finishes the MMenuActivity. If it
 * returns false or throws, the same cannot-delete toast is shown and the screen stays open.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import app.braravio.videoplayer.util.MediaUtils;

final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    private MMenuActivity activity;
    private Activity context;
    private String id;
    private String path;

    /**
     * activity is the screen that gets closed; context is used for the delete call and for the
     * toasts.
     */
    DeleteFileClickListener(MMenuActivity mMenuActivity, Activity activity, String id, String path) {
        this.activity = mMenuActivity;
        this.context = activity;
        this.id = id;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            if (MediaUtils.deleteVideo(this.context, this.id, this.path)) {
                this.activity.finish();
            } else {
                Toast.makeText(this.context, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
            Toast.makeText(this.context, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
        }
    }
}
