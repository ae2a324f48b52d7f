/*
 * Reads and writes app-wide values in the default SharedPreferences of the App instance. A few
 * getters read the logged-in user from AppSession instead of from storage. Merchant configuration
 * is stored as one JSON string and parsed with Gson into a new BusinessConfig on every getter
 * call. Each read therefore sees the latest saved text, and no parsed copy is kept. All writes use
 * apply(), so they are committed asynchronously.
 */
package app.torvelin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.model.javabean.share.ShareBusinessConfigBean;

import com.u1city.androidframe.common.number.NumberUtils;
import com.google.gson.Gson;

/**
 * 本地设置（SharedPreferences）
 */
public final class AppSettings {
    private static final String KEY_USER = "user";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_PROVINCE_JSON = "provinceJson";
    private static final String KEY_HOME_TEMPLATE = "homeTemplate";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";
    private static final String KEY_BUSINESS_CONFIG = "businessConfig";
    private static final String KEY_FIRST_SHOW_GIFT_DIALOG = "firstShowGiftDialog";
    private static final String KEY_MEMBER_LEVEL = "memberLevel";

    private AppSettings() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public static void saveUser(UserBean user) {
        // A null user stores null, which SharedPreferences treats as removing the key. After that,
        // getUser returns null.
        prefs().edit().putString(KEY_USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    public static UserBean getUser() {
        String json = prefs().getString(KEY_USER, null);
        // Each call parses the stored JSON again and returns a new UserBean.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static void saveMobile(String mobile) {
        prefs().edit().putString(KEY_MOBILE, mobile).apply();
    }

    /** 缓存的省市数据（JSON） */
    public static String getProvinceJson() {
        // Returns "" when nothing has been saved yet.
        return prefs().getString(KEY_PROVINCE_JSON, "");
    }

    public static void saveProvinceJson(String json) {
        prefs().edit().putString(KEY_PROVINCE_JSON, json).apply();
    }

    /** 缓存首页模板（JSON） */
    public static void saveHomeTemplate(Context context, String json) {
        prefs().edit().putString(KEY_HOME_TEMPLATE, json).apply();
    }

    public static boolean isFirstLaunch() {
        // Stays true until setFirstLaunch(false) is stored.
        return prefs().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public static int getStoreId(Context context) {
        return NumberUtils.toInt(0, AppSession.getStoreId());
    }

    /** 导购 id，未绑定导购时为 "0" */
    public static String getGuideId() {
        // "0" comes only when no user is logged in. For a logged-in user, whatever getGuiderId
        // returns is turned into text.
        return AppSession.userInfo != null ? String.valueOf(AppSession.userInfo.getGuiderId()) : "0";
    }

    /** 保存商家配置；没有保存过时用 BusinessConfig 里随应用发布的设置 */
    public static void saveBusinessConfig(String json) {
        // The whole JSON text is replaced. Keys missing from it take BusinessConfig's initial
        // values on the next read. For example, saving {"businessType":2} leaves scanBuyEnabled
        // true and balancePayStatus 1.
        prefs().edit().putString(KEY_BUSINESS_CONFIG, json).apply();
    }

    private static BusinessConfig businessConfig() {
        // "{}" is used when nothing has been saved, so every field keeps its initial value.
        // Malformed stored text makes Gson throw from every getter that reads the config.
        BusinessConfig config = new Gson().fromJson(prefs().getString(KEY_BUSINESS_CONFIG, "{}"), BusinessConfig.class);
        // Stored text that Gson parses to null, such as the JSON literal null, falls back to a
        // fresh default config.
        return config == null ? new BusinessConfig() : config;
    }

    public static int getBusinessType() {
        return businessConfig().businessType;
    }

    public static boolean isFacePayRestricted() {
        return businessConfig().facePayRestricted;
    }

    public static String getFacePayInfo(Context context) {
        return businessConfig().facePayInfo;
    }

    public static int getBalancePayStatus(Context context) {
        return businessConfig().balancePayStatus;
    }

    public static boolean isScanBuyEnabled(Context context) {
        return businessConfig().scanBuyEnabled;
    }

    public static String getMemberCardName() {
        return businessConfig().memberCardName;
    }

    public static ShareBusinessConfigBean getShareBusinessConfig() {
        // Returns a new ShareBusinessConfigBean on every call. It comes either from the stored
        // JSON or from the default in BusinessConfig.
        return businessConfig().shareConfig;
    }

    /** 黑卡（SVIP）会员的名称，未开通黑卡时为空 */
    public static String getSvipName() {
        return businessConfig().svipName;
    }

    public static boolean isSvipDisabled() {
        return businessConfig().svipDisabled;
    }

    /** 售后服务（Udesk 客服） */
    public static boolean isUdeskEnabled() {
        return businessConfig().udeskEnabled;
    }

    /** 商家开通了微信小程序 */
    public static boolean hasMiniProgram() {
        return businessConfig().miniProgram;
    }

    /** 首次领取黑卡礼包时弹窗，之后只显示悬浮球 */
    public static boolean isFirstShowGiftDialog() {
        // Stays true until setFirstShowGiftDialog(false) is stored.
        return prefs().getBoolean(KEY_FIRST_SHOW_GIFT_DIALOG, true);
    }

    public static void setFirstShowGiftDialog(boolean firstShow) {
        prefs().edit().putBoolean(KEY_FIRST_SHOW_GIFT_DIALOG, firstShow).apply();
    }

    /** 会员等级 */
    public static void setMemberLevel(String level) {
        prefs().edit().putString(KEY_MEMBER_LEVEL, level).apply();
    }

    /** 导购的称呼 */
    public static String getGuiderAlias(Context context) {
        // Never returns null. A guest, or a user without an alias, gets "".
        return AppSession.userInfo != null && AppSession.userInfo.getGuiderAlias() != null ? AppSession.userInfo.getGuiderAlias() : "";
    }

    /** 账号类型 */
    public static String getAccountType() {
        // Returns null for a guest, unlike the other user getters here, which fall back to "".
        return AppSession.userInfo != null ? AppSession.userInfo.getAccountType() : null;
    }

    /** 游客：没有登录的会员 */
    public static boolean isGuest() {
        // Depends only on whether AppSession holds a user. The stored user in preferences is not
        // consulted.
        return AppSession.userInfo == null;
    }

    /** 会员码 */
    public static String getMemberCode(Context context) {
        // Never returns null. A guest, or a user without a member code, gets "".
        return AppSession.userInfo != null && AppSession.userInfo.getMemberCode() != null ? AppSession.userInfo.getMemberCode() : "";
    }

    /** 商家配置：字段的初值即随应用发布的设置 */
    private static class BusinessConfig {
        /**
         * 0 unless the saved JSON sets it.
         */
        int businessType;
        boolean facePayRestricted;
        String facePayInfo = "";
        /**
         * Defaults to 1 when the saved JSON does not set it.
         */
        int balancePayStatus = 1;
        /**
         * Scan-to-buy counts as enabled unless the saved JSON turns it off.
         */
        boolean scanBuyEnabled = true;
        String memberCardName = "";
        /** 分享送积分：文章每次 5 分、每天最多 10 分；商品每次 10 分、每天最多 30 分 */
        ShareBusinessConfigBean shareConfig = new ShareBusinessConfigBean(true, 5, 10, true, 10, 30);
        /**
         * Defaults to "", and getSvipName returns that when no name is saved.
         */
        String svipName = "";
        boolean svipDisabled;
        boolean udeskEnabled;
        boolean miniProgram;
    }
}
