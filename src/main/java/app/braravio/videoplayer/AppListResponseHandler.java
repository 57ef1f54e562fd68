/*
 * Parses the server's app list response for TapToStartActivity. On success it stores the integer
 * success field in clickCount, and only when that value is 1 does it read the data array, append
 * one AppItem per element to the static nativeAds list and call access$3200. Failures are only
 * logged.
 */
package app.braravio.videoplayer;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AppListResponseHandler extends JsonHttpResponseHandler {

    private TapToStartActivity activity;

    AppListResponseHandler(TapToStartActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onFailure(int statusCode, Header[] headers, String e, Throwable error) {
        Log.e("Response : ", e);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        try {
            // The response is parsed again from its string form, so the code below works on a
            // separate JSONObject from the one passed in.
            JSONObject jsonObject = new JSONObject("" + response);
            activity.clickCount = jsonObject.getInt("success");

            if (activity.clickCount == 1) {
                // A missing key or wrong type in any element throws JSONException, which ends the
                // loop; entries already appended to nativeAds stay there and access$3200 is
                // skipped.
                JSONArray arr = jsonObject.getJSONArray("data");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = arr.getJSONObject(i);

                    String appName = object.getString("app_name");
                    String appPackageName = object.getString("package_name");
                    String appIconUrl = object.getString("app_icon");

                    AppItem entity = new AppItem();
                    entity.appName = appName;
                    entity.packageName = appPackageName;
                    entity.iconUrl = appIconUrl;
                    TapToStartActivity.nativeAds.add(entity);
                }
                TapToStartActivity.access$3200(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
