/*
 * Builds n apps numbered from 0, each with a name, package, icon, policy link and more-apps link
 * that carry its index. They are passed as a success reply to the ad handler for the app instance.
 */
package app.braravio.videoplayer.app;

import org.json.JSONArray;
import org.json.JSONObject;

/** Hands MyApp.loadAds's handler a server answer listing n promoted apps. */
public final class AdsReply {

    public static void apps(int n) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 0; i < n; i++) {
            data.put(new JSONObject().put("app_name", "App " + i).put("package_name", "pkg.app" + i)
                    .put("app_icon", "file:///none.png").put("privacypolicy", "http://policy.example/" + i)
                    .put("moreapps", "http://more.example/" + i));
        }
        new AdsResponseHandler(MyApp.getInstance()).onSuccess(200, null, new JSONObject().put("success", 1).put("data", data));
    }
}
