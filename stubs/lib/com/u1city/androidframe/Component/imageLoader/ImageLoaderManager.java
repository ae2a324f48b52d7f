/*
 * Stand-in for the maker's framework (com.u1city.androidframe): the image loader. This host serves no
 * pictures, so an image view keeps the placeholder its layout gives it.
 */
package com.u1city.androidframe.Component.imageLoader;

import android.widget.ImageView;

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
}
