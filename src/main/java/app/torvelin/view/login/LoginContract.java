/*
 * Declares the callbacks the login presenter uses to hand results to its screen: the welcome ad,
 * the update-check outcome and its details, and the phone area-code list or its error.
 */
package app.torvelin.view.login;

import app.torvelin.model.javabean.PhoneAreaCodeTypeBean;
import app.torvelin.model.javabean.login.WelcomeAdBean;

import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.mvp.core.base.BaseView;

/**
 * 登录模块 MVP 契约
 */
public interface LoginContract {

    interface View extends BaseView {
        void showWelcomeAd(WelcomeAdBean welcomeAdBean);
        void showUpdateCheckResult(boolean hasUpdate);
        void showUpdateInfo(UpdataInfoModel updateInfo);
        void showAreaCodes(PhoneAreaCodeTypeBean areaCodeList);
        void showAreaCodeError();
    }
}
