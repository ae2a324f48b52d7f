/*
 * Reads the previous step's verification result, phone, area code and verification code from the
 * launching intent into fields; it sets no layout.
 */
package app.torvelin.view.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 设置密码：验证码验证之后
 */
public class DynamicSettingPasswordActivity extends AppCompatActivity {
    /** 上个页面验证接口的返回结果（JSON） */
    private String customerResponse;
    private String phone;
    private String phoneAreaCode;
    /** 上个页面输入的验证码 */
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is null unless the sender used exactly these keys, including the spelling
        // "cuastomerResponse".
        customerResponse = getIntent().getStringExtra("cuastomerResponse");
        phone = getIntent().getStringExtra("phone");
        phoneAreaCode = getIntent().getStringExtra("phoneAreaCode");
        verifyCode = getIntent().getStringExtra("verifyCode");
    }
}
