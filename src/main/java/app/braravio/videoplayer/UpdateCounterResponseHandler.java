/*
 * Handles the counter update response for TapToStartActivity: on success it stores the integer
 * success field in clickCount and shows it in a long toast, and failures are ignored.
 */
package app.braravio.videoplayer;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCounterResponseHandler extends JsonHttpResponseHandler {

    private TapToStartActivity activity;

    UpdateCounterResponseHandler(TapToStartActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onFailure(int statusCode, Header[] headers, String e, Throwable error) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        try {
            JSONObject jsonObject = new JSONObject("" + response);
            // A missing or non-integer success field throws JSONException before clickCount
            // changes or the toast appears; the exception is only printed.
            activity.clickCount = jsonObject.getInt("success");

            Toast.makeText(activity.getApplicationContext(), "updatecounter = " + activity.clickCount,
                    Toast.LENGTH_LONG).show();



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
