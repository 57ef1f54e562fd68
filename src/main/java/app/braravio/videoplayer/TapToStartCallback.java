/*
 * Reacts to the app list load for TapToStartActivity: failure calls access$2300, and success
 * points trendingApps at MyApp.appList, then calls access$2500, access$2400 and loadTrendingApps
 * in that order.
 */
package app.braravio.videoplayer;

import app.braravio.videoplayer.app.AdsCallback;
import app.braravio.videoplayer.app.MyApp;

final class TapToStartCallback implements AdsCallback {

    private TapToStartActivity activity;

    TapToStartCallback(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        // Without the server's list, the terms dialog points at AppConfig's policy page.
        TapToStartActivity.access$2300(activity);

    }

    @Override
    public final void onAdLoaded() {

        // This shares the same list object, so later reads of trendingApps, as in
        // TapToStartAdapter, see MyApp.appList's entries.
        TapToStartActivity.trendingApps = MyApp.appList;
        TapToStartActivity.access$2500(activity);

        TapToStartActivity.access$2400(activity);
        activity.loadTrendingApps();
    }
}
