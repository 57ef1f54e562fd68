/*
 * Robolectric tests that drive the video player screen the way the lists start it: an intent
 * carries the video list, the chosen index and an optional START_FROM position. Each test builds
 * its rows with videos() and opens the activity through open(), which keeps the result in the
 * shared field a. The tests then play through the shadow VideoView by clicking controls, calling
 * its completion or prepared listener directly, or sending key and touch events. Saved positions
 * go through MediaUtils, so a value stored before open() is where the screen resumes.
 */
package app.braravio.videoplayer.player_video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.MediaRows;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.services.FloatingViewService;
import app.braravio.videoplayer.util.MediaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    /**
     * The list handed to the activity; setUp rebuilds it for every test, so positions set on its
     * items by store() never leak between tests.
     */
    private ArrayList<VideoItem> videos;
    /**
     * The activity last opened by open(); every helper below reads from it, so opening again
     * within a test points them all at the new screen.
     */
    private VideoViewActivity a;

    /** The two videos as the lists hand them over: title, duration and path of each row. */
    public static ArrayList<VideoItem> videos() {
        // Registers the fake media rows, then adds Beach (60000 ms) and Party (90000 ms); the
        // query sorts by _id, and every test relies on Beach landing at index 0 and Party at index
        // 1.
        MediaRows.register();
        MediaRows.add("Beach", "Movies", 60000, 1700000000, 1000);
        MediaRows.add("Party", "Movies", 90000, 1700000001, 1000);
        ArrayList<VideoItem> list = new ArrayList<>();
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "_id");
        // Only title, duration and _data are copied into each item; the other columns are ignored.
        while (c.moveToNext()) {
            VideoItem v = new VideoItem();
            v.setTitle(c.getString(c.getColumnIndex("title")));
            v.setDuration(c.getInt(c.getColumnIndex("duration")));
            v.setPath(c.getString(c.getColumnIndex("_data")));
            list.add(v);
        }
        c.close();
        return list;
    }

    @Before
    public void setUp() {
        // The field is static, so its value would carry over from an earlier test in the same JVM;
        // resetting it makes every test start from 0.
        VideoViewActivity.seekBarMaxSet = 0;
        videos = videos();
    }

    private VideoViewActivity open(int position, Integer startFrom) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("EXTRA_VIDEOS", videos).putExtra("EXTRA_POSITION", position);
        if (startFrom != null) {
            i.putExtra("START_FROM", startFrom);
        }
        ActivityController<VideoViewActivity> c = Robolectric.buildActivity(VideoViewActivity.class, i).create();
        // The shadow VideoView has no duration of its own, so it gets the item's duration between
        // create() and start(); the seek bar maximum checked later, 90000 for Party, comes from
        // this.
        shadowOf(c.get().videoView).setDuration(videos.get(position).getDuration());
        // Runs the rest of the lifecycle up to visible and stores the activity in a before
        // returning it.
        return a = c.start().postCreate(null).resume().visible().get();
    }

    private void store(int i, int ms) {
        videos.get(i).setPosition(ms);
        // Persists the position so that a later open(), or a switch to this video, resumes from
        // it.
        MediaUtils.savePosition(RuntimeEnvironment.getApplication(), videos.get(i));
    }

    private String title() {
        return ((TextView) a.findViewById(R.id.video_title)).getText().toString();
    }

    private ShadowVideoView video() {
        return shadowOf(a.videoView);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    /**
     * One D-pad right press moves the seek bar by its key increment, a twentieth of the maximum:
     * 90000 / 20 = 4500 for Party and 60000 / 20 = 3000 for Beach.
     */
    private void seekRight() {
        a.videoSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    private void swipe(float x, float y, float toX, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        // Each pair holds an action and a step. Step 0 is the DOWN at (x, y) at time t, and step 1
        // gives MOVE and UP at (toX, toY) 50 ms later, so one swipe is a single straight move.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            a.videoView.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1] * 50, e[0], e[1] == 0 ? x : toX, e[1] == 0 ? y : toY, 0));
        }
    }

    @Test
    public void opensOnTheVideoAndPlaysPausesAndSeeks() {
        open(1, null);
        assertEquals("Party", title());
        assertEquals(videos.get(1).getPath(), video().getVideoPath());
        assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
        assertEquals(View.VISIBLE, a.pauseButton.getVisibility());
        click(R.id.pause_button);
        assertFalse(a.videoView.isPlaying());
        click(R.id.play_button);
        assertTrue(a.videoView.isPlaying());
        assertEquals(90000, a.videoSeekBar.getMax());
        seekRight();
        assertEquals(4500, a.videoView.getCurrentPosition());
    }

    @Test
    public void nextResumesAtTheStoredPositionAndTheLastEndsWithReplay() {
        store(1, 7000);
        open(0, null);
        assertEquals(0, a.videoView.getCurrentPosition());
        // Calling the completion listener directly ends Beach; since a video follows it, the
        // screen loads Party and resumes it at its stored 7000.
        video().getOnCompletionListener().onCompletion(null);
        assertEquals(videos.get(1).getPath(), video().getVideoPath());
        assertEquals("Party", title());
        assertTrue(a.videoView.isPlaying());
        assertEquals(7000, a.videoView.getCurrentPosition());
        // Pausing first leaves the player not playing, as a finished player would be, before the
        // completion of the last video fires.
        a.videoView.pause();
        // Party is last in the list, so completion keeps it loaded, resets its saved position to 0
        // and shows replay and play instead of advancing.
        video().getOnCompletionListener().onCompletion(null);
        assertEquals(videos.get(1).getPath(), video().getVideoPath());
        assertEquals(0, MediaUtils.getSavedPosition(a, videos.get(1).getPath()));
        assertEquals(View.VISIBLE, a.replayButton.getVisibility());
        assertEquals(View.VISIBLE, a.playButton.getVisibility());
        click(R.id.replay_button);
        assertEquals(0, a.videoView.getCurrentPosition());
        assertTrue(a.videoView.isPlaying());
        assertEquals(View.GONE, a.replayButton.getVisibility());
    }

    @Test
    public void aFinishedVideoReplaysAndReopensFromTheStart() {
        open(1, null);
        // Seeking to 90000, Party's full duration, and idling lets posted work run while the
        // position sits at the end.
        a.videoView.seekTo(90000);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // A finished player no longer plays and reports its end as its position.
        a.videoView.pause();
        video().getOnCompletionListener().onCompletion(null);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Even though the player stood at its end, completion leaves 0 saved, which is why
        // reopening below starts from 0.
        assertEquals(0, MediaUtils.getSavedPosition(a, videos.get(1).getPath()));
        click(R.id.replay_button);
        assertEquals(0, a.videoView.getCurrentPosition());
        assertTrue(a.videoView.isPlaying());
        open(1, null);
        assertEquals(0, a.videoView.getCurrentPosition());
    }

    @Test
    public void withSwitchToNextVideoOffTheEndStaysOnTheVideo() {
        // With this static flag false, completion of Beach keeps Beach on screen and offers replay
        // rather than loading Party.
        BaseActivity.debugMode = false;
        open(0, null);
        video().getOnCompletionListener().onCompletion(null);
        assertEquals("Beach", title());
        assertEquals(View.VISIBLE, a.replayButton.getVisibility());
    }

    @Test
    public void theStoredPositionIsResumedOnceAndStartFromWinsOverIt() {
        store(0, 7000);
        open(0, null);
        // The 7000 stored for Beach is applied when the screen opens.
        assertEquals(7000, a.videoView.getCurrentPosition());
        seekRight();
        click(R.id.pause_button);
        click(R.id.play_button);
        // 7000 plus one key step of 3000 gives 10000; pausing and playing again does not jump back
        // to the stored 7000, so the stored value is applied only on opening.
        assertEquals(10000, a.videoView.getCurrentPosition());
        open(0, 3000);
        // START_FROM 3000 takes precedence over the stored position.
        assertEquals(3000, a.videoView.getCurrentPosition());
        // Once used, the extra is removed from the intent.
        assertFalse(a.getIntent().hasExtra("START_FROM"));
    }

    @Test
    public void lockDisablesTheControlsAndUnlockRestoresThem() {
        open(0, null);
        // Every view that must be disabled while locked and enabled again after unlocking.
        View[] controls = {a.lockButton, a.stretchButton, a.cropButton, a.zoomText, a.rotateButton, a.audioTrackButton,
                a.infoOverlay, a.indicatorView, a.videoSeekBar, a.popupButton, a.playButton, a.nextButton, a.overlayLayout};
        click(R.id.lock_button);
        assertEquals(View.GONE, a.overlayLayout.getVisibility());
        assertEquals(View.GONE, a.topControls.getVisibility());
        assertEquals(View.VISIBLE, a.unlockButton.getVisibility());
        for (View v : controls) {
            assertFalse(v.isEnabled());
        }
        click(R.id.unlock_button);
        assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, a.topControls.getVisibility());
        assertEquals(View.GONE, a.unlockButton.getVisibility());
        for (View v : controls) {
            assertTrue(v.isEnabled());
        }
    }

    @Test
    public void orientationAndZoomButtons() {
        open(0, null);
        click(R.id.landscape_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        click(R.id.portrait_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        click(R.id.stretch_button);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) a.videoView.getLayoutParams();
        // Stretch sets the video width to 1000 dp converted to pixels with the display density,
        // and labels the zoom 100%.
        assertEquals((int) (1000 * a.getResources().getDisplayMetrics().density), p.width);
        assertEquals("100%", a.zoomText.getText().toString());
        assertEquals(View.VISIBLE, a.resetZoomButton.getVisibility());
        // Reset zoom restores the MATCH_PARENT width and the Fit label and offers crop again;
        // cropping then hides stretch and shows reset once more.
        click(R.id.reset_zoom_button);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, p.width);
        assertEquals("Fit", a.zoomText.getText().toString());
        assertEquals(View.VISIBLE, a.cropButton.getVisibility());
        click(R.id.crop_button);
        assertEquals("Crop", a.zoomText.getText().toString());
        assertEquals(View.VISIBLE, a.resetZoomButton.getVisibility());
        assertEquals(View.GONE, a.stretchButton.getVisibility());
    }

    @Test
    public void audioTrackDialogHasOneRadioPerAudioTrack() {
        open(0, null);
        int[] selected = {-1};
        MediaFormat en = new MediaFormat();
        en.setString(MediaFormat.KEY_LANGUAGE, "en");
        // Four tracks: index 0 is video and indexes 1 to 3 are audio, of which only index 2
        // carries a language.
        TrackInfo[] tracks = {track(TrackInfo.MEDIA_TRACK_TYPE_VIDEO, new MediaFormat()),
                track(TrackInfo.MEDIA_TRACK_TYPE_AUDIO, new MediaFormat()),
                track(TrackInfo.MEDIA_TRACK_TYPE_AUDIO, en),
                track(TrackInfo.MEDIA_TRACK_TYPE_AUDIO, new MediaFormat())};
        // The anonymous MediaPlayer supplies these tracks and records the index passed to
        // selectTrack; handing it to the prepared listener is what makes the audio-track button
        // appear.
        video().getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public TrackInfo[] getTrackInfo() {
                return tracks;
            }

            @Override
            public void selectTrack(int index) {
                selected[0] = index;
            }
        });
        assertEquals(View.VISIBLE, a.audioTrackButton.getVisibility());
        click(R.id.ic_audio_tracks);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = (RadioGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Only the three audio tracks become radio buttons; the video track is skipped.
        assertEquals(3, group.getChildCount());
        // Tracks without a language are numbered in order among the unnamed ones, so indexes 1 and
        // 3 become #1 and #2, while "en" is shown by its display name.
        String[] names = {"Audio track #1", "English", "Audio track #2"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) group.getChildAt(i)).getText().toString());
        }
        group.getChildAt(1).performClick();
        // Radio 1 is the second audio track, which sits at index 2 of the player's full track list
        // because the video track at 0 still counts; picking it also closes the dialog.
        assertEquals(2, selected[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * TrackInfo has no public constructor, so it is built by reflection from a track type and a
     * format.
     */
    private static TrackInfo track(int type, MediaFormat format) {
        return ReflectionHelpers.callConstructor(TrackInfo.class,
                ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
    }

    @Test
    public void swipesSeekOrSetBrightnessAndVolumeByScreenHalf() {
        open(0, null);
        AudioManager am = a.audioManager;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        // A horizontal swipe of 100 px on the left half seeks forward, here to 1000 ms from 0.
        swipe(w / 4f, h / 2f, w / 4f + 100, h / 2f);
        assertEquals(1000, a.videoView.getCurrentPosition());
        // While the seek runs, the music stream is muted and the seek time text is shown.
        assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, a.seekTimeText.getVisibility());
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // An upward swipe of half the screen height on the right half; made right after seeking,
        // it leaves the volume unchanged.
        swipe(w * 3 / 4f, h * 3 / 4f, w * 3 / 4f, h / 4f);
        assertEquals(volume, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // After 1100 ms the mute is lifted and the seek text is hidden.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertFalse(am.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.GONE, a.seekTimeText.getVisibility());
        // The same swipe now raises the volume by half the maximum, rounded and capped at the
        // maximum. For example, with a maximum of 15 and a volume of 5, round(7.5) = 8 gives 13.
        swipe(w * 3 / 4f, h * 3 / 4f, w * 3 / 4f, h / 4f);
        assertEquals(Math.min(a.maxVolume, volume + Math.round(0.5f * a.maxVolume)), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // System brightness 51 of 255 is 0.2; an upward swipe of a quarter height on the left half
        // adds 0.25, giving 0.45 in the window attributes.
        Settings.System.putInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        swipe(w / 4f, h * 3 / 4f, w / 4f, h / 2f);
        assertEquals(0.2f + 0.25f, a.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    @Test
    public void popupStartsTheFloatingWindowOrAsksForTheOverlayPermission() {
        // Without overlay permission, popup opens the system overlay settings for this package and
        // the activity stays open.
        ShadowSettings.setCanDrawOverlays(false);
        open(1, 2500);
        click(R.id.popup_button);
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + a.getPackageName(), ask.getDataString());
        assertFalse(a.isFinishing());
        // Once drawing over other apps is allowed, popup hands the list, the index and the
        // position to FloatingViewService and finishes the activity.
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.popup_button);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), service.getComponent().getClassName());
        assertEquals(videos.get(1).getPath(), ((ArrayList<VideoItem>) service.getSerializableExtra("EXTRA_VIDEOS")).get(1).getPath());
        assertEquals(1, service.getIntExtra("EXTRA_POSITION", -1));
        // The player stands at the 2500 given as START_FROM, and that position goes with the
        // service intent.
        assertEquals(2500, service.getIntExtra("START_FROM", -1));
        assertTrue(a.isFinishing());
    }
}
