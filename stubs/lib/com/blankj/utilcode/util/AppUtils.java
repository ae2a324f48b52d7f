/*
 * Stand-in for utilcode's AppUtils (com.blankj:utilcode 1.30.7), exitApp only: the served one finishes the
 * activities through ActivityUtils, which needs AndroidX (FragmentActivity) to load. Like utilcode when it
 * keeps no list of its own, it finds the app's activities in ActivityThread, finishes them, then ends the process.
 */
package com.blankj.utilcode.util;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public final class AppUtils {
    private AppUtils() {
    }

    public static void exitApp() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field activity = record.getClass().getDeclaredField("activity");
                activity.setAccessible(true);
                ((Activity) activity.get(record)).finish();
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the process ends below all the same
        }
        System.exit(0);
    }
}
