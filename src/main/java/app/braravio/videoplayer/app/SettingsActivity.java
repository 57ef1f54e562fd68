/*
 * Settings screen that hosts SettingsFragment as its whole content under a styled action bar. The
 * static settingsChanged flag is raised by LayoutChangeListener. It makes onDestroy relaunch the
 * app's launcher activity, so screens rebuild from the updated BaseActivity statics.
 */
package app.braravio.videoplayer.app;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuItem;
import android.widget.TextView;

public class SettingsActivity extends PreferenceActivity {
    static boolean settingsChanged;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar;
        actionBar = getActionBar();
        if (actionBar != null) {
            // The action bar is styled before super.onCreate. The platform title view is looked up
            // by resource name, and if it is absent the resulting exception is swallowed after the
            // background colour has already been set.
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
                TextView title = (TextView) findViewById(titleId);
                // Set the background color here
                actionBar.setBackgroundDrawable(new ColorDrawable(0xFFF2F2F2));

                title.setTextColor(Color.BLACK);
            } catch (Exception ex) {
            }
        }
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (settingsChanged) {
            // Cleared first so that the next destroy of this screen does not relaunch again.
            // CLEAR_TOP drops any activities above an existing instance of the launcher activity.
            settingsChanged = false;
            Context context = getBaseContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate finishes this screen, which leads to onDestroy.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
