/* Stand-in for the maker's framework (com.u1city.androidframe): string checks. */
package com.u1city.androidframe.common.text;

import android.widget.TextView;

import java.util.regex.Pattern;

public final class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Empty, or only white space. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static void setText(TextView view, String text) {
        view.setText(emptyIfNull(text));
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** "" for null, else s. */
    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return emptyIfNull(s);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }
}
