/*
 * Stand-in for the maker's framework (com.u1city.module): the callback the app's requests are made with.
 * Callers override the hooks they need: a success reaches onSuccess/onResult, a server error reaches
 * onError (a toast of its message when showError, whether or not the caller's onFailure calls super) then
 * onFailure with the reply, and a network failure reaches onFailure(int) then onError(int). showLoading is
 * kept for callers; this host shows no spinner.
 */
package com.u1city.module.common;

import android.content.Context;

import com.u1city.module.callback.BaseCallback;

public abstract class HttpCallback extends BaseCallback {
    private final boolean showLoading;
    private final boolean showError;

    public HttpCallback(Context context) {
        this(context, false, true);
    }

    public HttpCallback(Context context, boolean showLoading) {
        this(context, showLoading, true);
    }

    public HttpCallback(Context context, boolean showLoading, boolean showError) {
        super(context);
        this.showLoading = showLoading;
        this.showError = showError;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    @Override
    public void onSuccess(HttpResult result) throws Exception {
        onSuccess((HttpResponse) result);
    }

    public void onSuccess(HttpResponse response) throws Exception {
        onResult((HttpResult) response);
    }

    public void onResult(HttpResult result) throws Exception {
        onResult((HttpResponse) result);
    }

    public void onResult(HttpResponse response) throws Exception {
    }

    @Override
    public void onError(HttpResult result) {
        onError((HttpResponse) result);
    }

    /** The server refused the call: its message is shown unless the caller asked for no error toast. */
    public void onError(HttpResponse response) {
        if (showError) {
            super.onError(response);
        }
        onFailure((HttpResult) response);
    }

    public void onFailure(HttpResult result) {
        onFailure((HttpResponse) result);
    }

    public void onFailure(HttpResponse response) {
    }

    @Override
    public void onFailure(int type) {
        onError(type);
    }

    public void onError(int type) {
    }
}
