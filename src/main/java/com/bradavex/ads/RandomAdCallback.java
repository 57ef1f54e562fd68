/*
 * Handles the random-ad request made by InterAdManager.loadRandomAd. On status 1 it copies the
 * first "interads" entry into the manager and asks again if that app is installed. Otherwise it
 * makes the ad the only entry of InterAdManager.ads and, when a listener is set, delivers the list
 * and resets that ad's counter. Unlike FetchAdCallback, it leaves refreshRate unchanged.
 */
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
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            if (response.getInt("status") == 1) {
                JSONObject ad = response.getJSONArray("interads").getJSONObject(0);
                this.manager.packageName = ad.getString("app_package");
                this.manager.name = ad.getString("app_name");
                this.manager.description = ad.getString("app_desc");
                this.manager.imageUrl = ad.getString("app_img");
                this.manager.nativeImageUrl = ad.getString("app_img_native");
                AdItem adItem = new AdItem();
                // Skip ads for apps that are already installed
                if (this.manager.isInstalled(this.manager.packageName)) {
                    // Each installed pick costs another round trip, with the installed package
                    // sent as packagename.
                    this.manager.loadRandomAd(this.manager.packageName);
                    return;
                }
                adItem.packageName = this.manager.packageName;
                adItem.imageUrl = this.manager.imageUrl;
                adItem.nativeImageUrl = this.manager.nativeImageUrl;
                InterAdManager.ads.add(adItem);
                // The list cannot be empty here, so this always runs. An old list [A] becomes [A,
                // B] and then [B], and the static field then points at a new list holding only B.
                if (!InterAdManager.ads.isEmpty()) {
                    InterAdManager.ads.remove(0);
                    InterAdManager.ads = new ArrayList();
                }
                InterAdManager.ads.add(adItem);
                if (this.manager.listener != null) {
                    this.manager.listener.onAdsLoaded(InterAdManager.ads);
                    // Runs only when a listener is set: the new ad's counter restarts at 0, and
                    // impressionCount is read back as 0.
                    this.manager.editor.putInt("heli_key_" + InterAdManager.ads.get(0).packageName, 0);
                    this.manager.editor.commit();
                    this.manager.impressionCount = this.manager.prefs.getInt("heli_key_" + InterAdManager.ads.get(0).packageName, 0);
                }
            } else if (this.manager.listener != null) {
                AdListener adListener = this.manager.listener;
                if (adListener != null) {
                    response.getString("message");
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
