/*
 * Shows an exit-confirmation screen with a banner ad, a native ad slot, a grid of promoted apps
 * and Yes/No buttons. onCreate builds everything: ad views and ad listeners only when
 * AppConfig.adsEnabled is set, and the grid only when MyApp.appList has entries. onResume then
 * asks InterAdManager for an ad each time the screen comes to the front. Yes clears
 * TapToStartActivity.nativeAds and broadcasts "ACTION_CLOSE" before finishing, while No only
 * finishes. Back presses are ignored, so the buttons are the only way out.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.braravio.videoplayer.app.MyApp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradavex.ads.InterAdDialog;
import com.bradavex.ads.InterAdManager;

public class AdViewExitActivity extends Activity implements View.OnClickListener {

    private AdView adView;
    /**
     * Package-visible so that helper listener classes in this package built with this activity can
     * reach these fields.
     */
    InterAdDialog promoLoader;
    private InterAdManager adLoader;
    private RecyclerView adRecyclerView;
    /**
     * Set to this activity in onCreate, so openPlayStore works only after onCreate has run.
     */
    Context context;

    {
        // Created only for its side effects; the instance is not kept.
        new com.startapp.android.publish.adsCommon.i(this);
    }

    com.startapp.android.publish.ads.e.h nativeAdLoader = new com.startapp.android.publish.ads.e.h(
            this);
    com.startapp.android.publish.ads.e.a_2 nativeAd = null;

    ImageView freeAppImage = null;
    TextView freeAppText = null;

    /**
     * Does nothing until nativeAd has been assigned; it starts as null.
     */
    public void freeAppClick(View v) {
        if (nativeAd != null) {
            nativeAd.a(AdViewExitActivity.this);
        }
    }

    private com.startapp.android.publish.adsCommon.b.c_2 nativeAdListener = new NativeAdLoadListener(this);

    private CardView yesButton;
    private CardView noButton;

    void openPlayStore(String appName, String packageName) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            // No store app installed: open the store page in a browser instead
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Left empty, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                TapToStartActivity.nativeAds.clear();
                Intent i = new Intent("ACTION_CLOSE");
                this.sendBroadcast(i);
                // falls through: closing the app also finishes this screen
            case R.id.btn_no:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);
        context = this;
        // Both the banner and the native ad slot are set up only behind this flag; with ads off
        // these views are never looked up or loaded.
        if (AppConfig.adsEnabled) {
            adView = (AdView) findViewById(R.id.adView1);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
            freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
            freeAppText = (TextView) findViewById(R.id.txtFreeApp);
            // findViewById returns null when the layout has no txtFreeApp view, and this guard
            // skips the placeholder text in that case.
            if (freeAppText != null) {
                freeAppText.setText("Loading Native Ad...");
            }

            nativeAdLoader.a(
                    new com.startapp.android.publish.ads.e.g().a(1).a(true).b(2),
                    nativeAdListener);
        }

        // Any exception thrown below is caught and dropped. Setup then stops at that point, so,
        // for example, a failure building the grid leaves the Yes/No buttons without listeners.
        try {

            // A null or empty app list skips the grid entirely, and the RecyclerView keeps its
            // layout defaults.
            if (MyApp.appList != null && MyApp.appList.size() > 0) {
                adRecyclerView = (RecyclerView) findViewById(R.id.ad_inter_recycle_view);
                adRecyclerView.setHasFixedSize(true);
                // A frozen layout stops the four-column grid from scrolling or re-laying out after
                // it is first filled.
                adRecyclerView.setLayoutFrozen(true);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                adRecyclerView.setLayoutManager(gridLayoutManager);

                ExitAdapter adapter = new ExitAdapter(this, context);
                adRecyclerView.setAdapter(adapter);
                ItemClickSupport.from(adRecyclerView).setOnItemClickListener(new ExitItemClickListener(this));
            }

            // Both managers are always created, but their listeners are attached only when ads are
            // enabled.
            adLoader = new InterAdManager(getApplicationContext());
            promoLoader = new InterAdDialog(this);

            if (AppConfig.adsEnabled) {
                adLoader.setListener(new ExitAdLoadCallback(this));
                promoLoader.setListener(new ExitAdNoopCallback(this));
            }

            yesButton = (CardView) findViewById(R.id.btn_yes);
            noButton = (CardView) findViewById(R.id.btn_no);

            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);


        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and depends on adLoader having been created in onCreate.
        adLoader.loadAd(getApplicationContext(), "app.braravio.videoplayer");
    }
}
