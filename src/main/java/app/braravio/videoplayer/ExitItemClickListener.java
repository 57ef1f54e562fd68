/*
 * Calls AdViewExitActivity.openPlayStore with the app name and package name of the MyApp.appList
 * entry at the tapped position.
 */
package app.braravio.videoplayer;

import app.braravio.videoplayer.app.MyApp;

final class ExitItemClickListener implements ItemClickCallback {

    private AdViewExitActivity activity;

    ExitItemClickListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {

        activity.openPlayStore(MyApp.appList.get(pos).getAppName(), MyApp.appList.get(pos).getPackageName());
    }
}
