/* Stand-in for the maker's framework (com.u1city.androidframe): screen size, and dp to pixels as DimensUtil does. */
package com.u1city.androidframe.common.screen;

import android.content.Context;

import com.u1city.androidframe.common.display.DimensUtil;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return DimensUtil.dpToPx(context, dp);
    }
}
