/* Stand-in for the maker's framework (com.u1city.module): the callback every request takes; RequestClient hands it the reply on the main thread. */
package com.u1city.module.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.u1city.module.common.HttpResponse;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.TokenRequest;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCallback {
    /** A reply code that means the user token has expired. */
    public static final String TOKEN_EXPIRED = "009";
    /** onFailure types: the server could not be reached, or its reply was not an envelope. */
    public static final int FAILURE_NETWORK = 1;
    public static final int FAILURE_PARSE = 2;

    private final Context context;
    private TokenRequest tokenRefreshCallback;

    public BaseCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Called by the request methods before the body is built. */
    public void onStart() {
    }

    public void setTokenRefreshCallback(TokenRequest tokenRefreshCallback) {
        this.tokenRefreshCallback = tokenRefreshCallback;
    }

    public abstract void onSuccess(HttpResult result) throws Exception;

    /** The server answered with an error code; shows its message. */
    public void onError(HttpResult result) {
        if (context != null && !TextUtils.isEmpty(result.getMessage())) {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void onFailure(int type);

    /** Hands a reply to the callback: success, a token refresh on "009" when one is armed, or an error. */
    public void deliver(String reply) {
        HttpResult result;
        try {
            result = new HttpResponse(new JSONObject(reply));
        } catch (JSONException e) {
            onFailure(FAILURE_PARSE);
            return;
        }
        if (result.isSuccess()) {
            try {
                onSuccess(result);
            } catch (Exception e) {
                onFailure(FAILURE_PARSE);
            }
        } else if (TOKEN_EXPIRED.equals(result.getCode()) && tokenRefreshCallback != null) {
            tokenRefreshCallback.refreshToken(context);
        } else {
            onError(result);
        }
    }
}
