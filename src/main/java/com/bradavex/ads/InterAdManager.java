/*
 * Chooses which interstitial ad to deliver and counts how often each has been shown. loadAd either
 * fetches a first ad, re-delivers the cached one, or switches to a random ad once its stored count
 * reaches refreshRate. The HTTP callbacks write their results into the package-private fields and
 * into the static ads list, which InterAdDialog also reads. Counters are kept in a private
 * preferences file, keyed by a fixed prefix plus the package name.
 */
package com.bradavex.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public final class InterAdManager {
    /**
     * Shared by all instances and by InterAdDialog. RandomAdCallback may replace it with a new
     * list, so a reference a listener kept can become outdated.
     */
    public static ArrayList<AdItem> ads = new ArrayList();
    // Impressions after which a random ad replaces the current one
    public static int refreshRate = 5;
    /**
     * Working copy of the current ad's stored counter; the callbacks read and write it too.
     */
    int impressionCount;
    AdListener listener = null;
    String packageName;
    private String clickCountUrl = "http://adservice.example/inter_adservice/updateclickcount_native.php";
    String name;
    private Context context;
    String imageUrl;
    String nativeImageUrl;
    String description;
    private String interAdUrl = "http://adservice.example/inter_adservice/interad.php";
    private String randomAdUrl = "http://adservice.example/inter_adservice/interad_random.php";
    /**
     * Set by loadAd and loadRandomAd; the callbacks use them, so one of these must run before any
     * response arrives.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public InterAdManager(Context context) {
        this.context = context;
    }

    public final void loadAd(Context context, String appPackage) {
        // Reset first so that a missing key below counts as 0. Example with refreshRate 5: a
        // stored 4 is delivered and saved as 5, and the next call reads 5 and asks for a random
        // ad. With no listener set, nothing is delivered and the count stays as it was.
        this.impressionCount = 0;
        this.context = context;
        this.prefs = this.context.getSharedPreferences("heli_inter_prefs", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        if (ads.isEmpty()) {
            RequestParams params = new RequestParams();
            params.put("packagename", appPackage);
            new AsyncHttpClient().post(this.interAdUrl, params, new FetchAdCallback(this));
            return;
        }
        if (this.prefs.contains("heli_key_" + ads.get(0).packageName)) {
            this.impressionCount = this.prefs.getInt("heli_key_" + ads.get(0).packageName, 0);
        }
        if (this.impressionCount >= refreshRate) {
            loadRandomAd(ads.get(0).packageName);
        } else if (this.listener != null) {
            this.listener.onAdsLoaded(ads);
            if (this.prefs.contains("heli_key_" + ads.get(0).packageName)) {
                this.impressionCount = this.prefs.getInt("heli_key_" + ads.get(0).packageName, 0);
                this.impressionCount++;
                this.editor.putInt("heli_key_" + ads.get(0).packageName, this.impressionCount);
                this.editor.commit();
                return;
            }
            this.editor.putInt("heli_key_" + ads.get(0).packageName, 0);
            this.editor.commit();
        }
    }

    public final void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Binds prefs and editor itself, so the random-ad callback has them even if loadAd never ran.
     * It uses the latest context from the constructor or loadAd.
     */
    public final void loadRandomAd(String currentPackage) {
        this.prefs = this.context.getSharedPreferences("heli_inter_prefs", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        RequestParams params = new RequestParams();
        params.put("packagename", currentPackage);
        new AsyncHttpClient().post(this.randomAdUrl, params, new RandomAdCallback(this));
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    final boolean isInstalled(String appPackage) {
        try {
            this.context.getPackageManager().getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void openStore(String appPackage) {
        RequestParams params = new RequestParams();
        params.put("packagename", appPackage);
        new AsyncHttpClient().post(this.clickCountUrl, params, new EmptyCallback(this));
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException e) {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }
}
