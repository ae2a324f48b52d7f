/*
 * Keeps one shared QR code alert. show first dismisses and drops any previous dialog, then builds
 * and shows a new one; hide dismisses the current dialog.
 */
package app.torvelin.view;

import android.app.AlertDialog;
import android.content.Context;

import app.torvelin.R;

/**
 * 二维码弹窗（会员码、当面付码），同一时间只显示一个
 */
public final class QrCodeDialogManager {
    private static final QrCodeDialogManager INSTANCE = new QrCodeDialogManager();
    private AlertDialog dialog;

    /** 点击确认 */
    public interface DialogCallback {
        void onConfirm();
    }

    public static QrCodeDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String code, final DialogCallback callback) {
        hide(true);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.qr_code_title)
                .setMessage(code)
                .setPositiveButton(R.string.common_confirm, (d, which) -> callback.onConfirm())
                .show();
    }

    /**
     * With release false, the dismissed dialog stays referenced. The next show or hide(true)
     * dismisses it again and clears it.
     */
    public void hide(boolean release) {
        if (dialog != null) {
            dialog.dismiss();
            if (release) {
                dialog = null;
            }
        }
    }
}
