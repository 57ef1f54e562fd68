/*
 * Receives the InterAdManager.ads list itself, not a copy, whenever an ad is delivered.
 */
package com.bradavex.ads;

import java.util.ArrayList;

public interface AdListener {
    void onAdsLoaded(ArrayList<AdItem> arrayList);
}
