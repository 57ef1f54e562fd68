/*
 * Response handler for the click-count POST made in InterAdDialog.openStore; every callback is
 * empty and the constructor ignores its argument, so the request's result changes nothing.
 */
package com.bradavex.ads;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

final class ClickCountCallback extends JsonHttpResponseHandler {
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    @Override
    public final void onFinish() {
    }

    ClickCountCallback(InterAdDialog interAdDialog) {
    }
}
