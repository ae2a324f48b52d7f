/*
 * Stand-in for the maker's framework (com.u1city.module): a callback that takes the reply as raw JSON. A success
 * hands the whole reply to onJsonResponse; a refusal or a network failure reaches onRequestError.
 */
package com.u1city.module.http;

import android.content.Context;

import com.android.volley.VolleyError;
import com.u1city.module.callback.BaseCallback;
import com.u1city.module.common.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback extends BaseCallback {
    private JSONObject reply;

    public JsonCallback(Context context) {
        super(context);
    }

    public abstract void onJsonResponse(JSONObject response);

    public abstract void onRequestError(VolleyError error);

    @Override
    public void deliver(String text) {
        try {
            reply = new JSONObject(text);
        } catch (JSONException e) {
            reply = null;
        }
        super.deliver(text);
    }

    @Override
    public void onSuccess(HttpResult result) {
        onJsonResponse(reply);
    }

    @Override
    public void onError(HttpResult result) {
        onRequestError(new VolleyError(result.getMessage()));
    }

    @Override
    public void onFailure(int type) {
        onRequestError(new VolleyError("failure " + type));
    }
}
