/*
 * Turns a login response into a saved session and a numeric outcome, then routes the screen by
 * that outcome. handleLoginResponse parses the user, stores it in AppSession together with the
 * caller's credentials and passes -1, 1 or -2 to the callback. The caller then hands that value to
 * navigateAfterLogin, which either opens the next screen and finishes the activity or shows a
 * failure toast.
 */
package app.torvelin.view.login;

import android.app.Activity;
import android.content.Intent;

import app.torvelin.R;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.view.MainActivity;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpResult;

import org.json.JSONObject;

/**
 * 登录相关辅助方法类
 */
public class LoginHelper {

    public interface LoginCallback {
        void onResult(int result);
        void onComplete();
    }

    /**
     * Does nothing, and never calls the callback, when the response is not successful or its
     * result is empty. The credentials are set on the bean before saveUser, so the stored session
     * user carries them.
     */
    public static void handleLoginResponse(LoginCallback callback, String authenticated,
                                            JSONObject jsonObject, String mobile, String password) {
        HttpResult response = new HttpResult(jsonObject);
        if (response.isSuccess() && !StringUtils.isEmpty(response.getResult())) {
            String content = response.getResult();
            UserBean userBean = JsonUtils.getInstance().fromJson(content, UserBean.class);
            userBean.setAuthenticated(authenticated);
            userBean.setMobile(mobile);
            userBean.setPassword(password);
            AppSession.saveUser(userBean);

            int result;
            // isGuiderActive 0 maps to -1, 1 maps to 1, and any other value, e.g. 2, maps to -2.
            if (userBean.getIsGuiderActive() == 0)
                result = -1;
            else if (userBean.getIsGuiderActive() == 1)
                result = 1;
            else
                result = -2;

            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    public static void navigateAfterLogin(int result, Activity activity, int jumpFrom, String verifyCode) {
        // Any value other than -1 and 1, such as -2, only shows the failure toast and leaves the
        // activity open; 1 additionally sends the main-activity refresh broadcast.
        if (result == -1) {
            openGuiderCodeActivity(activity, jumpFrom, verifyCode);
            activity.sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
        } else if (result == 1) {
            openMainActivity(activity);
            activity.sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
            activity.sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
            activity.finish();
        } else {
            ToastUtil.show(activity, activity.getString(R.string.login_failed));
        }
    }

    private static void openMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * jumpFrom travels as the "Type" extra and verifyCode under its own key; the current activity
     * is finished right after the new one starts.
     */
    private static void openGuiderCodeActivity(Activity activity, int jumpFrom, String verifyCode) {
        Intent intent = new Intent(activity, GuiderCodeActivity.class);
        intent.putExtra("Type", jumpFrom);
        intent.putExtra("verifyCode", verifyCode);
        activity.startActivity(intent);
        activity.finish();
    }
}
