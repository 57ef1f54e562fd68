/*
 * Receives the JSON reply to MyApp.loadAds and reports the outcome through whatever listener
 * MyApp.adListener holds at that moment. When the reply's success field is 1, each data entry
 * becomes a MediaItem appended to the shared static MyApp.appList, and then onAdLoaded fires.
 * Retries, failures and unparsable replies call onAdFailed instead.
 */
package app.braravio.videoplayer.app;

import cz.msebera.android.httpclient.Header;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdsResponseHandler extends JsonHttpResponseHandler {
    private MyApp app;

    AdsResponseHandler(MyApp application) {
        super();
        app = application;
    }

    /**
     * Each retry attempt is reported as a failure, so a listener can get onAdFailed several times
     * for one request.
     */
    public final void onRetry(int i) {
        super.onRetry(i);
        if (app.adListener != null) {
            app.adListener.onAdFailed();
        }
    }

    public final void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(i, headers, throwable, errorResponse);
        if (app.adListener != null) {
            app.adListener.onAdFailed();
        }
    }

    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("Response : ", responseString);
        if (app.adListener != null) {
            app.adListener.onAdFailed();
        }
    }

    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());
        try {
            // The object is rebuilt from its text before reading. A missing success or data field,
            // or a missing one of the five strings, throws JSONException and lands in the catch
            // below.
            JSONObject json = new JSONObject(String.valueOf(response));
            app.adStatus = json.getInt("success");
            // Any other success value leaves the list untouched and calls neither callback.
            if (app.adStatus == 1) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    String appName = jsonObject.getString("app_name");
                    String packageName = jsonObject.getString("package_name");
                    String appIcon = jsonObject.getString("app_icon");
                    String privacyPolicy = jsonObject.getString("privacypolicy");
                    String moreApps = jsonObject.getString("moreapps");

                    MediaItem mediaItem = new MediaItem();
                    mediaItem.name = appName;
                    mediaItem.packageName = packageName;
                    mediaItem.icon = appIcon;
                    mediaItem.privacyPolicy = privacyPolicy;
                    mediaItem.moreApps = moreApps;
                    // Entries are only appended here, so two loads in a row add both replies to
                    // the list.
                    MyApp.appList.add(mediaItem);
                }
                if (app.adListener != null) {
                    app.adListener.onAdLoaded();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (app.adListener != null) {
                app.adListener.onAdFailed();
            }
        }
    }
};
