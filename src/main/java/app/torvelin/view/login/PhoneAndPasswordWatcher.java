/*
 * Keeps a login button enabled and highlighted only while a phone field holds exactly 11
 * characters and a password field at least 6. One instance is attached to both fields by
 * bindWatchers, which also disables the button and applies the grey default style. The constructor
 * only stores the views, so the button stays as it was until bindWatchers runs.
 */
package app.torvelin.view.login;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import app.torvelin.R;
import app.torvelin.navigation.ButtonStyler;

import com.u1city.androidframe.common.display.DimensUtil;
import com.u1city.androidframe.common.text.StringUtils;

/**
 * 手机号和密码登录 - EditText文本变化监听器
 * 处理登录按钮状态和样式
 */
public class PhoneAndPasswordWatcher implements TextWatcher {

    private final EditText phoneField;
    private final EditText passwordField;
    private final Button loginButton;

    public PhoneAndPasswordWatcher(EditText phoneField, EditText passwordField, Button loginButton) {
        this.phoneField = phoneField;
        this.passwordField = passwordField;
        this.loginButton = loginButton;
    }

    public void bindWatchers() {
        phoneField.addTextChangedListener(this);
        passwordField.addTextChangedListener(this);

        loginButton.setEnabled(false);
        ButtonStyler.getInstance().setDefaultStyle(loginButton,
                DimensUtil.dpToPx(loginButton.getContext(), 3.0F), ContextCompat.getColor(loginButton.getContext(), R.color.disabled_color));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the phone is trimmed: " 12345678901 " passes as 11 characters, while a password of
        // "abc   " passes as 6 because its spaces count.
        String phone = phoneField.getText().toString().trim();
        String password = passwordField.getText().toString();
        boolean phoneValid = !phone.isEmpty() && phone.length() == 11;
        boolean passwordValid = !StringUtils.isEmpty(password) && password.length() >= 6;

        if (phoneValid && passwordValid) {
            ButtonStyler.getInstance().setMainColorStyle(loginButton,
                    DimensUtil.dpToPx(phoneField.getContext(), 3.0F), R.color.main_color);
        } else {
            ButtonStyler.getInstance().setDefaultStyle(loginButton,
                    DimensUtil.dpToPx(phoneField.getContext(), 3.0F), ContextCompat.getColor(loginButton.getContext(), R.color.disabled_color));
        }
        // The enabled state follows the same combined check that picked the style, so the button's
        // look and state stay in step.
        loginButton.setEnabled(phoneValid && passwordValid);
    }
}
