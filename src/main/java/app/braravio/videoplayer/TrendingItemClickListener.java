/*
 * Passes the app name and package name of the nativeAds entry at the tapped position to
 * access$1800.
 */
package app.braravio.videoplayer;

final class TrendingItemClickListener implements ItemClickCallback {

    private TapToStartActivity activity;

    TrendingItemClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        TapToStartActivity.access$1800(activity, TapToStartActivity.nativeAds.get(pos).appName,
                TapToStartActivity.nativeAds.get(pos).packageName);
    }
}
