/*
 * Holds one promoted app's name, package name and icon URL; the fields start as empty strings
 * rather than null.
 */
package app.braravio.videoplayer;

public final class AppItem {

    public String appName = "";

    String packageName = "";

    String iconUrl = "";

    public AppItem() {
    }
}
