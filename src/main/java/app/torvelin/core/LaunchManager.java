/*
 * Holds login, main and pending intents that must be set before launch. launch opens the login
 * page when nobody is logged in. Otherwise it opens the main page, then the pending page unless
 * that page is the calling activity itself.
 */
package app.torvelin.core;

import android.app.Activity;
import android.content.Intent;

/**
 * 从推送或链接启动时：先进入首页（未登录则登录页），再打开要去的页面
 */
public class LaunchManager {
    private Intent pendingIntent;
    private Intent mainIntent;
    private Intent loginIntent;

    public void setPendingIntent(Intent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void setMainIntent(Intent mainIntent) {
        this.mainIntent = mainIntent;
    }

    public void setLoginIntent(Intent loginIntent) {
        this.loginIntent = loginIntent;
    }

    public void launch(Activity activity) {
        if (AppSession.needLogin()) {
            activity.startActivity(loginIntent);
            // Returns before clearing pendingIntent, so the pending page survives for a later
            // launch after login.
            return;
        }
        activity.startActivity(mainIntent);
        // Pending intents without a component, or aimed at the current activity's class, are
        // skipped to avoid opening the same page twice.
        if (pendingIntent != null && pendingIntent.getComponent() != null
                && !pendingIntent.getComponent().getClassName().equals(activity.getClass().getName())) {
            activity.startActivity(pendingIntent);
        }
        pendingIntent = null;
    }
}
