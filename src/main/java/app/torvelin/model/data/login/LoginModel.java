/*
 * Fetches the launch-page ad through EasySupportApi, passing the current customer id as text ("0"
 * when nobody is logged in).
 */
package app.torvelin.model.data.login;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpCallback;

/**
 * 登录相关数据
 */
public class LoginModel {

    /**
     * 获取启动页广告
     */
    public void getWelcomeAd(HttpCallback callback) {
        EasySupportApi.getInstance().getAppAdvertisementInfo(String.valueOf(AppSession.getCustomerId()), callback);
    }
}
