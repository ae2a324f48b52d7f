/*
 * Shows one coupon that can be bought with points and exchanges it on request. The coupon ID is
 * set from the couponId extra in initView and then used by initData's load and by the exchange
 * button, so initView must run first. The exchange sends the customer ID and coupon ID. On success
 * it shows the remaining points, loads the coupon code by the exchange ID and posts
 * SimpleFlagHolder(true) on EventBus. onCouponCodeLoaded only shows a done toast.
 */
package app.torvelin.view.integral;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.coupon.CouponDetailBean;
import app.torvelin.model.javabean.integral.IntegralExchangeResultBean;
import app.torvelin.model.state.SimpleFlagHolder;
import app.torvelin.presenter.integral.CouponExchangeContract;
import app.torvelin.presenter.integral.CouponExchangePresenter;

import butterknife.Bind;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分兑换优惠券：优惠券详情、兑换，兑换后核对兑换单
 */
public class CouponExchangeActivity extends BaseActivity<CouponExchangeContract.CouponExchangeView, CouponExchangePresenter>
        implements CouponExchangeContract.CouponExchangeView {
    /** 优惠券（兑换项）ID */
    public static final String EXTRA_COUPON_ID = "couponId";

    @Bind(R.id.toolbar_integral)
    Toolbar toolbar;
    @Bind(R.id.tv_coupon_title)
    TextView titleText;
    @Bind(R.id.tv_coupon_value)
    TextView valueText;
    @Bind(R.id.tv_coupon_condition)
    TextView conditionText;
    @Bind(R.id.tv_coupon_valid)
    TextView validText;
    @Bind(R.id.tv_coupon_point)
    TextView pointText;
    @Bind(R.id.tv_coupon_my_point)
    TextView myPointText;
    @Bind(R.id.btn_coupon_exchange)
    Button exchangeButton;

    private String couponId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_exchange;
    }

    @Override
    public CouponExchangePresenter createPresenter() {
        return new CouponExchangePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar(toolbar, getString(R.string.coupon_exchange_title));
        couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
        // The handler reads couponId and the customer ID at tap time, and each tap sends a new
        // exchange request.
        exchangeButton.setOnClickListener(v -> getPresenter().exchangeIntegral(customerId(), couponId));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadCoupon(customerId(), couponId);
    }

    /**
     * Re-read from AppSession on every call and turned into a string by concatenation, so each
     * request carries the session's current customer ID.
     */
    private static String customerId() {
        return AppSession.getCustomerId() + "";
    }

    @Override
    public void onCouponLoaded(CouponDetailBean couponDetail) {
        titleText.setText(couponDetail.getTitle());
        // Each value goes through its own string resource; the point cost and the customer's
        // balance both come from this single coupon response.
        valueText.setText(getString(R.string.coupon_exchange_value, couponDetail.getCouponValue()));
        conditionText.setText(couponDetail.getUseCondition());
        validText.setText(getString(R.string.coupon_exchange_valid, couponDetail.getValidDate()));
        pointText.setText(getString(R.string.coupon_exchange_point, couponDetail.getPoint()));
        myPointText.setText(getString(R.string.integral_point_num, couponDetail.getPointNum()));
    }

    /**
     * 兑换成功：显示剩余积分，再核对兑换单
     */
    @Override
    public void onExchangeSuccess(IntegralExchangeResultBean exchangeResult) {
        // The balance is replaced with the value from the exchange result, not recomputed from the
        // coupon's point cost.
        myPointText.setText(getString(R.string.integral_point_num, exchangeResult.getPointNum()));
        getPresenter().loadCouponCode(exchangeResult.getExchangeId());
        // 积分已扣：会员中心重新加载
        EventBus.getDefault().post(new SimpleFlagHolder(true));
    }

    @Override
    public void onCouponCodeLoaded() {
        showToast(getString(R.string.coupon_exchange_done));
    }
}
