/* Stand-in for the maker's image loader (com.u1city.androidframe): told whether a bitmap loaded. */
package com.u1city.androidframe.Component.imageLoader.listener;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onLoaded(String url, Bitmap bitmap);

    void onFailed(String url);
}
