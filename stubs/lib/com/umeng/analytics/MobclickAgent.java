/* Stand-in for Umeng analytics: page visits are recorded nowhere (no analytics service here). */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * Records nothing here, unlike Umeng, which tracks the session.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
