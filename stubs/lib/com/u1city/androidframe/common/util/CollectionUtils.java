/* Stand-in for the maker's framework (com.u1city.androidframe): collection checks. */
package com.u1city.androidframe.common.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
