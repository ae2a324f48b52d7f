/*
 * Stand-in for com.blankj utilcode 1.30.7's ActivityUtils: the served class needs AndroidX
 * (androidx.fragment.app.FragmentActivity) as soon as it loads, so just the stack check and finish the app
 * calls, read from ActivityThread's activity records as the library does when it has no lifecycle records.
 */
package com.blankj.utilcode.util;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when an activity of this class is open and not finishing. */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity of this class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    private static List<Activity> getActivityList() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isDestroyed()) {
                    list.add(activity);
                }
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return list;
    }
}
