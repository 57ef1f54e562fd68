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
    public static ArrayList<AdItem> ads = new ArrayList();
    // Impressions after which a random ad replaces the current one
    public static int refreshRate = 5;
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
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public InterAdManager(Context context) {
        this.context = context;
    }

    public final void loadAd(Context context, String str) {
        this.impressionCount = 0;
        this.context = context;
        this.prefs = this.context.getSharedPreferences("heli_inter_prefs", 0);
        this.editor = this.prefs.edit();
        String stringBuilder;
        StringBuilder append;
        if (ads.isEmpty()) {
            RequestParams wVar = new RequestParams();
            wVar.put("packagename", str);
            new AsyncHttpClient().post(this.interAdUrl, wVar, new FetchAdCallback(this));
            return;
        }
        StringBuilder stringBuilder2 = new StringBuilder("heli_key_");
        stringBuilder2.append(((AdItem) ads.get(0)).packageName);
        if (this.prefs.contains(stringBuilder2.toString())) {
            stringBuilder = "heli_key_";
            append = new StringBuilder();
            append.append(stringBuilder);
            append.append(((AdItem) ads.get(0)).packageName);
            this.impressionCount = this.prefs.getInt(append.toString(), 0);
        }
        if (this.impressionCount >= refreshRate) {
            loadRandomAd(((AdItem) ads.get(0)).packageName);
        } else if (this.listener != null) {
            this.listener.onAdsLoaded(ads);
            stringBuilder2 = new StringBuilder("heli_key_");
            stringBuilder2.append(((AdItem) ads.get(0)).packageName);
            if (this.prefs.contains(stringBuilder2.toString())) {
                stringBuilder = "heli_key_";
                append = new StringBuilder();
                append.append(stringBuilder);
                append.append(((AdItem) ads.get(0)).packageName);
                this.impressionCount = this.prefs.getInt(append.toString(), 0);
                this.impressionCount++;
                stringBuilder = "heli_key_";
                append = new StringBuilder();
                append.append(stringBuilder);
                append.append(((AdItem) ads.get(0)).packageName);
                this.editor.putInt(append.toString(), this.impressionCount);
                this.editor.commit();
                return;
            }
            StringBuilder stringBuilder3 = new StringBuilder("heli_key_");
            stringBuilder3.append(((AdItem) ads.get(0)).packageName);
            this.editor.putInt(stringBuilder3.toString(), 0);
            this.editor.commit();
        }
    }

    public final void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    public final void loadRandomAd(String str) {
        this.prefs = this.context.getSharedPreferences("heli_inter_prefs", 0);
        this.editor = this.prefs.edit();
        RequestParams wVar = new RequestParams();
        wVar.put("packagename", str);
        new AsyncHttpClient().post(this.randomAdUrl, wVar, new RandomAdCallback(this));
    }

    final boolean isInstalled(String str) {
        try {
            this.context.getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void openStore(String str) {
        RequestParams wVar = new RequestParams();
        wVar.put("packagename", str);
        new AsyncHttpClient().post(this.clickCountUrl, wVar, new EmptyCallback(this));
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
        } catch (ActivityNotFoundException e) {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + str)));
        }
    }
}
