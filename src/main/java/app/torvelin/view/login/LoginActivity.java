/*
 * Logs a user in by mobile number with either a password or an SMS code, both sent through
 * EasySupportApi.loginByMobile with the chosen international area code. The presenter loads the
 * area-code list into areaCodes, which the picker dialog reads; until it loads, or if it fails,
 * "86" stays in use. Each login records its type and code so that, when
 * LoginHelper.handleLoginResponse calls back onResult, navigateAfterLogin gets them. Each login
 * button is handed to a watcher together with the phone field and its own input field.
 */
package app.torvelin.view.login;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.PhoneAreaCodeTypeBean;
import app.torvelin.model.javabean.login.WelcomeAdBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页：手机号加密码，或手机号加验证码
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter>
        implements LoginContract.View, LoginHelper.LoginCallback {
    /** 登录方式：密码 */
    private static final int TYPE_PASSWORD = 0;
    /** 登录方式：验证码 */
    private static final int TYPE_CODE = 1;

    @Bind(R.id.tv_login_area_code)
    TextView areaCodeText;
    @Bind(R.id.et_login_phone)
    EditText phoneField;
    @Bind(R.id.ll_login_password)
    View passwordPanel;
    @Bind(R.id.et_login_password)
    EditText passwordField;
    @Bind(R.id.btn_login_password)
    Button passwordLoginButton;
    @Bind(R.id.ll_login_code)
    View codePanel;
    @Bind(R.id.et_login_code)
    EditText codeField;
    @Bind(R.id.btn_login_code)
    Button codeLoginButton;
    @Bind(R.id.tv_login_switch)
    TextView switchText;

    /** 选中的国际区号，默认中国大陆 */
    private String phoneAreaCode = "86";
    private final List<PhoneAreaCodeTypeBean.PhoneAreaCode> areaCodes = new ArrayList<>();
    /**
     * Set at each login attempt and passed on to navigateAfterLogin; starts as TYPE_PASSWORD.
     */
    private int loginType = TYPE_PASSWORD;
    /**
     * Code used in the last login attempt; empty after a password login.
     */
    private String verifyCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        new PhoneAndPasswordWatcher(phoneField, passwordField, passwordLoginButton).bindWatchers();
        new PhoneAndCodeWatcher(phoneField, codeField, codeLoginButton).bindWatchers();
        // Shows the default area code until the user picks another.
        areaCodeText.setText(getString(R.string.login_area_code, phoneAreaCode));
    }

    @Override
    public void initData() {
        super.initData();
        // The reply arrives through showAreaCodes, which fills areaCodes, or showAreaCodeError,
        // which clears it.
        getPresenter().loadAreaCodes(AppSession.getTmallShopId());
    }

    @OnClick(R.id.tv_login_switch)
    void switchLoginType() {
        // The visible panel decides the direction: password visible means switch to code,
        // otherwise back to password. loginType is not touched here; it is set only when a login
        // is sent.
        boolean toCode = passwordPanel.getVisibility() == View.VISIBLE;
        passwordPanel.setVisibility(toCode ? View.GONE : View.VISIBLE);
        codePanel.setVisibility(toCode ? View.VISIBLE : View.GONE);
        switchText.setText(toCode ? R.string.login_with_password : R.string.login_with_code);
    }

    /** 选择国际区号 */
    @OnClick(R.id.tv_login_area_code)
    void chooseAreaCode() {
        // Before the list loads, or after it fails, tapping does nothing and "86" stays.
        if (areaCodes.isEmpty()) {
            return;
        }
        String[] names = new String[areaCodes.size()];
        for (int i = 0; i < names.length; i++) {
            // Entries keep the order of areaCodes, so the index which in the click handler maps
            // straight back to the same entry.
            names[i] = areaCodes.get(i).getAreaName() + " "
                    + getString(R.string.login_area_code, areaCodes.get(i).getPhoneAreaCode());
        }
        new AlertDialog.Builder(this).setTitle(R.string.login_choose_area_code)
                .setItems(names, (dialog, which) -> {
                    // Only phoneAreaCode changes; later code requests and logins send the new
                    // value.
                    phoneAreaCode = areaCodes.get(which).getPhoneAreaCode();
                    areaCodeText.setText(getString(R.string.login_area_code, phoneAreaCode));
                }).show();
    }

    @OnClick(R.id.btn_login_send_code)
    void sendVerifyCode() {
        // TYPE_CODE doubles as the request type sent to the server, with the trimmed phone and
        // current area code.
        EasySupportApi.getInstance().requestVerifyCode(phoneField.getText().toString().trim(), TYPE_CODE,
                AppSession.getTmallShopId(), phoneAreaCode, new HttpCallback(this) {
                    @Override
                    public void onResult(HttpResponse response) {
                        showToast(getString(R.string.login_code_sent));
                    }
                });
    }

    @OnClick(R.id.btn_login_password)
    void loginWithPassword() {
        // The password is sent untrimmed, unlike phone and code, so spaces count as part of it.
        login(TYPE_PASSWORD, passwordField.getText().toString(), "");
    }

    @OnClick(R.id.btn_login_code)
    void loginWithCode() {
        login(TYPE_CODE, "", codeField.getText().toString().trim());
    }

    private void login(int type, final String password, String code) {
        final String mobile = phoneField.getText().toString().trim();
        // Stored before the request so onResult, which runs later, passes the matching type and
        // code to navigateAfterLogin.
        loginType = type;
        verifyCode = code;
        EasySupportApi.getInstance().loginByMobile("", mobile, type, password, AppSession.getTmallShopId(),
                code, phoneAreaCode, new HttpCallback(this, true) {
                    @Override
                    public void onResult(HttpResponse response) {
                        // mobile and password are captured finals, so the values handed over are
                        // those from when the request was sent.
                        LoginHelper.handleLoginResponse(LoginActivity.this, "", response.getResponseJson(), mobile, password);
                    }
                });
    }

    /** 登录成功：去填导购码或进首页 */
    @Override
    public void onResult(int result) {
        LoginHelper.navigateAfterLogin(result, this, loginType, verifyCode);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showAreaCodes(PhoneAreaCodeTypeBean areaCodeList) {
        // Cleared first so a reload replaces the list; a null bean or null list leaves it empty,
        // and chooseAreaCode then does nothing.
        areaCodes.clear();
        if (areaCodeList != null && areaCodeList.getPhoneAreaCodeList() != null) {
            areaCodes.addAll(areaCodeList.getPhoneAreaCodeList());
        }
    }

    /** 取不到区号列表时只能用默认区号 */
    @Override
    public void showAreaCodeError() {
        areaCodes.clear();
    }

    /** 欢迎广告、版本检查在启动页做，登录页不请求 */
    @Override
    public void showWelcomeAd(WelcomeAdBean welcomeAdBean) {
    }

    @Override
    public void showUpdateCheckResult(boolean hasUpdate) {
    }

    @Override
    public void showUpdateInfo(UpdataInfoModel updateInfo) {
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    /** 请求不显示加载框 */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
