/*
 * Opens the link of the twelfth trendingApps entry in whatever app handles ACTION_VIEW.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class OpenLinkClickListener implements View.OnClickListener {

    private TapToStartActivity activity;

    OpenLinkClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Index 11 needs at least twelve entries; a shorter list, or no app able to view the
            // link, throws and the catch shows the toast instead.
            i.setData(Uri.parse(TapToStartActivity.trendingApps.get(11).getLinkUrl()));
            activity.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "please connect internet connection",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
