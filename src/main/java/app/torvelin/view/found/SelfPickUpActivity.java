/*
 * Lets the user pick a store for self pickup. It loads pages of stores for the goods and store ids
 * from the intent, along with the App coordinates, and always shows distances. Scrolling to the
 * end loads the next page. Tapping a store returns its id under PICK_STORE_ID with RESULT_OK and
 * closes the screen. Pages arrive through showStores and go through Pages.show. showPageCount can
 * also switch load-more on or off from a total reported on its own.
 */
package app.torvelin.view.found;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.model.javabean.logstics.StoreSelfPickUpBean;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.presenter.selfpickup.SelfPickUpContract;
import app.torvelin.presenter.selfpickup.SelfPickUpPresenter;

import butterknife.Bind;

import java.util.List;

/**
 * 选择自提门店：可自提该商品的门店按距离分页；选中的门店 id 随结果带回
 */
public class SelfPickUpActivity extends BaseActivity<SelfPickUpContract.View, SelfPickUpPresenter>
        implements SelfPickUpContract.View {
    public static final String EXTRA_GOODS_ID = "goodsId";

    @Bind(R.id.rv_pick_store)
    RecyclerView storeList;
    private final StoreAdapter adapter = new StoreAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_pick_up;
    }

    @Override
    public SelfPickUpPresenter createPresenter() {
        return new SelfPickUpPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        storeList.setLayoutManager(new LinearLayoutManager(this));
        storeList.setAdapter(adapter);
        // Distances are always shown here, even when the position is 0,0, unlike the coupon store
        // list.
        adapter.setShowDistance(true);
        adapter.setOnLoadMoreListener(() -> load(false));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Only the store id is returned; the caller reads it from the result intent.
            setResult(RESULT_OK, new Intent().putExtra(ActivityNavigator.PICK_STORE_ID, adapter.getItem(position).getStoreId()));
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        load(true);
    }

    private void load(boolean refresh) {
        App app = App.getInstance();
        // A missing goods id extra becomes 0. The store id extra may be null.
        getPresenter().loadStores(refresh, getIntent().getIntExtra(EXTRA_GOODS_ID, 0),
                getIntent().getStringExtra(ActivityNavigator.STORE_ID), app.latitude, app.longitude);
    }

    @Override
    public void showStores(boolean isRefresh, List<StoreSelfPickUpBean> storeSelfPickUpBeans, int total) {
        // true replaces the list and false appends, with load-more left on while the shown count
        // is below the total.
        Pages.show(adapter, isRefresh, storeSelfPickUpBeans, total);
    }

    @Override
    public void showPageCount(int total) {
        // The same rule as Pages.show: with 10 stores shown and a total of 12, more can still be
        // loaded.
        adapter.setEnableLoadMore(adapter.getData().size() < total);
    }
}
