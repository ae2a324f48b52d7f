/* Stand-in for the maker's framework (com.u1city.androidframe): dp to pixels. */
package com.u1city.androidframe.common.display;

import android.content.Context;

public final class DimensUtil {
    private DimensUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
