/*
 * Hub page for points: shows the customer's point balance and a paged list of exchangeable
 * coupons, and opens the coupon exchange, exchange record, point detail and point task pages. The
 * list goes through PagedRows, and tapping a row starts CouponExchangeActivity with that item's
 * coupon ID. initData loads the first page, and onRestart loads it again as a refresh, so the
 * balance and list are rebuilt after returning from another page.
 */
package app.torvelin.view.integral;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.integral.IntegralExchangePageBean;
import app.torvelin.presenter.integral.IntegralExchangeContract;
import app.torvelin.presenter.integral.IntegralExchangePagePresenter;

import butterknife.Bind;

/**
 * 积分乐园：我的积分、可兑换的优惠券（分页），进入优惠券兑换、兑换记录、积分明细和积分任务
 */
public class IntegralParadiseActivity extends BaseActivity<IntegralExchangeContract.IntegralExchangePageView, IntegralExchangePagePresenter>
        implements IntegralExchangeContract.IntegralExchangePageView {

    @Bind(R.id.toolbar_integral)
    Toolbar toolbar;
    @Bind(R.id.tv_paradise_point_num)
    TextView pointNumText;
    @Bind(R.id.tv_paradise_record)
    TextView recordText;
    @Bind(R.id.tv_paradise_detail)
    TextView detailText;
    @Bind(R.id.tv_paradise_task)
    TextView taskText;
    @Bind(R.id.lv_paradise_exchange)
    ListView exchangeList;
    @Bind(R.id.tv_paradise_more)
    TextView moreText;

    private PagedRows<IntegralExchangePageBean.ExchangeItem> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_paradise;
    }

    @Override
    public IntegralExchangePagePresenter createPresenter() {
        return new IntegralExchangePagePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar(toolbar, getString(R.string.integral_paradise_title));
        rows = new PagedRows<>(exchangeList, moreText,
                item -> getString(R.string.integral_paradise_item, item.getTitle(), item.getPoint()));
        exchangeList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, CouponExchangeActivity.class)
                        .putExtra(CouponExchangeActivity.EXTRA_COUPON_ID, rows.get(position).getCouponId())));
        // More pages are appended with refresh false for the same customer.
        moreText.setOnClickListener(v -> getPresenter().loadPage(false, customerId()));
        recordText.setOnClickListener(v -> startActivity(new Intent(this, ExchangeRecordActivity.class)));
        detailText.setOnClickListener(v -> startActivity(new Intent(this, IntegralDetailActivity.class)));
        taskText.setOnClickListener(v -> startActivity(new Intent(this, IntegralTaskActivity.class)));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadPage(true, customerId());
    }

    /**
     * 从兑换等页面回来时积分可能已变，重新加载
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // A refresh replaces the shown rows, so rows appended by earlier more-button loads are
        // dropped.
        getPresenter().loadPage(true, customerId());
    }

    private static String customerId() {
        return AppSession.getCustomerId() + "";
    }

    @Override
    public void onPageLoaded(boolean refresh, IntegralExchangePageBean data) {
        // The balance is set from every response, appended pages included.
        pointNumText.setText(getString(R.string.integral_point_num, data.getPointNum()));
        rows.show(refresh, data.getExchangeList(), data.getTotal());
    }
}
