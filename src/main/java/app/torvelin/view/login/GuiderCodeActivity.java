/*
 * Lets a logged-in user who has no bound guide enter a guide code, looks that code up, then logs
 * in again by mobile with the code attached. Mobile and password come from AppSession.userInfo,
 * the login type and verification code from the launching intent, and the area code is fixed. The
 * login response goes to LoginHelper.handleLoginResponse with this activity passed as the
 * LoginHelper.LoginCallback, whose onResult hands navigation to LoginHelper.navigateAfterLogin.
 */
package app.torvelin.view.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

/**
 * 填写导购码：登录后还没有绑定导购的用户来到这里
 */
public class GuiderCodeActivity extends AppCompatActivity implements LoginHelper.LoginCallback {
    /** 登录时所选区号不随页面传来，用默认的中国大陆 */
    private static final String PHONE_AREA_CODE = "86";

    @Bind(R.id.et_guider_code)
    EditText guiderCodeField;

    /** 从哪种登录方式来（LoginHelper 传 "Type"） */
    private int jumpFrom;
    /** 上个页面输入的验证码 */
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_code);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing; the same value is sent as the login type and to
        // navigateAfterLogin.
        jumpFrom = getIntent().getIntExtra("Type", 0);
        verifyCode = getIntent().getStringExtra("verifyCode");
    }

    /** 先查导购码对应的导购，查到后带上导购码重新登录 */
    @OnClick(R.id.btn_guider_code_submit)
    void submitGuiderCode() {
        // Trimmed so surrounding spaces do not reach the lookup; an empty code is still sent.
        final String guiderCode = guiderCodeField.getText().toString().trim();
        EasySupportApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, new HttpCallback(this) {
            @Override
            public void onResult(HttpResponse response) {
                // The lookup body is not read; reaching onResult is what triggers the login with
                // the code the user typed.
                login(guiderCode);
            }
        });
    }

    private void login(String guiderCode) {
        // Precondition: userInfo must already hold the earlier login, or this dereference fails.
        final String mobile = AppSession.userInfo.getMobile();
        final String password = AppSession.userInfo.getPassword();
        EasySupportApi.getInstance().loginByMobile(guiderCode, mobile, jumpFrom, password, AppSession.getTmallShopId(),
                verifyCode, PHONE_AREA_CODE, new HttpCallback(this, true) {
                    @Override
                    public void onResult(HttpResponse response) {
                        LoginHelper.handleLoginResponse(GuiderCodeActivity.this, "", response.getResponseJson(), mobile, password);
                    }
                });
    }

    /** 绑定导购后进首页 */
    @Override
    public void onResult(int result) {
        LoginHelper.navigateAfterLogin(result, this, jumpFrom, verifyCode);
    }

    @Override
    public void onComplete() {
    }
}
