/*
 * Shows the videos of one folder. The caller supplies a Track in "EXTRA_TRACK". Its name becomes
 * the title, and a FolderVideosFragment for its track id fills R.id.main. Tapping the title image
 * closes the screen.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.ui.FolderVideosFragment;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {
    private Intent intent;
    private TextView titleText;
    private ImageView titleImage;
    private Track track;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleImage:
                finish();
                return;
        }

    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_window);
        intent = getIntent();
        // The track is used without a null check, so callers must always supply EXTRA_TRACK or
        // getName below throws.
        track = (Track) intent.getParcelableExtra("EXTRA_TRACK");

        titleText = (TextView) findViewById(R.id.title);
        titleImage = (ImageView) findViewById(R.id.titleImage);

        titleImage.setOnClickListener(this);

        titleText.setText(track.getName());

        FolderVideosFragment fragment = FolderVideosFragment.newInstance(this.track.getTrackId());
        // The fragment is swapped into R.id.main only when newInstance returns one; otherwise the
        // container stays empty.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
        }
    }
}
