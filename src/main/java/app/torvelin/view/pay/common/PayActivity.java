/*
 * Shows an order awaiting payment, starts payment through PaymentProvider and shows status, result
 * and refund account. The order arrives serialized in the launching intent; initData shows it,
 * then asks OrderPayPresenter for fresh detail or immediate-pay data, the header and the refund
 * account, whose answers come back through the show methods. A pay button stores its type and asks
 * for the pay status; showPayStatus then either reports that the order cannot be paid or runs
 * PaymentProvider.pay, after which the status is reloaded and, when paid, the payment result is
 * fetched with a dialog.
 */
package app.torvelin.view.pay.common;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.contract.order.OrderPayContract;
import app.torvelin.model.javabean.order.OrderBean;
import app.torvelin.model.javabean.order.OrderPayImmediateBean;
import app.torvelin.model.javabean.order.RefundAccountBean;
import app.torvelin.presenter.payment.CardNumberWatcher;
import app.torvelin.presenter.payment.OrderPayPresenter;

import butterknife.Bind;

import com.u1city.module.common.HttpResponse;
import com.u1city.module.pay.PaymentProvider;

import org.json.JSONException;

/**
 * 订单支付：待付订单、支付状态与结果、退款账户
 */
public class PayActivity extends BaseActivity<OrderPayContract.View, OrderPayPresenter> implements OrderPayContract.View {
    /**
     * Pay type codes; payType holds one of them and it reaches PaymentProvider as a string, so 1
     * becomes "1".
     */
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    /** 退款账户按商品订单取 */
    private static final int REFUND_ORDER_TYPE = 0;

    @Bind(R.id.tv_pay_title)
    TextView titleText;
    @Bind(R.id.tv_pay_subtitle)
    TextView subTitleText;
    @Bind(R.id.tv_pay_order_status)
    TextView statusText;
    @Bind(R.id.tv_pay_item)
    TextView itemText;
    @Bind(R.id.tv_pay_order_no)
    TextView orderNoText;
    @Bind(R.id.tv_pay_amount)
    TextView amountText;
    @Bind(R.id.tv_pay_refund_account)
    TextView refundAccountText;
    @Bind(R.id.et_pay_card_no)
    EditText cardNoEdit;
    @Bind(R.id.btn_pay_alipay)
    Button alipayButton;
    @Bind(R.id.btn_pay_wechat)
    Button wechatButton;
    @Bind(R.id.tv_pay_result)
    TextView resultText;

    private String orderId;
    /**
     * Set by showOrder from whichever reply came last, and handed to PaymentProvider.
     */
    private String orderNo;
    private int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        cardNoEdit.addTextChangedListener(new CardNumberWatcher(cardNoEdit));
        alipayButton.setOnClickListener(v -> pay(PAY_TYPE_ALIPAY));
        wechatButton.setOnClickListener(v -> pay(PAY_TYPE_WECHAT));
    }

    @Override
    public void initData() {
        super.initData();
        OrderBean order = (OrderBean) getIntent().getSerializableExtra("model_order");
        // Without a serialized order there is nothing to pay, so the screen closes before any
        // request is sent.
        if (order == null) {
            finish();
            return;
        }
        // The intent copy is shown at once; the presenter's later reply overwrites order number
        // and amount.
        showOrderDetail(order);
        orderId = order.getOrderId();
        // Extra value 1 picks the immediate-pay lookup; any other value, or a missing extra, loads
        // the order detail.
        if (getIntent().getIntExtra("IS_ORDERLIST_INTO_PAY", 0) == 1) {
            getPresenter().loadPayImmediate(orderId);
        } else {
            getPresenter().loadOrderDetail(orderId, "");
        }
        getPresenter().loadHeader(orderId, "");
        getPresenter().loadRefundAccount(orderId, REFUND_ORDER_TYPE, "", "");
    }

    private void pay(int payType) {
        // Stored because showPayStatus answers later and needs to know which button was pressed.
        this.payType = payType;
        getPresenter().queryPayStatus(payType, orderId);
    }

    @Override
    public void showOrderDetail(OrderBean order) {
        if (order != null) {
            showOrder(order.getOrderNo(), order.getPayAmount());
            itemText.setText(order.getItemTitle());
        }
    }

    @Override
    public void showPayImmediate(OrderPayImmediateBean order) {
        showOrder(order.getOrderNo(), order.getPayAmount());
    }

    private void showOrder(String orderNo, String payAmount) {
        this.orderNo = orderNo;
        // A null order number or amount leaves the text empty rather than formatting null.
        orderNoText.setText(orderNo == null ? "" : getString(R.string.pay_order_no, orderNo));
        amountText.setText(payAmount == null ? "" : getString(R.string.pay_amount, payAmount));
    }

    @Override
    public void showTipDialog(String tip, boolean finish) {
        // When finish is true the dialog cannot be cancelled, so confirming is the only way out
        // and it closes the screen.
        new AlertDialog.Builder(this).setMessage(tip).setCancelable(!finish)
                .setPositiveButton(R.string.common_confirm, (dialog, which) -> {
                    if (finish) {
                        finish();
                    }
                }).show();
    }

    /** 订单可以支付时交给支付方，之后刷新订单状态；已支付时取支付结果 */
    @Override
    public void showPayStatus(boolean cannotPay) {
        if (cannotPay) {
            resultText.setText(R.string.pay_cannot_pay);
            return;
        }
        // The callback reloads the order status whether or not payment succeeded; only a paid
        // result fetches the payment result with a dialog.
        PaymentProvider.pay(String.valueOf(payType), orderNo, (paid, message) -> {
            resultText.setText(message);
            getPresenter().loadOrderStatus(orderId, "");
            if (paid) {
                getPresenter().loadPaymentResult(orderId, true);
            }
        });
    }

    @Override
    public void showPaymentResult(HttpResponse response, boolean showDialog) {
        try {
            // If reading payAmount throws, the exception is printed, the result text keeps its
            // earlier value and the dialog below still shows.
            resultText.setText(getString(R.string.pay_paid, response.getString("payAmount")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (showDialog) {
            // false keeps the screen open after the user confirms.
            showTipDialog(getString(R.string.pay_success), false);
        }
    }

    @Override
    public void showRefundAccount(RefundAccountBean account) {
        // Also fills the card field, which the CardNumberWatcher added in initView watches.
        refundAccountText.setText(getString(R.string.pay_refund_account, account.getBankName(), account.getBankRealName()));
        cardNoEdit.setText(account.getBankCardNo());
    }

    @Override
    public void showHeader(String title, String subTitle) {
        titleText.setText(title);
        subTitleText.setText(subTitle);
    }

    @Override
    public void showOrderStatus(HttpResponse response) {
        try {
            // On a JSONException the status text keeps its earlier value.
            statusText.setText(response.getString("statusName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
