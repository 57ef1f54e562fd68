/*
 * Maps a tapped row position to the entry at that index in the static trendingApps list and passes
 * that entry's app name and package name to access$1800.
 */
package app.braravio.videoplayer;

final class AdItemClickListener implements ItemClickCallback {

    private TapToStartActivity activity;

    AdItemClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        TapToStartActivity.access$1800(activity, TapToStartActivity.trendingApps.get(pos).getAppName(),
                TapToStartActivity.trendingApps.get(pos).getPackageName());
    }
}
