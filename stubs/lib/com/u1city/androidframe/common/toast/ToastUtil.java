/* Stand-in for the maker's framework (com.u1city.androidframe): a short toast. */
package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
