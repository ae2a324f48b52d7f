/* Stand-in for the maker's framework (com.u1city.androidframe): list checks. */
package com.u1city.androidframe.common.lang;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
