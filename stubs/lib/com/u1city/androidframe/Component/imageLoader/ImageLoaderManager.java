/*
 * Stand-in for the maker's framework (com.u1city.androidframe): the image loader. This host serves no
 * pictures, so nothing is fetched: an image view keeps the placeholder its layout gives it, a picture shows
 * its placeholder, an avatar a plain grey square, and a bitmap load reports failure (callers then use their
 * bundled art).
 */
package com.u1city.androidframe.Component.imageLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.u1city.androidframe.Component.imageLoader.listener.BitmapLoadListener;

public final class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /** Shows the picture at url in view; here the view keeps its placeholder. */
    public void display(String url, ImageView view) {
    }

    public void loadImage(String url, int placeholderRes, ImageView view) {
        view.setImageResource(placeholderRes);
    }

    public void displayAvatar(String url, ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    public void loadBitmap(Context context, String url, BitmapLoadListener listener) {
        listener.onFailed(url);
    }
}
