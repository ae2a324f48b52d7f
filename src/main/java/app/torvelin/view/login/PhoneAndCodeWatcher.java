/*
 * Keeps a login button enabled and highlighted only while a phone field and a code field both hold
 * inputs of the right length. One instance watches both fields, so an edit in either re-reads both
 * values. bindWatchers must be called to attach it; it also disables the button and applies the
 * grey default style, since the constructor only stores the views.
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
 * 手机号和验证码登录 - EditText文本变化监听器
 * 处理登录按钮状态和样式
 */
public class PhoneAndCodeWatcher implements TextWatcher {

    private final EditText phoneField;
    private final EditText codeField;
    private final Button loginButton;

    public PhoneAndCodeWatcher(EditText phoneField, EditText codeField, Button loginButton) {
        this.phoneField = phoneField;
        this.codeField = codeField;
        this.loginButton = loginButton;
    }

    public void bindWatchers() {
        phoneField.addTextChangedListener(this);
        codeField.addTextChangedListener(this);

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
        // Both values are trimmed and only lengths are checked, not digits: " 12345678901 " counts
        // as 11 characters, and a code must be exactly 6, so "12345" or "1234567" keeps the button
        // off.
        String phone = phoneField.getText().toString().trim();
        String code = codeField.getText().toString().trim();
        boolean phoneValid = !phone.isEmpty() && phone.length() == 11;
        boolean codeValid = !StringUtils.isEmpty(code) && code.length() == 6;

        if (phoneValid && codeValid) {
            ButtonStyler.getInstance().setMainColorStyle(loginButton,
                    DimensUtil.dpToPx(phoneField.getContext(), 3.0F), R.color.main_color);
        } else {
            ButtonStyler.getInstance().setDefaultStyle(loginButton,
                    DimensUtil.dpToPx(phoneField.getContext(), 3.0F), ContextCompat.getColor(loginButton.getContext(), R.color.disabled_color));
        }
        // The enabled state uses the same combined check that chose the style above.
        loginButton.setEnabled(phoneValid && codeValid);
    }
}
