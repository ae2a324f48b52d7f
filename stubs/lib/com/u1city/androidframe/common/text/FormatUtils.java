/* Stand-in for the maker's framework (com.u1city.androidframe): display formats. */
package com.u1city.androidframe.common.text;

import java.util.Locale;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** A distance in metres: "850m" under a kilometre, else "1.2km"; none (0, not located) is blank. */
    public static String formatDistance(double metres) {
        return metres <= 0 ? "" : metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.US, "%.1fkm", metres / 1000);
    }
}
