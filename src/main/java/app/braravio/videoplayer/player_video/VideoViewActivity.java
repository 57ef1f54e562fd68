/*
 * onCreate reads the list and start index from EXTRA_VIDEOS and EXTRA_POSITION, binds the views
 * and attaches the listeners. If the list is not empty, it then loads and starts the video through
 * a simulated play press. Touches on the video view record the starting brightness and volume on
 * finger down, then feed the gesture detector. PlayerGestureListener calls back into
 * onScrollStart, seekByScroll and adjustByScroll. The fields are package-private because the
 * listener classes read and change them directly. progressUpdater runs on handler only between
 * onResume and onPause.
 */
package app.braravio.videoplayer.player_video;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.util.MediaUtils;

import java.util.ArrayList;

/**
 * Plays videos[position] full screen. The listeners of this package hold the behaviour of the
 * controls and read these fields; the activity loads videos and holds next, replay, unlock, zoom
 * and the scroll gestures.
 */
public class VideoViewActivity extends BaseActivity implements View.OnClickListener {

    static int seekBarMaxSet;

    VideoView videoView;
    MediaPlayer mediaPlayer;
    /**
     * Built while the activity is being created, on the main thread, so its runnables run on the
     * UI thread.
     */
    Handler handler = new Handler();
    ProgressUpdateRunnable progressUpdater = new ProgressUpdateRunnable(this);
    HideOverlayRunnable hideOverlayRunnable = new HideOverlayRunnable(this);
    ScrollStopChecker scrollStopChecker = new ScrollStopChecker(this);
    Context context;
    Bundle extras;
    ArrayList<VideoItem> videos;
    int position;
    VideoItem currentMedia;
    long currentPosition;
    /**
     * Cleared by loadVideo so that the saved position of each newly loaded video is applied once.
     */
    boolean resumeApplied;
    boolean controlsLocked;
    boolean fitToScreen;
    AudioManager audioManager;
    int maxVolume;
    /**
     * Supplies the audio-track dialog its radio buttons, one per name, in list order.
     */
    ArrayList<String> audioTrackNames;
    ArrayList<Integer> audioTrackIndexes;
    int selectedAudioTrack;
    long lastSeekScrollTime;
    long lastLevelScrollTime;

    View overlayLayout, topControls, bottomControls, infoOverlay;
    TextView labelView, volumeText, zoomText, currentTimeText, seekTimeText;
    ProgressBar indicatorView;
    SeekBar videoSeekBar;
    View playButton, pauseButton, replayButton, nextButton, lockButton, unlockButton, lockIcon;
    View stretchButton, cropButton, resetZoomButton, rotateButton, landscapeButton, portraitButton;
    View audioTrackButton, popupButton;

    private TextView titleText;
    private SeekBar volumeSeekBar;
    private GestureDetector gestureDetector;
    private Runnable hideLabel = new HideLabelRunnable(this);
    private Runnable hideVolumeText = new HideVolumeTextRunnable(this);
    private Runnable hideIndicator = new HideIndicatorRunnable(this);
    // Levels when the finger went down; a scroll passes its whole distance from there.
    private float startBrightness;
    private int startVolume;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        context = this;
        extras = getIntent().getExtras();
        videos = (ArrayList<VideoItem>) extras.getSerializable("EXTRA_VIDEOS");
        position = extras.getInt("EXTRA_POSITION");
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Used both as the volume bar's maximum and as the denominator of the volume percentage.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        videoView = findViewById(R.id.video_view);
        overlayLayout = findViewById(R.id.overlay_layout);
        topControls = findViewById(R.id.top_controls);
        bottomControls = findViewById(R.id.bottom_controls);
        infoOverlay = findViewById(R.id.info_overlay);
        labelView = findViewById(R.id.label_view);
        indicatorView = findViewById(R.id.indicator_view);
        volumeText = findViewById(R.id.volume_text);
        zoomText = findViewById(R.id.zoom_text);
        currentTimeText = findViewById(R.id.current_time_text);
        seekTimeText = findViewById(R.id.seek_time_text);
        titleText = findViewById(R.id.video_title);
        videoSeekBar = findViewById(R.id.video_seek_bar);
        volumeSeekBar = findViewById(R.id.volume_seek_bar);
        playButton = findViewById(R.id.play_button);
        pauseButton = findViewById(R.id.pause_button);
        replayButton = findViewById(R.id.replay_button);
        nextButton = findViewById(R.id.next_button);
        lockButton = findViewById(R.id.lock_button);
        // lockIcon and lockButton are the same view, so a tag set on either is seen through both.
        lockIcon = lockButton;
        unlockButton = findViewById(R.id.unlock_button);
        stretchButton = findViewById(R.id.stretch_button);
        cropButton = findViewById(R.id.crop_button);
        resetZoomButton = findViewById(R.id.reset_zoom_button);
        rotateButton = findViewById(R.id.rotate_button);
        landscapeButton = findViewById(R.id.landscape_button);
        portraitButton = findViewById(R.id.portrait_button);
        audioTrackButton = findViewById(R.id.ic_audio_tracks);
        popupButton = findViewById(R.id.popup_button);

