/* Stand-in for the maker's framework (com.u1city.androidframe): the views of a ListView row, found once and kept in the row's tag. */
package com.u1city.androidframe.common;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolderUtils {
    private ViewHolderUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        }
        View view = holder.get(id);
        if (view == null) {
            view = row.findViewById(id);
            holder.put(id, view);
        }
        return (T) view;
    }
}
