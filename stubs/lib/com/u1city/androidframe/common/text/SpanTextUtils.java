/* Stand-in for the maker's framework (com.u1city.androidframe): coloured spans. */
package com.u1city.androidframe.common.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class SpanTextUtils {
    private SpanTextUtils() {
    }

    /** The text with the characters from start to end (exclusive) in the colour. */
    public static SpannableStringBuilder colorSpan(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
