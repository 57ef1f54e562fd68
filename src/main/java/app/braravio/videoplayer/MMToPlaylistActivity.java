/*
 * Lists the saved playlists so the track passed in "EXTRA_TRACK" can be added to one, with both OK
 * and Cancel buttons wired. A CursorLoader on MyProvider.PLAYLIST_URI feeds PlaylistAdapter
 * through the loader callbacks. Row taps go to PlaylistItemClickListener, and the new-playlist
 * button goes to CreatePlaylistClickListener. Adds and lookups run on plain background threads
 * built from helper runnables that receive this activity.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.db.MyProvider;

public class MMToPlaylistActivity extends Activity implements View.OnClickListener, LoaderManager.LoaderCallbacks {
    private PlaylistAdapter adapter;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * activity.
     */
    Handler handler;
    private ListView listView;
    private ImageView newButton;
    Track track;

    public MMToPlaylistActivity() {
        this.handler = new Handler();
    }

    /**
     * Every call starts its own thread with FavoriteAddRunnable, so repeated OK taps can overlap.
     */
    final void addToPlaylist(String name) {
        new Thread(new FavoriteAddRunnable(this, name)).start();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(resultCode, requestCode, data);
        // Only request code 3340 with RESULT_OK is acted on. The returned "EXTRA_ALBUM_TITLE" goes
        // to PlaylistLookupRunnable on a new thread.
        if ((resultCode == RESULT_OK) && (requestCode == 3340)) {
            String albumTitle = data.getStringExtra("EXTRA_ALBUM_TITLE");
            Thread thread = new Thread(new PlaylistLookupRunnable(this, this, albumTitle));
            thread.start();
        }
    }

    public void onClick(View view) {
        // OK adds with an empty name and keeps the screen open. Cancel drops out of the switch
        // into finish(). Other ids return without action.
        switch (view.getId()) {
            default:
                return;
            case R.id.ok:
                addToPlaylist("");
                return;
            case R.id.cancel:
        }
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        this.track = ((Track) getIntent().getParcelableExtra("EXTRA_TRACK"));
        // finish() only schedules closing. There is no return here, so the views below are still
        // built when the track is missing.
        if (this.track == null) {
            finish();
        }
        setContentView(R.layout.mmto_playlist);
        this.listView = ((ListView) findViewById(R.id.grid));
        this.newButton = ((ImageView) findViewById(R.id.newButton));
        this.newButton.setOnClickListener(new CreatePlaylistClickListener(this));
        Button cancelButton = (Button) findViewById(R.id.cancel);
        Button okButton = (Button) findViewById(R.id.ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Binds the cursor column "playlist_name" to R.id.title in each row.
        String[] from = new String[1];
        from[0] = "playlist_name";
        int[] to = new int[1];
        to[0] = R.id.title;
        // Starts with a null cursor, and loader 12345 supplies rows later through onLoadFinished.
        this.adapter = new PlaylistAdapter(this, this, R.layout.row_add_to_playlist, null, from, to, 0);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new PlaylistItemClickListener(this));
        getLoaderManager().initLoader(12345, null, this);
    }

    public Loader onCreateLoader(int id, Bundle args) {
        Uri uri = MyProvider.PLAYLIST_URI;
        return new CursorLoader(this, uri, null, null, null, null);
    }

    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // A null cursor is skipped, which leaves the current list in place.
        if ((this.adapter != null) && (cursor != null)) {
            this.adapter.swapCursor(cursor);
        }
    }

    public void onLoaderReset(Loader loader) {
        // Swapping in null releases the adapter's hold on the cursor before the loader closes it.
        if (this.adapter != null) {
            this.adapter.swapCursor(null);
        }
    }
}
