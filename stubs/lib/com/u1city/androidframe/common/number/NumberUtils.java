/* Stand-in for the maker's framework (com.u1city.androidframe): number parsing with a default. */
package com.u1city.androidframe.common.number;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** The int that s holds, or 0 when s is not one. */
    public static int toInt(String s) {
        return toInt(0, s);
    }

    /** The int that s holds, or def when s is not one. */
    public static int toInt(int def, String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The double that s holds, or 0 when s is not one. */
    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
