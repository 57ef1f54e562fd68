/*
 * Collects a name for a new playlist in a small dialog window. The text field gets focus handling
 * from ShowKeyboardRunnable shortly after creation. The create button is handled by
 * SaveAlbumClickListener, and cancel is handled by FinishClickListener. The prompt text is
 * R.string.create_playlist formatted with an empty argument.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MMakePlaylistActivity extends Activity {
    private TextView promptView;
    EditText playlistInput;
    private Button createButton;
    /**
     * Built during field initialisation, so it holds this activity before onCreate has set
     * playlistInput.
     */
    private View.OnClickListener createClickListener = new SaveAlbumClickListener(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(3);
        requestWindowFeature(1);
        setContentView(R.layout.mmactivity_make_playlist);
        getWindow().setLayout(-1, -2);
        this.promptView = ((TextView) findViewById(R.id.prompt));
        this.playlistInput = ((EditText) findViewById(R.id.playlist));
        // The runnable goes onto the input view's queue and runs 200 ms later, after onCreate has
        // returned.
        this.playlistInput.postDelayed(new ShowKeyboardRunnable(this), 200L);
        this.createButton = ((Button) findViewById(R.id.create));
        this.createButton.setOnClickListener(this.createClickListener);
        ((Button) findViewById(R.id.cancel)).setOnClickListener(new FinishClickListener(this));
        // The format string is filled with an empty string, so any placeholder in create_playlist
        // shows nothing.
        this.promptView.setText(String.format(getString(R.string.create_playlist), ""));
    }
}
