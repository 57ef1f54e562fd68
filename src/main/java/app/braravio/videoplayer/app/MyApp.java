/*
 * Application object that runs before any activity. It publishes itself as a static instance,
 * copies saved preferences into BaseActivity's static flags, and starts the ads SDK and push
 * notifications. It also keeps a thread-safe map from track id to source. It fetches the
 * promoted-app list with an async POST, and AdsResponseHandler writes the reply back into
 * adStatus, the static appList and adListener's callbacks.
 */
package app.braravio.videoplayer.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.Model.PrefKeys;
import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.util.ThumbnailCache;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class MyApp extends Application {

    private static MyApp instance;

    private ThumbnailCache appHelper;

    /**
     * Keyed by track id or hash; ConcurrentHashMap rejects null keys and values with
     * NullPointerException.
     */
    private ConcurrentHashMap<String, String> tracks;

    public static ArrayList<MediaItem> appList = new ArrayList<MediaItem>();
    int adStatus;
    /**
     * Replaced on each loadAds call, and the handler reads it only when a reply arrives, so a
     * later call also redirects an earlier pending reply.
     */
    AdsCallback adListener;
    private AsyncHttpClient client = new AsyncHttpClient();

    public MyApp() {
        tracks = new ConcurrentHashMap<String, String>();
    }

    public static MyApp getInstance() {
        return instance;
    }


    public final ThumbnailCache getAppHelper() {
        return appHelper;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        appHelper = new ThumbnailCache(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        BaseActivity.fullscreenEnabled = preferences.getBoolean("main_video_viewer", true);
        BaseActivity.debugMode = preferences.getBoolean("switch_to_next_video", true);
        BaseActivity.portraitLocked = preferences.getBoolean("portrait_mode_off", false);
        BaseActivity.keepScreenOn = preferences.getBoolean("sleep_mode_off", false);
        final String PREFS_NAME = PrefKeys.SEARCH_ORDERS_PREF;
        BaseActivity.orientationMode = PreferenceManager.getDefaultSharedPreferences(this).getInt(PREFS_NAME, 0);
        // The layout list stores its index as text, so "2" becomes scrollState 2; the default "0"
        // selects the plain list layout.
        BaseActivity.scrollState = Integer.valueOf(preferences.getString("layout", "0"));
        // Any exception from SDK setup is swallowed so startup continues, but a throw from the ads
        // call skips the notification setup that follows it.
        try {
            String appId = getString(R.string.admob_application_id);
            MobileAds.initialize(this, appId);
            //OneSignal
            OneSignal.startInit(this)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init();
        } catch (Exception ex) {
        }
    }

    public final void addTrack(String hash, String path) {
        // The first path stored for a hash wins; later calls with the same hash change nothing.
        tracks.putIfAbsent(hash, path);
    }

    public final void addTrack(Track track) {
        tracks.putIfAbsent(track.getTrackId(), track.getSource());
    }

    public final boolean containsTrack(Track track) {
        return tracks.containsKey(track.getTrackId());
    }

    public final void clearTracks() {
        tracks.clear();
    }

    public final void removeTrack(String hash) {
        // Concatenation turns a null hash into the string "null", so remove never receives a null
        // key.
        tracks.remove("" + hash);
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load.
        MultiDex.install(this);
    }

    // Requests the list of promoted apps for this package
    public final void loadAds(AdsCallback adListener) {
        this.adListener = adListener;

        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());

        client.post("https://ads.example/prank_adservice/getalladsnew.php", params, new AdsResponseHandler(MyApp.this));
    }


}
