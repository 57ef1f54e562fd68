/*
 * Handles the first-ad request that InterAdManager.loadAd sends when the shared list is empty. On
 * status 1 it copies the first "interads" entry into the manager, overwrites the static
 * refreshRate and bumps a per-package counter in the manager's preferences. Once that counter
 * reaches refreshRate, the fetched ad is dropped and loadRandomAd is called instead; otherwise the
 * ad is appended to InterAdManager.ads and the listener is notified. It relies on loadAd having
 * set prefs and editor before posting.
 */
package com.bradavex.ads;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class FetchAdCallback extends JsonHttpResponseHandler {

    private InterAdManager manager;

    FetchAdCallback(InterAdManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * A failed request leaves the manager untouched and notifies no listener.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            if (response.getInt("status") == 1) {
                // An empty array or a missing field throws JSONException, which is caught below;
                // fields copied before the failure stay set on the manager.
                JSONObject ad = response.getJSONArray("interads").getJSONObject(0);
                manager.packageName = ad.getString("app_package");
                manager.name = ad.getString("app_name");
                manager.description = ad.getString("app_desc");
                manager.imageUrl = ad.getString("app_img");
                manager.nativeImageUrl = ad.getString("app_img_native");
                // refreshRate is static, so the server's value applies to every InterAdManager
                // from here on.
                InterAdManager.refreshRate = ad.getInt("refresh_rate");
                AdItem adItem = new AdItem();
                // Count an impression for the fetched ad
                if (manager.prefs.contains("heli_key_" + manager.packageName)) {
                    manager.impressionCount = manager.prefs.getInt("heli_key_" + manager.packageName, 0);
                    manager.impressionCount++;
                    manager.editor.putInt("heli_key_" + manager.packageName, manager.impressionCount);
                    manager.editor.commit();
                } else {
                    manager.editor.putInt("heli_key_" + manager.packageName, 0);
                    manager.editor.commit();
                }
                // Example with refreshRate 5: a stored 4 becomes 5 above, so this branch fires and
                // no ad is added. A first-seen key stores 0 and keeps the 0 that loadAd set.
                if (manager.impressionCount >= InterAdManager.refreshRate) {
                    manager.loadRandomAd(manager.packageName);
                    return;
                }
                adItem.packageName = manager.packageName;
                adItem.imageUrl = manager.imageUrl;
                adItem.nativeImageUrl = manager.nativeImageUrl;
                InterAdManager.ads.add(adItem);
                if (manager.listener != null) {
                    manager.listener.onAdsLoaded(InterAdManager.ads);
                    // The counter advances a second time, for whichever ad heads the list. If the
                    // new ad is at index 0, a stored 2 ends at 4 after one delivery, and a
                    // first-seen key goes from 0 to 1.
                    String key = "heli_key_" + InterAdManager.ads.get(0).packageName;
                    if (manager.prefs.contains(key)) {
                        manager.impressionCount = manager.prefs.getInt(key, 0);
                        manager.impressionCount++;
                        manager.editor.putInt(key, manager.impressionCount);
                        manager.editor.commit();
                        return;
                    }
                    manager.editor.putInt(key, manager.impressionCount);
                    manager.editor.commit();
                }
            } else if (manager.listener != null) {
                AdListener adListener = manager.listener;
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
        if (manager.listener != null) {
            AdListener adListener = manager.listener;
        }
    }
}
