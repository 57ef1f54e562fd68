/*
 * Plain holder with package-private fields that same-package code fills directly. Outside code
 * reads them through getters; getPageUrl returns privacyPolicy and getLinkUrl returns moreApps.
 */
package app.braravio.videoplayer.app;

/**
 * One promoted app of MyApp.appList, filled by AdsResponseHandler.
 */
public final class MediaItem {
    String name;
    String packageName;
    String icon;
    String privacyPolicy;
    String moreApps;

    public final String getAppName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getIconUrl() {
        return icon;
    }

    public final String getPageUrl() {
        return privacyPolicy;
    }

    public final String getLinkUrl() {
        return moreApps;
    }
}
