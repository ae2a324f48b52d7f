/* Stand-in for the maker's framework (com.u1city.androidframe): bitmap helpers. */
package com.u1city.androidframe.common.graphics;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The bitmap as a JPEG of the given quality, Base64 encoded for an upload. */
    public static String compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
