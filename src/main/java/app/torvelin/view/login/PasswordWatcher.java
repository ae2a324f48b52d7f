/*
 * Enables and restyles a login button from a single password field: the button is usable only
 * while the password has at least six characters. The constructor disables the button,
 * bindWatchers attaches the watcher and applies the grey default style, and each edit re-checks
 * the field.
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
 * 密码输入变化监听器
 */
public class PasswordWatcher implements TextWatcher {

    private final EditText passwordField;
    private final Button loginButton;

    public PasswordWatcher(EditText passwordField, Button loginButton) {
        this.passwordField = passwordField;
        this.loginButton = loginButton;
        loginButton.setEnabled(false);
    }

    public void bindWatchers() {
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
        // The text is read from the field rather than from s and is not trimmed, so spaces count:
        // "12345" keeps the button off, while "12345 " turns it on.
        String password = passwordField.getText().toString();
        boolean passwordValid = !StringUtils.isEmpty(password) && password.length() >= 6;

        if (passwordValid) {
            ButtonStyler.getInstance().setMainColorStyle(loginButton,
                    DimensUtil.dpToPx(loginButton.getContext(), 3.0F), R.color.main_color);
        } else {
            ButtonStyler.getInstance().setDefaultStyle(loginButton,
                    DimensUtil.dpToPx(loginButton.getContext(), 3.0F), ContextCompat.getColor(loginButton.getContext(), R.color.disabled_color));
        }
        // The enabled state is set after styling from the same check, so the button's look and
        // state stay in step.
        loginButton.setEnabled(passwordValid);
    }
}
