/* Stand-in for the maker's framework (com.u1city.androidframe): sets text, "" for null. */
package com.u1city.androidframe.common.text;

import android.widget.TextView;

public final class TextViewUtil {
    private TextViewUtil() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }
}
