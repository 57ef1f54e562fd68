/*
 * Start screen that sets up ads and promotion lists. onCreate initialises StartApp and asks for
 * storage and camera permissions. When AppConfig.adsEnabled is true it loads top and bottom
 * banners, a StartApp native ad and an AdMob interstitial. It also registers a receiver for
 * ACTION_CLOSE, reports the first launch to a counter service, and wires the share, start and
 * more-apps buttons. The static lists trendingApps and nativeAds are shared across the package;
 * the static access$ helpers show them in horizontal RecyclerViews, open store pages and show the
 * terms dialog.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braravio.videoplayer.app.MediaItem;
import app.braravio.videoplayer.app.MyApp;
import app.privacy.policy.PolicyDialog;

import com.bradavex.ads.InterAdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class TapToStartActivity extends AppCompatActivity {

    /**
     * Both are set to this in onCreate and are null before it; loadTrendingApps, access$1800 and
     * the RecyclerView helpers go through context, so they need onCreate to have run.
     */
    Context context;
    Activity activity;
    /**
     * Package-wide static list. OpenUrlClickListener and access$2400 read index 11, so they need
     * at least twelve entries; otherwise they end up in their catch blocks.
     */
    public static ArrayList<MediaItem> trendingApps;
    /**
     * Static list shown by access$3200 through TrendingAdapter; like trendingApps it lives for the
     * whole process, not per activity instance.
     */
    public static ArrayList<AppItem> nativeAds;
    /**
     * Boolean key in the package-named preferences file; it becomes true once the first-launch
     * report in onCreate has been attempted.
     */
    private static String installPrefKey = "install_pref_max";

    static {
        trendingApps = new ArrayList<>();
        nativeAds = new ArrayList<>();
    }

    private LinearLayout tapToStartButton;
    private LinearLayout moreAppsButton;
    private LinearLayout shareAppButton;
    ImageView heliImage;
    InterstitialAd interstitialAd;
    LinearLayout trendingLayout;
    TextView trendingTitle;
    RelativeLayout localAdLayout;
    String statusText;
    LinearLayout nativeAdLayout;
    /**
     * Registered in onCreate and unregistered in onDestroy; the reference is kept so that the same
     * instance gets unregistered.
     */
    private CloseReceiver closeReceiver;
    private AdView adViewTop;
    private AdView adViewBottom;
    private AsyncHttpClient trendingClient = new AsyncHttpClient();
    RecyclerView trendingRecyclerView, adRecyclerView;
    /**
     * Separate client used only for the first-launch download report.
     */
    private AsyncHttpClient downloadCountClient = new AsyncHttpClient();
    InterAdManager nativeAdLoader;
    /**
     * Only ever set to true, and only by access$1900.
     */
    boolean adReady;
    /**
     * Built during field initialization with this activity; onBackPressed calls a on it.
     */
    private com.startapp.android.publish.adsCommon.i backPressAd = new com.startapp.android.publish.adsCommon.i(this);
    com.startapp.android.publish.ads.e.h nativeAdManager;
    /**
     * Holds the ad whose a method freeAppClick calls; it stays null until assigned outside this
     * class's shown code.
     */
    com.startapp.android.publish.ads.e.a_2 freeAppAd;
    ImageView freeAppImage;
    TextView freeAppText;
    int clickCount;
    private com.startapp.android.publish.adsCommon.b.c_2 nativeAdListener;

    /**
     * Field initializers such as backPressAd run before this body. nativeAdListener is created
     * here and later passed to nativeAdManager in onCreate, so it exists before onCreate runs.
     */
    public TapToStartActivity() {
        new AsyncHttpClient();
        nativeAdManager = new com.startapp.android.publish.ads.e.h(this);
        freeAppAd = null;
        freeAppImage = null;
        freeAppText = null;
        clickCount = 0;
        nativeAdListener = new NativeAdListener(this);
    }

    /**
     * Opens the store listing for packageName. It first tries the market scheme, which needs an
     * installed store app; on ActivityNotFoundException it opens the web details page with the
     * same package id instead.
     */
    static void access$1800(TapToStartActivity activity, String name, String packageName) {
        try {
            activity.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ignored) {
            activity.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sets adReady to true and returns true, whatever value ready holds.
     */
    static boolean access$1900(TapToStartActivity activity, boolean ready) {
        activity.adReady = true;
        return true;
    }

    /**
     * Builds and shows the terms dialog, passing AppConfig.privacyPolicyUrl for both URL
     * parameters, with SplashPolicyListener taking the user's answer. Lines appear in the order
     * they are added. Any exception during setup or show is caught and dropped, so on failure no
     * dialog appears and the listener is never called.
     */
    static void access$2300(TapToStartActivity activity) {
        try {
            PolicyDialog dialog = new PolicyDialog(activity, AppConfig.privacyPolicyUrl, AppConfig.privacyPolicyUrl);
            dialog.setListener(new SplashPolicyListener(activity));
            dialog.addLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            dialog.addLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            dialog.addLine("1. Your prior permission.");
            dialog.addLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            dialog.addLine("3. By requests from public and governmental authorities.");
            dialog.addLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
            dialog.addLine("Privacy Policy Changes.");
            dialog.addLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            // The title colour is a fixed dark grey; the accent comes from the app's colorAccent
            // resource, so it follows the theme.
            dialog.setTitleColor(Color.parseColor("#222222"));
            dialog.setAccentColor(ContextCompat.getColor(activity, R.color.colorAccent));
            dialog.setTitle("Terms of Service");
            dialog.setTerms("If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.");
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * InterstitialAd.loadAd throws IllegalStateException when no ad unit id is set, so this is
     * only called after onCreate has set the unit id, which happens only when ads are enabled.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Same terms dialog as access$2300, except that both URLs are getPageUrl of trendingApps entry
     * 11 and TapPolicyListener receives the answer. With fewer than twelve entries, get throws
     * IndexOutOfBoundsException, the catch swallows it, and no dialog is shown.
     */
    static void access$2400(TapToStartActivity activity) {
        try {
            PolicyDialog dialog = new PolicyDialog(activity, ((MediaItem) trendingApps.get(11)).getPageUrl(),
                    ((MediaItem) trendingApps.get(11)).getPageUrl());
            dialog.setListener(new TapPolicyListener(activity));
            dialog.addLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            dialog.addLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            dialog.addLine("1. Your prior permission.");
            dialog.addLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            dialog.addLine("3. By requests from public and governmental authorities.");
            dialog.addLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
            dialog.addLine("Privacy Policy Changes.");
            dialog.addLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            dialog.setTitleColor(Color.parseColor("#222222"));
            dialog.setAccentColor(ContextCompat.getColor(activity, R.color.colorAccent));
            dialog.setTitle("Terms of Service");
            dialog.setTerms("If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.");
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes the local-ad area visible. Only when trendingApps has entries does it bind
     * ad_recycle_view to a TapToStartAdapter, with AdItemClickListener for taps. An empty list
     * leaves the area visible but unpopulated.
     */
    static void access$2500(TapToStartActivity activity) {
        activity.localAdLayout.setVisibility(View.VISIBLE);
        if (trendingApps != null && trendingApps.size() > 0) {
            activity.adRecyclerView = (RecyclerView) activity.findViewById(R.id.ad_recycle_view);
            activity.adRecyclerView.setHasFixedSize(true);
            activity.adRecyclerView.setLayoutFrozen(true);
            // Span count 1 with orientation 0 (RecyclerView.HORIZONTAL) gives a single horizontal
            // row; setHasFixedSize above tells the view that its size does not depend on adapter
            // contents.
            GridLayoutManager manager = new GridLayoutManager(activity, 1);
            manager.setOrientation(0);
            activity.adRecyclerView.setLayoutManager(manager);
            TapToStartAdapter adapter = new TapToStartAdapter(activity, activity.context);
            activity.adRecyclerView.setAdapter(adapter);
            ItemClickSupport.from(activity.adRecyclerView).setOnItemClickListener(new AdItemClickListener(activity));
        }
    }

    /**
     * Counterpart of access$2500 for nativeAds. It shows the trending header and layout, then
     * binds ad_recycle_view_trending to a TrendingAdapter over nativeAds with
     * TrendingItemClickListener. The header becomes visible even when the list is empty.
     */
    static void access$3200(TapToStartActivity activity) {
        activity.trendingLayout.setVisibility(View.VISIBLE);
        activity.trendingTitle.setVisibility(View.VISIBLE);
        if (nativeAds != null && nativeAds.size() > 0) {
            activity.trendingRecyclerView = (RecyclerView) activity.findViewById(R.id.ad_recycle_view_trending);
            activity.trendingRecyclerView.setHasFixedSize(true);
            activity.trendingRecyclerView.setLayoutFrozen(true);
            GridLayoutManager manager = new GridLayoutManager(activity, 1);
            manager.setOrientation(0);
            activity.trendingRecyclerView.setLayoutManager(manager);
            TrendingAdapter adapter = new TrendingAdapter(activity, activity.context, nativeAds);
            activity.trendingRecyclerView.setAdapter(adapter);
            ItemClickSupport.from(activity.trendingRecyclerView).setOnItemClickListener(new TrendingItemClickListener(activity));
        }
    }

    /**
     * Posts this app's package name as the packagename form field, and AppListResponseHandler
     * handles the reply. It reads context, so it can only be called after onCreate.
     */
    public final void loadTrendingApps() {
        RequestParams params = new RequestParams();
        params.put("packagename", this.context.getPackageName());
        this.trendingClient.post("http://trends.example/trending_data/service/trending_app.php", params, new AppListResponseHandler(this));
    }

    /**
     * Does nothing until the native ad listener has stored an ad in freeAppAd.
     */
    public void freeAppClick(View view) {
        if (this.freeAppAd != null) {
            this.freeAppAd.a(this);
        }
    }

    /**
     * Does not call super.onBackPressed, so this method never closes the screen itself; it hands
     * backPressAd.a a null first argument and an ExitAdEventListener for this activity.
     */
    @Override
    public void onBackPressed() {
        this.backPressAd.a(null, new ExitAdEventListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
        // setContentView, which is why this comes first.
        requestWindowFeature(1);
        com.startapp.android.publish.adsCommon.b_2.a(this, AppConfig.startAppId, new com.startapp.android.publish.adsCommon.g(), true);
        setContentView(R.layout.taptostartactivity);
        com.startapp.android.publish.adsCommon.i.b(this);
        // Assigned before anything below reads them; the permission check and the first-launch
        // preferences both use context.
        this.context = this;
        this.activity = this;
        try {
            // The check runs only when SDK_INT is 22 or higher; 0 in the comparisons below is
            // PackageManager.PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT > 21) {
                int storagePermission = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
                int cameraPermission = ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA");
                // Asks while either permission is still missing
                if (storagePermission != 0 || cameraPermission != 0) {
                    // Request code 1. onRequestPermissionsResult receives the answer and does
                    // nothing with it, so the screen continues whether or not the user grants.
                    ActivityCompat.requestPermissions(this.activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
                }
            }
        } catch (Exception ignored) {
        }
        // With ads disabled, freeAppImage and freeAppText stay null and nativeAdManager is never
        // asked for an ad.
        if (AppConfig.adsEnabled) {
            this.adViewBottom = (AdView) findViewById(R.id.adView1);
            this.adViewBottom.loadAd(new AdRequest.Builder().build());
            this.freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
            this.freeAppText = (TextView) findViewById(R.id.txtFreeApp);
            if (this.freeAppText != null) {
                this.freeAppText.setText("Loading Native Ad...");
            }
            // nativeAdListener, built in the constructor, is passed as the callback for this
            // request.
            this.nativeAdManager.a(new com.startapp.android.publish.ads.e.g().a(1).a(true).b(2), this.nativeAdListener);
        }
        try {
            findViewById(R.id.start_btn);
            // From here on, ACTION_CLOSE broadcasts reach CloseReceiver; onDestroy unregisters it
            // so that the activity is not leaked through the receiver.
            IntentFilter intentFilter = new IntentFilter("ACTION_CLOSE");
            this.closeReceiver = new CloseReceiver(this);
            registerReceiver(this.closeReceiver, intentFilter);
            ((MyApp) getApplication()).loadAds(new TapToStartCallback(this));
            // Uses a file named after the package, not the default preferences file that
            // TabSelectListener writes.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            boolean installed = sharedPreferences.getBoolean(installPrefKey, false);
            // The flag is written before the request is sent, so the report is attempted at most
            // once per install, even if the post fails.
            if (!installed) {
                sharedPreferences.edit().putBoolean(installPrefKey, true).apply();
            }
            // Reports the download only on the first launch
            if (!installed) {
                RequestParams params = new RequestParams();
                params.put("packagename", this.context.getPackageName());
                // The packagename form field identifies the app, and UpdateCounterResponseHandler
                // handles the reply.
                this.downloadCountClient.post("http://counter.example/prank_adservice/updatedownloadcount.php", params, new UpdateCounterResponseHandler(this));
            }
        } catch (Exception ignored) {
        }
        // The top banner has its own try block, so a failure here does not skip the interstitial
        // and layout setup below.
        if (AppConfig.adsEnabled) {
            try {
                this.adViewTop = (AdView) findViewById(R.id.adView);
                this.adViewTop.loadAd(new AdRequest.Builder().build());
            } catch (Exception ignored) {
            }
        }
        // Created even when ads are off, so the field is never null; the unit id, listener and
        // first load are only set up when ads are enabled.
        this.interstitialAd = new InterstitialAd(this);
        if (AppConfig.adsEnabled) {
            this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            this.interstitialAd.setAdListener(new TapInterstitialAdListener(this));
            loadInterstitialAd();
        }
        this.trendingLayout = (LinearLayout) findViewById(R.id.ll_trending);
        this.trendingTitle = (TextView) findViewById(R.id.txt_tredingapp);
        this.localAdLayout = (RelativeLayout) findViewById(R.id.ll_localad);
        // These three start hidden; access$3200 and access$2500 reveal them when called.
        this.trendingLayout.setVisibility(View.GONE);
        this.trendingTitle.setVisibility(View.GONE);
        this.localAdLayout.setVisibility(View.GONE);
        this.shareAppButton = (LinearLayout) findViewById(R.id.btn_shareapp);
        this.shareAppButton.setOnClickListener(new ShareClickListener(this));
        this.tapToStartButton = (LinearLayout) findViewById(R.id.btn_taptostart);
        // The start button gets SkipAdClickListener and the more-apps button gets
        // OpenLinkClickListener; both receive this activity.
        this.tapToStartButton.setOnClickListener(new SkipAdClickListener(this));
        this.moreAppsButton = (LinearLayout) findViewById(R.id.btn_moreapp);
        this.moreAppsButton.setOnClickListener(new OpenLinkClickListener(this));
        this.heliImage = (ImageView) findViewById(R.id.heli_native);
        this.nativeAdLayout = (LinearLayout) findViewById(R.id.nativad_hels);
        // Starts hidden, and onCreate itself never makes it visible.
        this.nativeAdLayout.setVisibility(View.GONE);
        try {
            // Any exception while creating or loading the InterAdManager skips the rest of this
            // block, including heliImage's click listener, so heliImage then has no click handler.
            this.nativeAdLoader = new InterAdManager(getApplicationContext());
            this.nativeAdLoader.setListener(new TapToStartLoadCallback(this));
            this.nativeAdLoader.loadAd(this, "app.braravio.videoplayer");
            this.heliImage.setOnClickListener(new AdClickListener(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreate; the same closeReceiver instance has to be passed
        // here.
        unregisterReceiver(this.closeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Results of the permission request made in onCreate arrive here and are not acted on; super
     * is not called.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }
}
