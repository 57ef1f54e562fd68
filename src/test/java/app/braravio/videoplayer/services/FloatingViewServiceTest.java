/*
 * Robolectric tests of the floating player service. start() sends the same extras the full screen
 * uses: the list, index 1 and START_FROM 2500. The tests then check the window added to the window
 * manager, play and pause, seeking, dragging and tapping the window, the hand-off back to
 * VideoViewActivity, and the cases that stop the service and remove its window. Touches go to the
 * view with id scroll inside the floating view, and the window position is read from its view
 * root.
 */
package app.braravio.videoplayer.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.player_video.VideoViewActivity;
import app.braravio.videoplayer.player_video.VideoViewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {

    /**
     * Filled for each test instance through VideoViewActivityTest.videos(), so Beach is at index 0
     * and Party at index 1.
     */
    private ArrayList<VideoItem> videos = VideoViewActivityTest.videos();
    private ServiceController<FloatingViewService> controller;
    private FloatingViewService s;

    private FloatingViewService start(ArrayList<VideoItem> list) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FloatingViewService.class)
                .putExtra("EXTRA_VIDEOS", list).putExtra("EXTRA_POSITION", 1).putExtra("START_FROM", 2500);
        // create() followed by one start command with start id 1; the controller is kept so a test
        // can send more commands or destroy the service.
        controller = Robolectric.buildService(FloatingViewService.class, i).create().startCommand(0, 1);
        return s = controller.get();
    }

    private List<View> windows() {
        // The views currently attached through the shadow window manager; the list is empty once
        // the window has been removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(s.getSystemService(WindowManager.class))).getViews();
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        s.floatingView.findViewById(R.id.scroll).dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void playsFromTheHandedPositionInAMovableWindow() {
        start(videos);
        assertTrue(windows().contains(s.floatingView));
        ShadowVideoView video = shadowOf(s.videoView);
        assertEquals(videos.get(1).getPath(), video.getVideoPath());
        assertEquals(2500, s.videoView.getCurrentPosition());
        assertTrue(s.videoView.isPlaying());
        // 01:30 is Party's 90000 ms taken from the list item, shown before the player itself
        // reports a duration.
        assertEquals("01:30", ((TextView) s.floatingView.findViewById(R.id.line1)).getText().toString());
        s.playPauseButton.performClick();
        assertFalse(s.videoView.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(s.playPauseButton.getDrawable()).getCreatedFromResId());
        s.playPauseButton.performClick();
        assertTrue(s.videoView.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(s.playPauseButton.getDrawable()).getCreatedFromResId());
        // Gives the player a duration and lets 150 ms of posted updates run, so the time text
        // shows 2500 ms as 00:02 and a key step becomes 90000 / 20 = 4500.
        video.setDuration(90000);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals("00:02", s.timeText.getText().toString());
        // 2500 + 4500 = 7000.
        s.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(7000, s.videoView.getCurrentPosition());

        // Dragging by (60, 30) from (100, 100) moves the window by the same amount, read by
        // reflection from the view root's window attributes.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 160, 130);
        touch(MotionEvent.ACTION_UP, 160, 130);
        WindowManager.LayoutParams lp = ReflectionHelpers.getField(s.floatingView.getViewRootImpl(), "mWindowAttributes");
        assertEquals(60, lp.x);
        assertEquals(30, lp.y);
        // A tap without movement, followed by 400 ms, toggles the controls and the play button:
        // the first tap hides them and the second shows them again.
        for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
            touch(MotionEvent.ACTION_DOWN, 100, 100);
            touch(MotionEvent.ACTION_UP, 100, 100);
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            assertEquals(visibility, s.controls.getVisibility());
            assertEquals(visibility, s.playPauseButton.getVisibility());
        }
        // After five seconds without touches, the shown controls hide again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, s.controls.getVisibility());

        // Opening the full player passes the current 7000 as START_FROM along with the same list
        // and index, and the service stops itself.
        s.floatingView.findViewById(R.id.open_full_video).performClick();
        Intent full = shadowOf(s).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(videos.get(1).getPath(), ((ArrayList<VideoItem>) full.getSerializableExtra("EXTRA_VIDEOS")).get(1).getPath());
        assertEquals(1, full.getIntExtra("EXTRA_POSITION", -1));
        assertEquals(7000, full.getIntExtra("START_FROM", -1));
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void closeTheEndOfTheVideoOrABadListStopItAndRemoveTheWindow() {
        // Three runs. Run 0 sends a second start command, which adds no second window, then
        // presses close; run 1 fires completion of Party, the last video; run 2 starts with an
        // empty list. Each run must stop the service, and destroy() must leave no window behind.
        for (int c = 0; c < 3; c++) {
            start(c == 2 ? new ArrayList<>() : videos);
            if (c == 0) {
                controller.startCommand(0, 2);
                assertEquals(Arrays.asList(s.floatingView), windows());
                s.floatingView.findViewById(R.id.close_btn).performClick();
            } else if (c == 1) {
                shadowOf(s.videoView).getOnCompletionListener().onCompletion(null);
            }
            assertTrue(shadowOf(s).isStoppedBySelf());
            controller.destroy();
            assertTrue(windows().isEmpty());
        }
    }
}
