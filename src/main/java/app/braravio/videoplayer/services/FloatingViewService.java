/*
 * Plays one video from a passed list inside an overlay window drawn above other apps. Separate
 * listener and task classes reach the window, views and tasks through the package-private fields
 * here. onStartCommand builds the window, starts playback and a progress loop, and attaches the
 * listeners. A tap toggles the controls, and a delayed task hides them again. Closing, reaching
 * the end of the video or opening the full-screen player all stop the service, and onDestroy
 * removes the window.
 */
package app.braravio.videoplayer.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.util.MediaUtils;

import java.util.ArrayList;

public class FloatingViewService extends Service {
	WindowManager windowManager;
	View floatingView;
	ImageView playPauseButton;
	TextView timeText;
	SeekBar seekBar;
	VideoView videoView;
	int startIndex;
	ArrayList videoList = new ArrayList<>();
	Runnable hideControlsTask = new HideControlsTask(this);
	View controls;
	private TextView titleText;
	private VideoItem currentVideo;
	/**
	 * Must be declared above gestureDetector, because field initializers run in textual order and
	 * the detector is built from this listener.
	 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new TapToggleListener(this);
	GestureDetector gestureDetector = new GestureDetector(gestureListener);

	Runnable progressTask = new ProgressUpdateTask(this);
	/**
	 * Playback position in milliseconds handed to seekTo; it is -1 when the START_FROM extra is
	 * absent.
	 */
	private int startFrom;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (floatingView != null) {
			windowManager.removeView(floatingView);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		View progressTextView;
		try {
			// Any missing extra, bad index or wrong type lands in the catch below, which stops the
			// service.
			videoList = (ArrayList) intent.getExtras().get("EXTRA_VIDEOS");
			startIndex = intent.getIntExtra("EXTRA_POSITION", 0);
			currentVideo = (VideoItem) videoList.get(startIndex);
			startFrom = intent.getExtras().getInt("START_FROM", -1);

			// A start while the window is shown replaces that window.
			if (floatingView != null) {
				// windowManager was set by the earlier start that added this view, so it is not
				// null here.
				windowManager.removeView(floatingView);
			}
			floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);
			// Full-width, content-height window above other apps; it is not focusable, so key
			// input still goes to whatever lies beneath it.
			final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSLUCENT);

			// Top gravity makes params.y an offset from the top edge, and DragTouchListener
			// changes that offset while dragging.
			params.gravity = Gravity.TOP;
			params.x = 0;
			params.y = 0;

			windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			windowManager.addView(floatingView, params);

			progressTextView = floatingView.findViewById(R.id.file_duration);

			playPauseButton = (ImageView) floatingView.findViewById(R.id.progress_circular);
			titleText = (TextView) floatingView.findViewById(R.id.line1);
			titleText.setText(MediaUtils.formatDuration(currentVideo.getDuration()));
			timeText = (TextView) floatingView.findViewById(R.id.custom);
			controls = floatingView.findViewById(R.id.music_controls);
			seekBar = (SeekBar) floatingView.findViewById(R.id.wrap_content);
			videoView = (VideoView) floatingView.findViewById(R.id.radio);
			videoView.setVideoPath(currentVideo.getPath());
			videoView.start();
			videoView.seekTo(startFrom);
			// The first progress update runs 100 ms after the start and then reposts itself.
			videoView.postDelayed(progressTask, 100);

			playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
			videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
			seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));

			videoView.setKeepScreenOn(true);

			ImageView closeButton = (ImageView) floatingView.findViewById(R.id.close_btn);
			closeButton.setOnClickListener(new CloseClickListener(this));
			
			ImageView fullScreenIcon = (ImageView) floatingView.findViewById(R.id.open_full_video);
			fullScreenIcon.setOnClickListener(new OpenFullClickListener(this));

			View dragView = floatingView.findViewById(R.id.scroll);
			// The drag handle also receives the duration text view, which the drag listener may
			// make visible on a tap.
			dragView.setOnTouchListener(new DragTouchListener(this ,params, progressTextView));
		} catch (Exception e) {
			stopSelf();
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

}
