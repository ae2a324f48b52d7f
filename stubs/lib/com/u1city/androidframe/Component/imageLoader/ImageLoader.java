/* Stand-in for the maker's framework (com.u1city.androidframe): the image loader. It fetches nothing here: the view shows the placeholder. */
package com.u1city.androidframe.Component.imageLoader;

import android.widget.ImageView;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, int placeholderRes, ImageView view) {
        view.setImageResource(placeholderRes);
    }
}
