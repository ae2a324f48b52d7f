/*
 * Shows the wallet balance, recharge amount, card count and coupon count, requesting them from the
 * presenter each time the screen resumes. The recharge button opens RechargeActivity, and
 * returning from it brings that reload.
 */
package app.torvelin.view.customer;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customer.MyWalletBean;
import app.torvelin.presenter.customer.WalletContract;
import app.torvelin.presenter.customer.WalletPresenterImpl;

import butterknife.Bind;

/**
 * 我的钱包：余额与充值入口
 */
public class MyWalletActivity extends BaseActivity<WalletContract.WalletView, WalletPresenterImpl>
        implements WalletContract.WalletView {
    @Bind(R.id.tv_wallet_balance)
    TextView balanceText;
    @Bind(R.id.tv_wallet_recharge_amount)
    TextView rechargeAmountText;
    @Bind(R.id.tv_wallet_card_count)
    TextView cardCountText;
    @Bind(R.id.tv_wallet_coupon_count)
    TextView couponCountText;
    @Bind(R.id.btn_wallet_recharge)
    Button rechargeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public WalletPresenterImpl createPresenter() {
        return new WalletPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        rechargeButton.setOnClickListener(v -> startActivity(new Intent(this, RechargeActivity.class)));
    }

    /** 每次回到钱包都刷新余额（充值后返回时即为新余额） */
    @Override
    protected void onResume() {
        super.onResume();
        // The customer id is sent as a string.
        getPresenter().loadWallet(String.valueOf(AppSession.getCustomerId()));
    }

    @Override
    public void showWallet(MyWalletBean bean) {
        // The balance is shown as returned. The other three values are formatted into their string
        // resources.
        balanceText.setText(bean.getBalance());
        rechargeAmountText.setText(getString(R.string.wallet_recharge_amount, bean.getRechargeAmount()));
        cardCountText.setText(getString(R.string.wallet_card_count, bean.getCardCount()));
        couponCountText.setText(getString(R.string.wallet_coupon_count, bean.getCouponCount()));
    }
}
