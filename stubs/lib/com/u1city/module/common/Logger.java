/* Stand-in for the maker's framework (com.u1city.module): debug logging through android.util.Log. */
package com.u1city.module.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String msg) {
        Log.d("u1city", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
