/* Stand-in for the maker's framework (com.u1city.androidframe): array checks. */
package com.u1city.androidframe.common.util;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
