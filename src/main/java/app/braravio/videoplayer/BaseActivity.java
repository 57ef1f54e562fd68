/*
 * Base activity that applies display settings, kept in static volatile fields shared across the
 * process, to each subclass when it is created.
 */
package app.braravio.videoplayer;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public class BaseActivity extends FragmentActivity {

	public static volatile boolean fullscreenEnabled;
	public static volatile boolean portraitLocked;
	public static volatile boolean keepScreenOn;
	public static volatile boolean debugMode;
	public static volatile int orientationMode;
	public static volatile int scrollState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The flags are read only here, so a change affects only activities created afterwards; in
		// every case the window resizes for the soft keyboard and any action bar is hidden.
		if (portraitLocked)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if (keepScreenOn)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ActionBar ab = getActionBar();
		if (ab != null)
			ab.hide();
	}

}
