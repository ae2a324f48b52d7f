/*
 * Stand-in for the maker's image loader (com.u1city.androidframe): no image is fetched here, so a view keeps
 * the placeholder its layout gives it and a bitmap load reports failure (callers then use their bundled art).
 */
package com.u1city.androidframe.Component.imageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.u1city.androidframe.Component.imageLoader.listener.BitmapLoadListener;

public final class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void display(String url, ImageView view) {
    }

    public void displayAvatar(String url, ImageView view) {
    }

    public void loadBitmap(Context context, String url, BitmapLoadListener listener) {
        listener.onFailed(url);
    }
}
