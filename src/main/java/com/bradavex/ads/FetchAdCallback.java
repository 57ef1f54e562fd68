package com.bradavex.ads;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class FetchAdCallback extends JsonHttpResponseHandler {

    private InterAdManager manager;

    FetchAdCallback(InterAdManager istance) {
        super();
        this.manager = istance;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String str, Throwable th) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jSONObject) {
        try {
            if (jSONObject.getInt("status") == 1) {
                JSONObject jSONObject2 = jSONObject.getJSONArray("interads").getJSONObject(0);
                manager.packageName = jSONObject2.getString("app_package");
                manager.name = jSONObject2.getString("app_name");
                manager.description = jSONObject2.getString("app_desc");
                manager.imageUrl = jSONObject2.getString("app_img");
                manager.nativeImageUrl = jSONObject2.getString("app_img_native");
                manager.refreshRate = jSONObject2.getInt("refresh_rate");
                AdItem adItem = new AdItem();
                String str;
                StringBuilder stringBuilder2;
                // Count an impression for the fetched ad
                StringBuilder stringBuilder = new StringBuilder("heli_key_");
                stringBuilder.append(manager.packageName);
                if (manager.prefs.contains(stringBuilder.toString())) {
                    str = "heli_key_";
                    stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(str);
                    stringBuilder2.append(manager.packageName);
                    manager.impressionCount = manager.prefs.getInt(stringBuilder2.toString(), 0);
                    manager.impressionCount++;
                    str = "heli_key_";
                    stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(str);
                    stringBuilder2.append(manager.packageName);
                    manager.editor.putInt(stringBuilder2.toString(), manager.impressionCount);
                    manager.editor.commit();
                } else {
                    StringBuilder stringBuilder3 = new StringBuilder("heli_key_");
                    stringBuilder3.append(manager.packageName);
                    manager.editor.putInt(stringBuilder3.toString(), 0);
                    manager.editor.commit();
                }
                if (manager.impressionCount >= manager.refreshRate) {
                    manager.loadRandomAd(manager.packageName);
                    return;
                }
                adItem.packageName = manager.packageName;
                adItem.imageUrl = manager.imageUrl;
                adItem.nativeImageUrl = manager.nativeImageUrl;
                InterAdManager.ads.add(adItem);
                if (manager.listener != null) {
                    manager.listener.onAdsLoaded(InterAdManager.ads);
                    StringBuilder stringBuilder4 = new StringBuilder("heli_key_");
                    stringBuilder4.append(((AdItem) InterAdManager.ads.get(0)).packageName);
                    if (manager.prefs.contains(stringBuilder4.toString())) {
                        str = "heli_key_";
                        stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(str);
                        stringBuilder2.append(((AdItem) InterAdManager.ads.get(0)).packageName);
                        manager.impressionCount = manager.prefs.getInt(stringBuilder2.toString(), 0);
                        manager.impressionCount++;
                        str = "heli_key_";
                        stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(str);
                        stringBuilder2.append(((AdItem) InterAdManager.ads.get(0)).packageName);
                        manager.editor.putInt(stringBuilder2.toString(), manager.impressionCount);
                        manager.editor.commit();
                        return;
                    }
                    str = "heli_key_";
                    stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(str);
                    stringBuilder2.append(((AdItem) InterAdManager.ads.get(0)).packageName);
                    manager.editor.putInt(stringBuilder2.toString(), manager.impressionCount);
                    manager.editor.commit();
                }
            } else if (manager.listener != null) {
                AdListener adListener = manager.listener;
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
        if (manager.listener != null) {
            AdListener adListener = manager.listener;
        }
    }
}
