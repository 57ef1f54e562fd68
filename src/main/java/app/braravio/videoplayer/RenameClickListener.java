/*
 * Button handler for the rename dialog. Input that trims to empty shows a toast and renames
 * nothing. Otherwise the trimmed name goes to RenameRunnable on a new thread, and MMenuActivity
 * finishes at once without waiting for the rename.
 */
package app.braravio.videoplayer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.braravio.videoplayer.Model.Track;

final class RenameClickListener implements DialogInterface.OnClickListener {
    /**
     * activity and track are package-visible because FileRenameRunnable reads them through
     * RenameRunnable.parent.
     */
    final MMenuActivity activity;
    private EditText nameInput;
    final Track track;

    RenameClickListener(MMenuActivity mMenuActivity, EditText editText, Track track) {
        this.activity = mMenuActivity;
        this.nameInput = editText;
        this.track = track;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String trim = this.nameInput.getText().toString().trim();
        // Whitespace-only input trims to an empty string, so a name like three spaces is rejected
        // here too.
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(this.activity, R.string.empty_field, Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new RenameRunnable(this, trim)).start();
            this.activity.finish();
        }
    }
}
