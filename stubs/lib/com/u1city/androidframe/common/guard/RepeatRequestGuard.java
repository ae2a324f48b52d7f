/* Stand-in for the maker's framework (com.u1city.androidframe): drops a repeat of a request made within a second. */
package com.u1city.androidframe.common.guard;

import android.os.SystemClock;

public class RepeatRequestGuard {
    private static final long WINDOW_MS = 1000;
    private long last = -WINDOW_MS;

    /** True when the previous request was less than a second ago; otherwise records this one. */
    public boolean isRepeated() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < WINDOW_MS) {
            return true;
        }
        last = now;
        return false;
    }
}
