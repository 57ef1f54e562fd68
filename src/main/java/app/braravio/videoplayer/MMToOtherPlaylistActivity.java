/*
 * Lists the saved playlists so the track passed in "EXTRA_TRACK" can be added to one. A
 * CursorLoader on MyProvider.PLAYLIST_URI feeds OtherPlaylistAdapter through the loader callbacks.
 * Taps on rows go to OtherPlaylistItemClickListener, and the new-playlist button goes to
 * OpenNewPlaylistListener. Writes and lookups run on plain background threads built from helper
 * runnables that receive this activity.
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

public class MMToOtherPlaylistActivity extends Activity implements View.OnClickListener, LoaderManager.LoaderCallbacks {
    private OtherPlaylistAdapter adapter;
    private ListView listView;
    private ImageView newButton;
    Track track;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * activity.
     */
    Handler handler;

    public MMToOtherPlaylistActivity() {
        this.handler = new Handler();
    }

    /**
     * Each call starts a new thread, so repeated taps can run several adds at once.
     */
    final void addToPlaylist(String name) {
        new Thread(new AddToPlaylistTask(this, name)).start();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(resultCode, requestCode, data);
        // Only request code 3340 with RESULT_OK is handled. The returned "EXTRA_ALBUM_TITLE" is
        // looked up off the main thread.
        if ((resultCode == RESULT_OK) && (requestCode == 3340)) {
            String albumTitle = data.getStringExtra("EXTRA_ALBUM_TITLE");
            Thread thread = new Thread(new OtherPlaylistLookupRunnable(this, this, albumTitle));
            thread.start();
        }
    }

    public void onClick(View view) {
        // The ok id adds with an empty name and returns. The cancel id falls out of the switch to
        // finish(). Any other id is ignored.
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
        requestWindowFeature(1);
        // The window feature has to be requested before setContentView, which is why it comes
        // first here.
        super.onCreate(savedInstanceState);
        this.track = ((Track) getIntent().getParcelableExtra("EXTRA_TRACK"));
        // A missing track ends the activity before any views are built.
        if (this.track == null) {
            finish();
            return;
        }
        this.track.getSource();
        setContentView(R.layout.mmto_other_playlist);
        this.listView = ((ListView) findViewById(R.id.grid));
        findViewById(R.id.promptSec);
        ((Button) findViewById(R.id.cancel)).setOnClickListener(this);
        this.newButton = ((ImageView) findViewById(R.id.newButton));
        this.newButton.setOnClickListener(new OpenNewPlaylistListener(this));
        // Maps the cursor column "playlist_name" onto R.id.title in each row_add_to_playlist row.
        String[] from = new String[1];
        from[0] = "playlist_name";
        int[] to = new int[1];
        to[0] = R.id.title;
        // The adapter starts with a null cursor, and rows appear only after loader 12345 delivers
        // data to onLoadFinished.
        this.adapter = new OtherPlaylistAdapter(this, this, R.layout.row_add_to_playlist, null, from, to, 0);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new OtherPlaylistItemClickListener(this));
        getLoaderManager().initLoader(12345, null, this);
    }

    public Loader onCreateLoader(int id, Bundle args) {
        Uri uri = MyProvider.PLAYLIST_URI;
        return new CursorLoader(this, uri, null, null, null, null);
    }

    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // A null cursor is ignored, so the list keeps showing whatever it had before.
        if ((this.adapter != null) && (cursor != null)) {
            this.adapter.swapCursor(cursor);
        }
    }

    public void onLoaderReset(Loader loader) {
        // Swapping in null makes the adapter let go of the old cursor before the loader closes it.
        if (this.adapter != null) {
            this.adapter.swapCursor(null);
        }
    }
}
