/* Stand-in for the maker's framework (com.u1city.androidframe): request parameter values. */
package com.u1city.androidframe.common.util;

public final class DataUtils {
    private DataUtils() {
    }

    /** A value to send: "" for none, else the value without surrounding spaces. */
    public static String formatParam(String value) {
        return value == null ? "" : value.trim();
    }
}
