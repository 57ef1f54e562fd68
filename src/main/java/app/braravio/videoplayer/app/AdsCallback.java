/*
 * Callback pair reporting whether the promoted-app list loaded or failed.
 */
package app.braravio.videoplayer.app;

public interface AdsCallback {
    void onAdLoaded();

    void onAdFailed();
}
