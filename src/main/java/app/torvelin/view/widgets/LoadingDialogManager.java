/*
 * Keeps at most one loading dialog app-wide through a single shared instance.
 */
package app.torvelin.view.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import app.torvelin.R;

/**
 * 加载中弹窗，同一时间只显示一个
 */
public final class LoadingDialogManager {
    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    private ProgressDialog dialog;

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        // Dismisses any dialog still showing first, so a new show never leaves an older one open.
        release(true);
        dialog = ProgressDialog.show(context, null, context.getString(R.string.loading), true, true);
    }

    public void release(boolean immediately) {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so a second release does nothing.
            dialog = null;
        }
    }
}
