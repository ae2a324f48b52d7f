/*
 * Shows a full-width dialog after an order receipt is confirmed. Its countdown and its button both
 * lead to the evaluation center. The constructor binds the views and makes the dialog
 * non-cancelable. It then calls init(), where the timer is built in initData, and registers itself
 * as the dismiss listener. show() starts the countdown. Each tick writes the remaining seconds
 * into the button, and when they reach zero the evaluation screen opens and the dialog closes.
 * onDismiss cancels the timer and sets it to null. After a dismiss, a later show() therefore
 * starts no countdown unless initData runs again.
 */
package app.torvelin.view.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.utils.CountdownTimer;
import app.torvelin.view.evaluate.EvaluatsCenterActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.dialog.BaseDialog;

/**
 * 确定收货弹框
 */
public class OrderConfirmReceiptDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    @Bind(R.id.tv_order_confirm_title)
    TextView tvOrderConfirmTitle;
    @Bind(R.id.tv_order_confirm_subtittle)
    TextView tvOrderConfirmSubtittle;
    @Bind(R.id.btn_order_confirm)
    Button btnOrderConfirm;
    @Bind(R.id.iv_order_confrim_close)
    ImageView ivOrderConfrimClose;
    private final Context context;

    private CountdownTimer countdownTimer;

    public OrderConfirmReceiptDialog(Context context) {
        super(context, R.layout.layout_order_confirm_receipt_dialog, R.style.dialog_common);
        this.context = context;
        // The views have to be bound before init(), because initListener and the tick handler use
        // btnOrderConfirm.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        // The back key and outside touches do not close the dialog. Only the two buttons, the
        // countdown or a direct dismiss can close it.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        init();
        // Registering the listener here means that every route that closes the dialog also stops
        // and clears the timer.
        setOnDismissListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        countdownTimer = new CountdownTimer();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer.setListener(new CountdownTimer.Listener() {
            @Override
            public void onTick(String day, String hour, String minute, String second, String remianTime) {
                // The button label is rebuilt on every tick from the second value the timer passes
                // in.
                btnOrderConfirm.setText("马上评价（" + second + "s）");
                // When the seconds parse to 0, the code does the same thing as tapping the button:
                // it opens the evaluation center and dismisses the dialog.
                if (NumberUtils.toInt(second) == 0) {
                    Intent intent = new Intent(context, EvaluatsCenterActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFormatTick(CharSequence formatTime) {

            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        btnOrderConfirm.setOnClickListener(this);
        ivOrderConfrimClose.setOnClickListener(this);
    }

    public void setTips(String title, String subtitle) {
        // When title or subtitle is empty, a built-in default text is shown in its place.
        StringUtils.setText(tvOrderConfirmTitle, StringUtils.isEmpty(title) ? "确认收货成功" : title);
        StringUtils.setText(tvOrderConfirmSubtittle, StringUtils.isEmpty(subtitle) ? "马上晒图评价，给大家更多参考吧" : subtitle);
    }


    @Override
    public void show() {
        super.show();
        if (countdownTimer != null) {
            // The countdown starts only here, so time counts down only once the dialog is on
            // screen. The null check skips the countdown after a dismiss.
            countdownTimer.start(4000, 1000, 1);
        }

    }

    @Override
    public void onClick(View v) {
        // The dialog handles its own clicks, which initListener wires to the confirm and close
        // views.
        switch (v.getId()) {
            case R.id.btn_order_confirm:
                Intent intent = new Intent(context, EvaluatsCenterActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.iv_order_confrim_close:
                dismiss();
                break;
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (countdownTimer != null) {
            // After cancelling, the field is set to null so that show() and this listener both
            // skip the timer from then on.
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
