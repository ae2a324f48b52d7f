/*
 * Alert that offers the black-card member gift: the positive button calls onGetGift and the
 * negative button calls onCancel. The caller still has to call show(). Dismissing it with back
 * goes through neither button.
 */
package app.torvelin.view.customer;

import android.app.Activity;
import android.app.AlertDialog;

import app.torvelin.R;

/**
 * 领取黑卡会员礼包
 */
public class MeGetGiftDialog extends AlertDialog {

    public interface GetGiftDialogListener {
        void onGetGift();

        void onCancel();
    }

    public MeGetGiftDialog(Activity activity, String tips, final GetGiftDialogListener listener) {
        super(activity);
        setTitle(R.string.me_gift_title);
        setMessage(tips);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.me_gift_get), (dialog, which) -> listener.onGetGift());
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.common_cancel), (dialog, which) -> listener.onCancel());
    }
}