        videoView.setOnPreparedListener(new AudioTrackPreparedListener(this));
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        pauseButton.setOnClickListener(new PlayPauseClickListener(this));
        videoSeekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));
        // The maximum is set before the progress so the current volume is clamped against the
        // stream's range rather than the bar's default.
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        lockButton.setOnClickListener(new LockControlsClickListener(this));
        landscapeButton.setOnClickListener(new LandscapeModeClickListener(this));
        portraitButton.setOnClickListener(new PortraitModeClickListener(this));
        popupButton.setOnClickListener(new FloatingViewClickListener(this));
        stretchButton.setOnClickListener(new FullscreenClickListener(this));
        bottomControls.setOnClickListener(new NoOpClickListener(this));
        topControls.setOnClickListener(new NoOpClickListener(this));
        // These six buttons are handled by this activity's onClick; every other control has its
        // own listener class.
        for (View v : new View[]{nextButton, replayButton, unlockButton, cropButton, resetZoomButton, audioTrackButton}) {
            v.setOnClickListener(this);
        }

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this));
        videoView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startBrightness = getWindow().getAttributes().screenBrightness;
                    // A negative window brightness means the window follows the system setting. In
                    // that case the system value on its 0 to 255 scale is converted to 0 to 1; for
                    // example, 204 gives 0.8. If the setting is missing, 128 is used.
                    if (startBrightness < 0) {
                        startBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
                    }
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // The bar is synced to the real volume on each touch, so changes made with the
                    // hardware keys are picked up before a volume scroll starts.
                    volumeSeekBar.setProgress(startVolume);
                }
                gestureDetector.onTouchEvent(event);
                // Taking the down event is what makes the moves that follow reach this listener.
                return true;
            }
        });

        // The list passed by VideoListAdapter may be empty: nothing to play.
        if (videos.isEmpty()) {
            finish();
            return;
        }
        loadVideo();
        // The simulated press runs PlayPauseClickListener just as a user tap would.
        playButton.performClick();
    }

    /**
     * Opens videos[position] and reads back its stored position, which the next play press
     * seeks to once.
     */
    private void loadVideo() {
        // position must be a valid index into videos; onCreate and the next button keep it within
        // range.
        currentMedia = videos.get(position);
        // Saved positions are stored by file path, so the same file resumes from any list it is
        // opened from.
        currentMedia.setPosition(MediaUtils.getSavedPosition(this, currentMedia.getPath()));
        resumeApplied = false;
        titleText.setText(currentMedia.getTitle());
        // Setting the path starts preparation; AudioTrackPreparedListener runs once the file is
        // ready.
        videoView.setVideoPath(currentMedia.getPath());
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // On the last video the button does nothing.
            if (position + 1 < videos.size()) {
                // The current playback is stopped before position moves and a new path is loaded.
                videoView.stopPlayback();
                position++;
                loadVideo();
                playButton.performClick();
            }
        } else if (v == replayButton) {
            // Seeks to the start, then reuses the play button's path to start playing again.
            videoView.seekTo(0);
            playButton.performClick();
        } else if (v == unlockButton) {
            controlsLocked = false;
            overlayLayout.setVisibility(View.VISIBLE);
            topControls.setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.GONE);
            for (View view : new View[]{lockButton, stretchButton, cropButton, zoomText, rotateButton, audioTrackButton,
                    infoOverlay, indicatorView, videoSeekBar, popupButton, playButton, nextButton, overlayLayout}) {
                view.setEnabled(true);
            }
            // Clearing the tag resets the lock button's stored state.
            lockIcon.setTag(null);
        } else if (v == cropButton) {
            // Scales the fitted video until it covers the parent; the negative margins centre the
            // overflow.
            View parent = (View) videoView.getParent();
            // For example, a 1920x1080 parent and a 1440x1080 view give ratios of 1.333 and 1.
            // Scale 1.333 gives 1920x1440, with side margins of 0 and top and bottom margins of
            // -180.
            float scale = Math.max((float) parent.getWidth() / videoView.getWidth(), (float) parent.getHeight() / videoView.getHeight());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.width = (int) (videoView.getWidth() * scale);
            params.height = (int) (videoView.getHeight() * scale);
            params.leftMargin = params.rightMargin = (parent.getWidth() - params.width) / 2;
            params.topMargin = params.bottomMargin = (parent.getHeight() - params.height) / 2;
            videoView.setLayoutParams(params);
            setZoom("Crop", false);
        } else if (v == resetZoomButton) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            // MATCH_PARENT with zero margins undoes a crop and returns the view to the parent's
            // size.
            params.width = params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.setMargins(0, 0, 0, 0);
            videoView.setLayoutParams(params);
            setZoom("Fit", true);
        } else if (v == audioTrackButton) {
            Dialog dialog = new Dialog(this);
            RadioGroup group = new RadioGroup(this);
            for (String name : audioTrackNames) {
                RadioButton rb = new RadioButton(this);
                rb.setText(name);
                group.addView(rb);
            }
            group.setOnCheckedChangeListener(new AudioTrackSelectListener(this, group, dialog));
            dialog.setOnDismissListener(new DialogDismissListener(this));
            dialog.setContentView(group);
            dialog.show();
        }
    }

    /**
     * Shows label in zoomText for 2000 ms and which scale buttons apply, as FullscreenClickListener
     * does.
     */
    private void setZoom(String label, boolean normal) {
        zoomText.setVisibility(View.VISIBLE);
        zoomText.setText(label);
        zoomText.postDelayed(new Runnable() {
            public void run() {
                zoomText.setVisibility(View.GONE);
            }
        }, 2000);
        stretchButton.setVisibility(normal ? View.VISIBLE : View.GONE);
        cropButton.setVisibility(normal ? View.VISIBLE : View.GONE);
        resetZoomButton.setVisibility(normal ? View.GONE : View.VISIBLE);
    }

    void onScrollStart() {
        // Cancels the overlay's pending hide so the controls don't vanish in the middle of a
        // scroll.
        overlayLayout.removeCallbacks(hideOverlayRunnable);
        infoOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Called on each scroll event past the threshold, so each moves by one second. Music stays
     * muted until ScrollStopChecker sees the scroll stop.
     */
    void seekByScroll(boolean forward) {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        // For example, at 65000 ms a forward step seeks to 66000 and a backward step to 64000.
        videoView.seekTo(videoView.getCurrentPosition() + (forward ? 1000 : -1000));
        seekTimeText.setVisibility(View.VISIBLE);
        // Each scroll event pushes the checker back by 1000 ms, so it runs only one second after
        // the last event.
        videoView.removeCallbacks(scrollStopChecker);
        videoView.postDelayed(scrollStopChecker, 1000);
    }

    /**
     * fraction is the scroll's height over the screen's since the finger went down, upward
     * positive. Mode 1 sets the brightness, mode 2 the volume; each is shown for 1000 ms.
     */
    void adjustByScroll(float fraction, int mode) {
        int percent;
        if (mode == 1) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Brightness is clamped between 0.01 and 1. For example, a start of 0.5 with fraction
            // 0.3 gives 0.8, shown as "Brightness 80%".
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + fraction));
            getWindow().setAttributes(lp);
            percent = (int) (lp.screenBrightness * 100);
            labelView.setText("Brightness " + percent + "%");
            labelView.setVisibility(View.VISIBLE);
            // Same debounce as seeking: each event restarts the 1000 ms hide timer.
            labelView.removeCallbacks(hideLabel);
            labelView.postDelayed(hideLabel, 1000);
        } else {
            // VolumeSeekListener sets the stream volume and shows it in volumeText; the bar
            // keeps the level between 0 and maxVolume.
            volumeSeekBar.setProgress(startVolume + Math.round(fraction * maxVolume));
            // Integer percentage of the clamped level. For example, a start of 5 with a maximum of
            // 15 and fraction 0.2 gives 5 + 3 = 8, and 8 * 100 / 15 = 53.
            percent = volumeSeekBar.getProgress() * 100 / maxVolume;
            volumeText.setVisibility(View.VISIBLE);
            volumeText.removeCallbacks(hideVolumeText);
            volumeText.postDelayed(hideVolumeText, 1000);
        }
        indicatorView.setProgress(percent);
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.removeCallbacks(hideIndicator);
        indicatorView.postDelayed(hideIndicator, 1000);
    }

    /**
     * Pixel size of the current display, which swaps width and height when the device rotates.
     */
    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the progress updates that onPause stopped.
        handler.postDelayed(progressUpdater, 10);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops progress updates while the activity is not in the foreground; onResume posts them
        // again.
        handler.removeCallbacks(progressUpdater);
    }
}
