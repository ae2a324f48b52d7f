/*
 * Builds an alert with the update title, message and confirm button once, in the constructor.
 * show() then displays that same dialog, and confirm just closes it.
 */
package app.torvelin.view;

import android.app.Activity;
import android.app.AlertDialog;

import app.torvelin.R;

/**
 * 当前版本不支持的链接：提示升级
 */
public class CommonUpdateDialog {
    private final AlertDialog dialog;

    public CommonUpdateDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.common_update_title)
                .setMessage(R.string.common_update_message)
                .setPositiveButton(R.string.common_confirm, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
