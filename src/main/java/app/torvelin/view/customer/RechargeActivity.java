/*
 * Online recharge flow. initData requests the balance, amount options and pay methods, and
 * showRechargeOrder turns them into two radio groups. Tapping pay either resumes the kept
 * pendingOrder or asks the presenter for a new third-party order using the checked amount and
 * method. showThirdPartyPay stores that order and pays it. A paid result leads to
 * loadRechargeResult and then showRechargeSuccess, which clears the order.
 */
package app.torvelin.view.customer;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.customer.OnlineRechargeBean;
import app.torvelin.model.javabean.customer.OnlineRechargeSuccessBean;
import app.torvelin.model.javabean.pay.ThirdPartyPayBean;
import app.torvelin.presenter.customer.RechargeContract;
import app.torvelin.presenter.customer.RechargePresenterImpl;

import butterknife.Bind;

import com.u1city.module.pay.PaymentProvider;

/**
 * 在线充值：选择金额与支付方式，下单，第三方支付，显示充值结果
 */
public class RechargeActivity extends BaseActivity<RechargeContract.RechargeView, RechargePresenterImpl>
        implements RechargeContract.RechargeView {
    @Bind(R.id.tv_recharge_balance)
    TextView balanceText;
    @Bind(R.id.rg_recharge_amount)
    RadioGroup amountGroup;
    @Bind(R.id.rg_recharge_pay_method)
    RadioGroup payMethodGroup;
    @Bind(R.id.btn_recharge_pay)
    Button payButton;
    @Bind(R.id.tv_recharge_success)
    TextView successText;

    /** 已下单、尚未支付的充值订单，再次点击充值时继续支付它；换金额或支付方式后作废 */
    private ThirdPartyPayBean pendingOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public RechargePresenterImpl createPresenter() {
        return new RechargePresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Rebuilding the groups in showRechargeOrder checks the first option of each. That also
        // fires these listeners and clears any pending order.
        amountGroup.setOnCheckedChangeListener((group, checkedId) -> pendingOrder = null);
        payMethodGroup.setOnCheckedChangeListener((group, checkedId) -> pendingOrder = null);
        payButton.setOnClickListener(v -> {
            if (pendingOrder != null) {
                pay(pendingOrder);
            } else {
                // A group with nothing checked sends an empty string, as returned by checkedValue.
                getPresenter().payByThirdParty(checkedValue(amountGroup), checkedValue(payMethodGroup));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // 还未选金额：取余额、充值金额选项与支付方式
        getPresenter().submitRecharge("", "");
    }

    @Override
    public void showRechargeOrder(OnlineRechargeBean bean) {
        balanceText.setText(getString(R.string.recharge_balance, bean.getBalance()));
        // Old options are removed before new ones are added, so a repeated answer replaces the
        // choices rather than appending to them.
        amountGroup.removeAllViews();
        for (OnlineRechargeBean.RechargeOption option : bean.getRechargeList()) {
            addChoice(amountGroup, getString(R.string.recharge_option, option.getRechargeAmount(), option.getGiveAmount()),
                    option.getRechargeAmount());
        }
        payMethodGroup.removeAllViews();
        for (OnlineRechargeBean.PayMethod method : bean.getPayMethodList()) {
            addChoice(payMethodGroup, method.getPayMethodName(), method.getPayMethod());
        }
    }

    @Override
    public void showRechargeDetail(OnlineRechargeBean bean) {
        // A detail response is rendered exactly like the order response.
        showRechargeOrder(bean);
    }

    @Override
    public void showThirdPartyPay(ThirdPartyPayBean bean) {
        pendingOrder = bean;
        pay(bean);
    }

    /** 交给第三方支付；支付成功后查询充值结果，未支付则提示，订单保留 */
    private void pay(final ThirdPartyPayBean order) {
        // When paid is false, only the message is shown. pendingOrder remains, so the next tap
        // pays the same order number again.
        PaymentProvider.pay(order.getPayMethod(), order.getOrderNo(), (paid, message) -> {
            if (paid) {
                getPresenter().loadRechargeResult(order.getOrderNo(), order.getPayMethod());
            } else {
                showToast(message);
            }
        });
    }

    @Override
    public void showRechargeSuccess(OnlineRechargeSuccessBean bean) {
        pendingOrder = null;
        successText.setVisibility(View.VISIBLE);
        successText.setText(getString(R.string.recharge_success, bean.getRechargeAmount(), bean.getGiveAmount(),
                bean.getBalance()));
    }

    /** 单选组里加一项，第一项默认选中 */
    private void addChoice(RadioGroup group, String text, String value) {
        RadioButton button = new RadioButton(this);
        // A generated id lets group.check and getCheckedRadioButtonId address buttons created at
        // runtime.
        button.setId(View.generateViewId());
        button.setText(text);
        // The tag carries the value sent to the server; the text is only for display.
        button.setTag(value);
        group.addView(button);
        // Only the first button added to an empty group is checked; later ones start unchecked.
        if (group.getChildCount() == 1) {
            group.check(button.getId());
        }
    }

    private String checkedValue(RadioGroup group) {
        // With nothing checked the id is -1, so findViewById returns null and the result is an
        // empty string.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? "" : (String) checked.getTag();
    }
}
