/*
 * Mutable static settings for the StartApp app id, whether ads are loaded, and the policy page
 * address.
 */
package app.braravio.videoplayer;

public final class AppConfig {
    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    public static boolean adsEnabled = true;
    public static String privacyPolicyUrl = "http:\\/\\/cdn.example\\/privacy\\/policy.htm";
}
