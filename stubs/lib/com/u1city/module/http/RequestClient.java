/*
 * Stand-in for the maker's framework (com.u1city.module): posts EasySupport calls as JSON through Volley
 * (network on Volley's threads, replies on the main thread) and hands each reply to its callback. A caller
 * on a thread with its own looper (not the main one) gets its reply on that looper instead.
 * Body: {"Method", "Params", "UserToken", "UserSecret", "DeviceId", "Config"}.
 */
package com.u1city.module.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.u1city.module.callback.BaseCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestClient {
    private static final int TIMEOUT_MS = 15000;
    private final Context context;
    private final String deviceId;
    private final String config;
    private RequestQueue queue;
    private RequestQueue ownLooperQueue;
    private String userToken = "";
    private String userSecret = "";

    public RequestClient(Context context, String deviceId, String config, boolean isLogin) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deviceId = deviceId;
        this.config = config;
    }

    /** A sender that registers here is going away: its pending requests are dropped. */
    public void register(Object sender) {
        queue().cancelAll(sender);
        if (ownLooperQueue != null) {
            ownLooperQueue.cancelAll(sender);
        }
    }

    public void setUserToken(String token, String secret) {
        userToken = token == null ? "" : token;
        userSecret = secret == null ? "" : secret;
    }

    public void post(String url, String method, JSONObject params, BaseCallback callback) {
        send(url, method, params, callback, 0);
    }

    /** Like post, but a request that times out is sent again, twice at most. */
    public void postWithRetry(String url, String method, JSONObject params, BaseCallback callback) {
        send(url, method, params, callback, 2);
    }

    public void postMap(String url, String method, Map<String, String> params, BaseCallback callback) {
        send(url, method, new JSONObject(params), callback, 0);
    }

    /** Posts to a full address; the method is the address's last path segment. */
    public void requestUrl(String fullUrl, JSONObject params, BaseCallback callback) {
        send(fullUrl, fullUrl.substring(fullUrl.lastIndexOf('/') + 1), params, callback, 0);
    }

    /** Signs the fields set so far: Sign = MD5 of the method, the sorted fields and the user secret. */
    public void sign(JSONObject params, String method) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            sorted.put(key, params.opt(key));
        }
        try {
            params.put("Sign", md5(method + sorted + userSecret));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sign(Map<String, String> params, String method) {
        params.put("Sign", md5(method + new TreeMap<>(params) + userSecret));
    }

    private void send(String url, String method, JSONObject params, final BaseCallback callback, int retries) {
        JSONObject body = new JSONObject();
        try {
            body.put("Method", method);
            body.put("Params", params == null ? new JSONObject() : params);
            body.put("UserToken", userToken);
            body.put("UserSecret", userSecret);
            body.put("DeviceId", deviceId);
            body.put("Config", config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        Looper caller = Looper.myLooper();
        final Handler ownLooper = caller != null && caller != Looper.getMainLooper() ? new Handler(caller) : null;
        Request<String> request = new Request<String>(Request.Method.POST, url, error -> onReplyThread(ownLooper, () -> {
            if (callback != null) {
                callback.onFailure(BaseCallback.FAILURE_NETWORK);
            }
        })) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return bytes;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String reply) {
                onReplyThread(ownLooper, () -> {
                    if (callback != null) {
                        callback.deliver(reply);
                    }
                });
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, retries, 1f));
        if (callback != null && callback.getContext() != null) {
            request.setTag(callback.getContext());
        }
        (ownLooper != null ? ownLooperQueue() : queue()).add(request);
    }

    private static void onReplyThread(Handler ownLooper, Runnable reply) {
        if (ownLooper != null) {
            ownLooper.post(reply);
        } else {
            reply.run();
        }
    }

    /** Hands replies over on Volley's own thread, for send to pass on to the caller's looper. */
    private synchronized RequestQueue ownLooperQueue() {
        if (ownLooperQueue == null) {
            ownLooperQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 2,
                    new ExecutorDelivery(Runnable::run));
            ownLooperQueue.start();
        }
        return ownLooperQueue;
    }

    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
