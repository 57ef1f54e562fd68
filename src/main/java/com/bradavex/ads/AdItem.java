/*
 * Mutable holder for one ad, filled field by field by the ad callbacks.
 */
package com.bradavex.ads;

public final class AdItem {
    public String imageUrl;
    public String nativeImageUrl;
    public String packageName;
}
