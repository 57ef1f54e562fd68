/*
 * Tests the main screen's tabs, its terms dialog, the network calls that follow acceptance, and
 * the gift button. AsyncTask work is captured in a list instead of being run. runTasks then points
 * the activity at a local HTTP server and runs that work. The server records each request path and
 * answers the ads list from a queue. Stored preferences carry over between the two activities
 * built in one test, which is how the second start skips both the dialog and the install count.
 */
package app.braravio.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.braravio.videoplayer.app.MediaItem;
import app.braravio.videoplayer.app.SettingsActivity;
import app.braravio.videoplayer.ui.CategoriesFragment;
import app.braravio.videoplayer.ui.AllVideosFragment;
import app.braravio.videoplayer.ui.SearchFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runnables that the overridden AsyncTask executor receives instead of running them.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    /**
     * Written on the server's handler thread and read by the test thread, hence a thread-safe
     * list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() {
        MediaRows.register();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        TapToStartActivity.trendingApps = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // Restores the default executor so the capture doesn't carry into other tests.
        ShadowPausedAsyncTask.overrideExecutor(null);
        if (server != null) {
            server.stop(0);
        }
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps a tab, runs the posted work, then checks the toolbar title and the class of the
     * fragment now in the container.
     */
    private static void tap(MainActivity activity, int tab, String title, Class<?> fragment) {
        ((ViewGroup) activity.findViewById(R.id.tl_3)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(title, activity.toolbar.getTitle().toString());
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void tabsSwitchTitleAndScreen() {
        MainActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.tl_3);
        assertEquals(4, tabs.getChildCount());
        assertEquals("Folder", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("All Video", activity.toolbar.getTitle().toString());
        assertEquals(AllVideosFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        tap(activity, 1, "Folder", CategoriesFragment.class);
        tap(activity, 2, "Search", SearchFragment.class);
        // The settings tab starts an activity with FLAG_ACTIVITY_CLEAR_TOP instead of swapping the
        // fragment, so it is checked here rather than through tap().
        tabs.getChildAt(3).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        tap(activity, 0, "All Video", AllVideosFragment.class);
    }

    private void runTasks(MainActivity activity) {
        activity.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Iterates over a copy because a running task can queue more; any queued that way are
        // dropped by the clear below.
        for (Runnable task : new ArrayList<>(tasks)) {
            task.run();
        }
        tasks.clear();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void acceptedTermsFetchPromotedListAndCountFirstInstallOnce() throws Exception {
        // Port 0 binds any free port; runTasks reads the real port back to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            calls.add(path);
            // Each ads-list request takes the next queued answer; every other path gets an empty
            // body.
            byte[] body = (path.endsWith("getalladsnew.php") ? answers.remove(0) : "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String app = "{\"app_name\":\"A\",\"package_name\":\"a.b\",\"app_icon\":\"i\"}";
        // First answer: success 1, with three full entries and one that holds only a name. Second
        // answer: success 0.
        answers.add("{\"success\":1,\"data\":[" + app + "," + app + ",{\"app_name\":\"C\"}," + app + "]}");
        answers.add("{\"success\":0,\"data\":[" + app + "]}");

        MainActivity first = start();
        runTasks(first);
        // Before acceptance, the queued tasks make no requests at all.
        assertTrue(calls.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.policyAccept).performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app.braravio.videoplayer", 0)
                .getBoolean("install_pref_vd", false));
        runTasks(first);
        // The first accepted start reports the install and then fetches the list; the list ends
        // with two items, the second being a full entry.
        assertEquals(Arrays.asList("/updatedownloadcount.php", "/getalladsnew.php"), calls);
        assertEquals(1, first.successFlag);
        assertEquals(2, first.appList.size());
        AppItem promoted = (AppItem) first.appList.get(1);
        assertEquals("A a.b i", promoted.appName + " " + promoted.packageName + " " + promoted.iconUrl);

        calls.clear();
        // Stored acceptance keeps the dialog hidden and the stored install flag skips the count,
        // so only the list is fetched; success 0 leaves the list empty.
        MainActivity second = start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        runTasks(second);
        assertEquals(Arrays.asList("/getalladsnew.php"), calls);
        assertEquals(0, second.successFlag);
        assertTrue(second.appList.isEmpty());
    }

    @Test
    public void declinedTermsFinish() {
        MainActivity activity = start();
        int queued = tasks.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.policyDecline).performClick();
        assertTrue(activity.isFinishing());
        // Declining finishes the screen without queuing further background work.
        assertEquals(queued, tasks.size());
    }

    @Test
    public void giftOpensLinkOfEntry11OrToasts() {
        MainActivity activity = start();
        activity.findViewById(R.id.helsy_gift).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        // Twelve entries make index 11 exist; the gift button opens that entry's link, while an
        // empty list gives the connection toast seen above.
        for (int i = 0; i < 12; i++) {
            MediaItem item = new MediaItem();
            ReflectionHelpers.setField(item, "moreApps", "https://apps.example/" + i);
            TapToStartActivity.trendingApps.add(item);
        }
        activity.findViewById(R.id.helsy_gift).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/11", open.getDataString());
    }
}
