/*
 * Stand-in for the maker's framework (com.u1city.androidframe) image loader. The host serves no pictures, so
 * a picture shows its placeholder and an avatar a plain grey square; nothing is fetched.
 */
package com.u1city.androidframe.Component.imageLoader;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public final class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, int placeholderRes, ImageView view) {
        view.setImageResource(placeholderRes);
    }

    public void displayAvatar(String url, ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }
}
