/* Stand-in for the maker's framework (com.u1city.androidframe): the app's default SharedPreferences. */
package com.u1city.androidframe.common.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
