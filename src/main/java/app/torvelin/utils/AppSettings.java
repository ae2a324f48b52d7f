package app.torvelin.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.torvelin.core.App;
import app.torvelin.model.javabean.UserBean;

import com.google.gson.Gson;

/**
 * 本地设置（SharedPreferences）
 */
public final class AppSettings {
    private static final String KEY_USER = "user";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_PROVINCE_JSON = "provinceJson";

    private AppSettings() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public static void saveUser(UserBean user) {
        prefs().edit().putString(KEY_USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    public static UserBean getUser() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static void saveMobile(String mobile) {
        prefs().edit().putString(KEY_MOBILE, mobile).apply();
    }

    /** 缓存的省市数据（JSON） */
    public static String getProvinceJson() {
        return prefs().getString(KEY_PROVINCE_JSON, "");
    }
}
