/*
 * Lists the stores where a coupon applies; the coupon id comes from the couponId extra. initData
 * reads the last known position from the App singleton. It shows distances only when a position
 * exists, then asks the presenter for the stores using those coordinates. The presenter's
 * callbacks either fill in the coupon name and store list, or clear the list on failure.
 */
package app.torvelin.view.found;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.model.javabean.found.IntegralApplyStoreBean;

import butterknife.Bind;

/**
 * 优惠券的适用门店，已定位时按距离由近到远
 */
public class IntegralApplyStoreActivity
        extends BaseActivity<IntegralApplyStoreContract.IntegralApplyStoreView, IntegralApplyStorePresenter>
        implements IntegralApplyStoreContract.IntegralApplyStoreView {
    public static final String EXTRA_COUPON_ID = "couponId";

    @Bind(R.id.tv_apply_coupon_name)
    TextView couponName;
    @Bind(R.id.rv_apply_store)
    RecyclerView storeList;
    /**
     * A single adapter lives for the whole activity, so each load replaces its data rather than
     * creating a new list.
     */
    private final StoreAdapter adapter = new StoreAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_apply_store;
    }

    @Override
    public IntegralApplyStorePresenter createPresenter() {
        return new IntegralApplyStorePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        storeList.setLayoutManager(new LinearLayoutManager(this));
        storeList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        App app = App.getInstance();
        // Position 0,0 counts as not located, so latitude 0 with longitude 0 hides distances;
        // latitude 30 with longitude 0 shows them.
        adapter.setShowDistance(app.latitude != 0 || app.longitude != 0);
        // The coordinates are sent even when they are 0,0.
        getPresenter().loadApplyStores(getIntent().getStringExtra(EXTRA_COUPON_ID), app.latitude, app.longitude);
    }

    @Override
    public void onStoreLoaded(IntegralApplyStoreBean applyStoreBean) {
        couponName.setText(applyStoreBean.getCouponName());
        adapter.setNewData(applyStoreBean.getStoreList());
    }

    @Override
    public void onLoadFailed() {
        // Passing null empties any stores shown earlier.
        adapter.setNewData(null);
    }
}
