/* Stand-in for the maker's framework (com.u1city.androidframe): the address of an image at a size; the stand-in server keeps one size, so the address is unchanged. */
package com.u1city.androidframe.common.image;

import android.content.Context;

public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    public static String getResizedUrl(Context context, String url, int size) {
        return url;
    }
}
