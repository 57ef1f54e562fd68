/*
 * Last step of the rename chain: it reaches back through RenameRunnable to RenameClickListener for
 * the activity and track, then calls MediaUtils.renameVideo with the trimmed name.
 */
package app.braravio.videoplayer;

import app.braravio.videoplayer.util.MediaUtils;

final class FileRenameRunnable implements Runnable {
    private RenameRunnable parent;

    FileRenameRunnable(RenameRunnable renameRunnable) {
        this.parent = renameRunnable;
    }

    @Override
    public final void run() {
        MediaUtils.renameVideo(this.parent.parent.activity.getApplicationContext(), this.parent.parent.track, this.parent.newName);
    }
}
