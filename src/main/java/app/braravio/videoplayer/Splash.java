/*
 * Shows the app version, then hands control to SplashLaunchRunnable after one second. When both
 * storage permissions come back granted, it starts SetupService, shows the progress bar and
 * schedules SplashProgressTimerTask every 90 ms on the shared timer. Otherwise it shows a dialog
 * that cannot be cancelled, whose only button runs SplashExitClickListener. onDestroy cancels the
 * timer, so no scheduled task outlives the activity.
 */
package app.braravio.videoplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.braravio.videoplayer.service.SetupService;

import java.util.Timer;

public class Splash extends AppCompatActivity {
	
	private TextView versionText;
	
	private String versionName = "";
	ProgressBar progressBar;
	int progress = 0;
	Timer timer;
	TextView statusText;

	// Storage access counts as granted when either the write or the read permission is granted
	static boolean hasStoragePermission(Splash splash) {
		int writePermission = ContextCompat.checkSelfPermission(splash.getApplicationContext(),
				"android.permission.WRITE_EXTERNAL_STORAGE");
		int readPermission = ContextCompat.checkSelfPermission(splash.getApplicationContext(),
				"android.permission.READ_EXTERNAL_STORAGE");
		return writePermission == PackageManager.PERMISSION_GRANTED
				|| readPermission == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Requests write then read storage under REQUEST_ID_MULTIPLE_PERMISSIONS, so the answers
	 * arrive in onRequestPermissionsResult in that order.
	 */
	static void requestStoragePermissions(Splash splash) {
		ActivityCompat.requestPermissions(splash,
				new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
				REQUEST_ID_MULTIPLE_PERMISSIONS);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		
		
		versionText = (TextView)findViewById(R.id.version_name);	
		progressBar = (ProgressBar)findViewById(R.id.progressBar);		
		progressBar.setProgress(0);
		progressBar.setVisibility(View.GONE);
		statusText = (TextView)findViewById(R.id.textView);
		statusText.setText("");
		timer = new Timer();
		
		
		
		
		PackageInfo pInfo;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the package lookup fails, versionName stays empty and the label reads "Version "
			// with nothing after it.
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}		        
		
		versionText.setText(String.format("Version %s", versionName));
	
		

		
		// Starts SplashLaunchRunnable one second after creation.
		new Handler().postDelayed(new SplashLaunchRunnable(this), 1000);

	}

	private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQUEST_ID_MULTIPLE_PERMISSIONS:{

				// Both results must be granted: index 0 is write and index 1 is read, matching the
				// request order.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED &&
						grantResults[1] == PackageManager.PERMISSION_GRANTED) {

					Intent intent = new Intent(Splash.this, SetupService.class);
					startService(intent);
					progressBar.setVisibility(View.VISIBLE);
					// SplashProgressTimerTask runs at once and then every 90 ms on the timer thread.
					timer.schedule(new SplashProgressTimerTask(this), 0, 90);

				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(Splash.this);
					alertDialog.setTitle("Permission");
					alertDialog.setMessage("You must have to grant storage access permission timeline order to run this app timeline to your mobile.")
							.setCancelable(true)
							.setIcon(R.mipmap.icon128)
							.setPositiveButton("Ok", new SplashExitClickListener(this));
					AlertDialog alertDialogDefault = alertDialog.create();
					// The dialog's own setCancelable(false) overrides the builder's true, so the
					// back button cannot dismiss it.
					alertDialogDefault.setCancelable(false);
					alertDialogDefault.show();

					// Dialog buttons exist only after show(), so the colour is set afterwards and
					// guarded against null.
					Button pButton = alertDialogDefault.getButton(DialogInterface.BUTTON_POSITIVE);
					if (pButton != null) {
						pButton.setTextColor(Color.RED);
					}
				}
			}
		}

	}


}
