package com.bradavex.ads;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class RandomAdCallback extends JsonHttpResponseHandler {
    private InterAdManager manager;

    RandomAdCallback(InterAdManager interAdManager) {
        super();
        this.manager = interAdManager;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String str, Throwable th) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jSONObject) {
        try {
            if (jSONObject.getInt("status") == 1) {
                JSONObject jSONObject2 = jSONObject.getJSONArray("interads").getJSONObject(0);
                this.manager.packageName = jSONObject2.getString("app_package");
                this.manager.name = jSONObject2.getString("app_name");
                this.manager.description = jSONObject2.getString("app_desc");
                this.manager.imageUrl = jSONObject2.getString("app_img");
                this.manager.nativeImageUrl = jSONObject2.getString("app_img_native");
                AdItem adItem = new AdItem();
                // Skip ads for apps that are already installed
                if (this.manager.isInstalled(this.manager.packageName)) {
                    this.manager.loadRandomAd(this.manager.packageName);
                    return;
                }
                adItem.packageName = this.manager.packageName;
                adItem.imageUrl = this.manager.imageUrl;
                adItem.nativeImageUrl = this.manager.nativeImageUrl;
                InterAdManager.ads.add(adItem);
                if (!InterAdManager.ads.isEmpty()) {
                    InterAdManager.ads.remove(0);
                    InterAdManager.ads = new ArrayList();
                }
                InterAdManager.ads.add(adItem);
                if (this.manager.listener != null) {
                    this.manager.listener.onAdsLoaded(InterAdManager.ads);
                    StringBuilder stringBuilder = new StringBuilder("heli_key_");
                    stringBuilder.append(((AdItem) InterAdManager.ads.get(0)).packageName);
                    this.manager.editor.putInt(stringBuilder.toString(), 0);
                    this.manager.editor.commit();
                    String str = "heli_key_";
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(str);
                    stringBuilder2.append(((AdItem) InterAdManager.ads.get(0)).packageName);
                    this.manager.impressionCount = this.manager.prefs.getInt(stringBuilder2.toString(), 0);
                }
            } else if (this.manager.listener != null) {
                AdListener adListener = this.manager.listener;
                if (adListener != null) {
                    jSONObject.getString("message");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        if (this.manager.listener != null) {
            AdListener adListener = this.manager.listener;
        }
    }
}
