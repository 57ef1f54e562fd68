/*
 * Carries the trimmed name and the RenameClickListener. run starts one more thread that executes
 * FileRenameRunnable, which reads both fields, so the rename runs two threads away from the click.
 */
package app.braravio.videoplayer;

final class RenameRunnable implements Runnable {
    final String newName;
    final RenameClickListener parent;

    RenameRunnable(RenameClickListener renameClickListener, String newName) {
        this.parent = renameClickListener;
        this.newName = newName;
    }

    @Override
    public final void run() {
        new Thread(new FileRenameRunnable(this)).start();
    }
}
