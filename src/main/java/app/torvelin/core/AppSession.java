/*
 * Process-wide static session state: the logged-in user and the server addresses. setServerUrl
 * derives the live, message and web addresses from one base. saveUser, restoreUser and logout keep
 * isLogin in step with userInfo and persist the user through AppSettings. The user getters return
 * "" or 0 when no user is held, so callers get no null.
 */
package app.torvelin.core;

import android.content.Context;
import android.widget.Toast;

import app.torvelin.model.javabean.UserBean;
import app.torvelin.utils.AppSettings;

/**
 * 当前会话：登录用户与服务地址
 */
public final class AppSession {
    /** EasySupport 服务地址 */
    public static String serverUrl = "";
    /** 直播服务地址 */
    public static String liveUrl = "";
    /** 即时消息服务地址 */
    public static String imUrl = "";
    /** 网页（H5）地址 */
    private static String webUrl = "";
    /** 启动时先刷新令牌 */
    public static boolean useEasySupport = true;

    public static boolean isLogin;
    public static UserBean userInfo;

    private AppSession() {
    }

    /** 设置服务地址，直播与消息地址随之而定 */
    public static void setServerUrl(String url) {
        serverUrl = url;
        liveUrl = url + "live/";
        imUrl = url + "im/";
        webUrl = url + "h5";
    }

    /** 网页地址，页面路径接在其后 */
    public static String getBaseUrl() {
        return webUrl;
    }

    public static boolean needLogin() {
        return !isLogin;
    }

    /** 当前用户的门店 */
    public static String getStoreId() {
        // Yields "" when there is no user or the user has no store id.
        return userInfo != null && userInfo.getStoreId() != null ? userInfo.getStoreId() : "";
    }

    /** 当前用户的商家（即 tmallShopId） */
    public static String getTmallShopId() {
        return userInfo != null && userInfo.getBusinessId() != null ? userInfo.getBusinessId() : "";
    }

    public static boolean hasTmallShopId() {
        // True only when a user is held and its business id is non-null and non-empty.
        return !getTmallShopId().isEmpty();
    }

    /** 分享时没有图片则用商家 logo */
    public static String getDefaultShareImageUrl() {
        return userInfo != null && userInfo.getBusinessLogo() != null ? userInfo.getBusinessLogo() : "";
    }

    public static int getCustomerId() {
        return userInfo != null ? userInfo.getCustomerId() : 0;
    }

    /** 当前用户的编号，即顾客编号 */
    public static int getUserId() {
        return getCustomerId();
    }

    /**
     * 保存用户；只带部分字段的用户（刷新令牌、同步导购的结果）更新当前用户的这些字段
     */
    public static void saveUser(UserBean user) {
        // customerId 0 marks a partial user, whose non-null object fields are merged into the
        // current one; if no current user exists, even a partial user replaces it.
        if (userInfo != null && user.getCustomerId() == 0) {
            userInfo.update(user);
        } else {
            userInfo = user;
        }
        isLogin = true;
        // Persists the merged result, not the argument.
        AppSettings.saveUser(userInfo);
    }

    /** 读取上次保存的用户 */
    public static void restoreUser() {
        userInfo = AppSettings.getUser();
        isLogin = userInfo != null;
    }

    public static void logout(Context context, String message) {
        userInfo = null;
        isLogin = false;
        // Overwrites the stored user with null, so the next restoreUser sees no login.
        AppSettings.saveUser(null);
        // The toast appears only when both message and context are non-null.
        if (message != null && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
