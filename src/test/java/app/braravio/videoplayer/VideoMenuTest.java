/*
 * Opens MMenuActivity with the shared track in EXTRA_TRACK and an optional playlist name, then
 * clicks one entry. Each test checks what follows: dialogs, toasts, the file on disk, the media
 * row, started intents and broadcasts, and whether the menu finished. setUp ties the track to a
 * fresh media row by that row's id and to Movies/Clip.mp4 under the app's files directory.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import app.braravio.videoplayer.Model.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoMenuTest {
    /**
     * Content URI of the media row for Clip; its last segment is the row id the track carries.
     */
    private Uri row;
    private File file;
    /**
     * One track object feeds every menu() call in a test, so a change such as the path swap in
     * deleteAfterConfirmation carries into each later menu.
     */
    private Track track;

    @Before
    public void setUp() {
        MediaRows.register();
        row = MediaRows.add("Clip", "Movies", 125000, 1700000000, 2048);
        file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies/Clip.mp4");
        track = new Track();
        track.setTrackId(row.getLastPathSegment());
        track.setTitle("Clip");
        track.setPath(file.getPath());
        track.setBucketName("Movies");
        track.setSource("studiovideo");
    }

    private MMenuActivity menu(String playlist) {
        // The cast selects the Parcelable overload of putExtra. A null playlist puts a null extra,
        // which stands for the case with no playlist.
        Intent intent = new Intent().putExtra("EXTRA_TRACK", (Parcelable) track).putExtra("EXTRA_PLAYLIST_NAME", playlist);
        return Robolectric.buildActivity(MMenuActivity.class, intent).setup().get();
    }

    private AlertDialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the newest alert dialog, which may be an older one if the click opened none.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work the button posted there has run before the checks.
        ShadowLooper.idleMainLooper();
    }

    private Cursor media() {
        return RuntimeEnvironment.getApplication().getContentResolver().query(row, null, null, null, null);
    }

    @Test
    public void deleteAfterConfirmation() {
        MMenuActivity activity = menu(null);
        ok(click(activity, R.id.menuDelete));
        assertFalse(file.exists());
        // Confirming removes both the file and its media row and closes the menu.
        assertEquals(0, media().getCount());
        assertTrue(activity.isFinishing());

        // Second round: the track's path becomes the folder, and mkdirs makes other.mp4 a
        // directory inside it. The folder is therefore not empty, and File.delete on it returns
        // false. The menu is expected to show the cannot_delete_file toast, keep the folder and
        // stay open.
        track.setPath(file.getParent());
        new File(file.getParentFile(), "other.mp4").mkdirs();
        activity = menu(null);
        ok(click(activity, R.id.menuDelete));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cannot_delete_file), ShadowToast.getTextOfLatestToast());
        assertTrue(file.getParentFile().exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void infoDialogListsTheFile() {
        AlertDialog dialog = click(menu(null), R.id.menuInfo);
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("Clip", shadowOf(dialog).getTitle().toString());
        // Each label is matched as a substring, so the size and date values that follow it are not
        // checked.
        for (String line : new String[]{"Size: ", "Can read: Yes", "Modified: ", "Full path: " + file.getAbsolutePath()}) {
            assertTrue(text, text.contains(line));
        }
    }

    @Test
    public void renameReachesDiskAndMediaStore() throws Exception {
        MMenuActivity activity = menu(null);
        AlertDialog dialog = click(activity, R.id.menuEditFavorite);
        EditText edit = dialog.findViewById(R.id.titleEdit);
        assertEquals("Clip", edit.getText().toString());
        // Whitespace alone counts as empty: the empty_field toast shows and the menu stays open
        // for another try.
        edit.setText("  ");
        ok(dialog);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_field), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A name that another video in the folder has renames nothing.
        MediaRows.add("Taken", "Movies", 1000, 1700000001, 2048);
        dialog = click(menu(null), R.id.menuEditFavorite);
        ((EditText) dialog.findViewById(R.id.titleEdit)).setText("Taken");
        ok(dialog);
        // The later poll shows the media row is updated off the main thread, so a fixed wait comes
        // before checking that nothing changed.
        Thread.sleep(300);
        assertTrue(file.exists());
        try (Cursor c = media()) {
            c.moveToFirst();
            assertEquals("Clip", c.getString(c.getColumnIndex("title")));
        }

        // Reuses the first menu, which is still open because the blank name did not finish it.
        dialog = click(activity, R.id.menuEditFavorite);
        ((EditText) dialog.findViewById(R.id.titleEdit)).setText("Holiday");
        ok(dialog);
        assertTrue(activity.isFinishing());
        File renamed = new File(file.getParentFile(), "Holiday.mp4");
        String title = null;
        // Polls up to 200 times at 10 ms, about two seconds, until the row's title changes.
        for (int i = 0; i < 200 && !"Holiday".equals(title); i++) {
            Thread.sleep(10);
            try (Cursor c = media()) {
                c.moveToFirst();
                title = c.getString(c.getColumnIndex("title"));
            }
        }
        assertTrue(renamed.exists());
        assertFalse(file.exists());
        try (Cursor c = media()) {
            c.moveToFirst();
            assertEquals("Holiday", c.getString(c.getColumnIndex("title")));
            // The row's DATA column must follow the renamed file, not only its title.
            assertEquals(renamed.getPath(), c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA)));
        }
    }

    @Test
    public void folderOpensCategoryScreen() {
        MMenuActivity activity = menu(null);
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.menuCategory)).getText().toString());
        activity.findViewById(R.id.menuCategory).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        // The folder track uses the bucket name as both its id and its name.
        Track folder = next.getParcelableExtra("EXTRA_TRACK");
        assertEquals("Movies", folder.getTrackId());
        assertEquals("Movies", folder.getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersChooserOrToast() throws Exception {
        MMenuActivity activity = menu(null);
        activity.findViewById(R.id.menuShareLink).performClick();
        // With no app for video shares installed, the menu is expected to show the cannot_share
        // toast, start nothing and still finish.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cannot_share), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // An app that takes videos is installed.
        ComponentName share = new ComponentName("share.example", "share.example.Share");
        // This IntentFilter constructor can throw MalformedMimeTypeException, hence the throws
        // clause. The default category is added because implicit activity resolution only matches
        // filters that carry it.
        IntentFilter videos = new IntentFilter(Intent.ACTION_SEND, "video/*");
        videos.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(share, videos);
        activity = menu(null);
        activity.findViewById(R.id.menuShareLink).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file:///" + file.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addToPlaylistThenBroadcast() {
        MMenuActivity activity = menu(null);
        activity.findViewById(R.id.menuPlaylist).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The playlist picker is expected to be started for a result with request code 20 and to
        // carry an equal track.
        assertEquals(20, started.requestCode);
        assertEquals(MMToPlaylistActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(track, started.intent.getParcelableExtra("EXTRA_TRACK"));
        // A canceled result leaves the menu open. Only RESULT_OK is expected to send
        // ACTION_UPDATE_MAIN_FAVORITE and finish the menu.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("ACTION_UPDATE_MAIN_FAVORITE",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());

        // With a playlist name set, the same entry is expected to open MMToOtherPlaylistActivity
        // instead.
        activity = menu("Road");
        activity.findViewById(R.id.menuPlaylist).performClick();
        assertEquals(MMToOtherPlaylistActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
