/* Stand-in for the maker's framework (com.u1city.module): the callback the app's requests are made with. */
package com.u1city.module.common;

import android.content.Context;

import com.u1city.module.callback.BaseCallback;

public abstract class HttpCallback extends BaseCallback {
    public HttpCallback(Context context) {
        super(context);
    }
}
