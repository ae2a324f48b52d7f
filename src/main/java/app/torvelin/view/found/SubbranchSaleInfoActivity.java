/*
 * Shows a store's sale activities in a paged RecyclerView, filtered by the store ID, time range
 * and sale type taken from the launching Intent. initData loads the first page and the adapter's
 * load-more callback loads later ones; both go through load, which resets the presenter's page
 * only for the first load. When a page arrives, onSaleInfoLoaded advances the presenter's page,
 * sets the store name and hands the items and total to Pages.show.
 */
package app.torvelin.view.found;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.found.NewSubbranchInfoBean;
import app.torvelin.navigation.ActivityNavigator;

import butterknife.Bind;

/**
 * 门店的促销活动，可按时间段与活动类型筛选
 */
public class SubbranchSaleInfoActivity extends BaseActivity<SaleInfoContract.SaleInfoView, SaleInfoPresenter>
        implements SaleInfoContract.SaleInfoView {
    /** 活动时间段与类型（可选） */
    public static final String EXTRA_START_TIME = "startTime";
    public static final String EXTRA_END_TIME = "endTime";
    public static final String EXTRA_SALE_TYPE = "saleType";

    @Bind(R.id.tv_sale_store_name)
    TextView storeName;
    @Bind(R.id.rv_sale_info)
    RecyclerView saleList;
    private final SubbranchSaleAdapter adapter = new SubbranchSaleAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subbranch_sale_info;
    }

    @Override
    public SaleInfoPresenter createPresenter() {
        return new SaleInfoPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        saleList.setLayoutManager(new LinearLayoutManager(this));
        saleList.setAdapter(adapter);
        // Load-more passes false, so the presenter's page is not reset and the request continues
        // from the current page.
        adapter.setOnLoadMoreListener(() -> load(false));
    }

    @Override
    public void initData() {
        super.initData();
        load(true);
    }

    /**
     * Every load re-reads the same four extras, so later pages use the same filters as the first;
     * an absent extra is passed as null.
     */
    private void load(boolean first) {
        if (first) {
            getPresenter().resetPage();
        }
        Intent intent = getIntent();
        getPresenter().loadSaleInfo(first, intent.getStringExtra(ActivityNavigator.STORE_ID),
                intent.getStringExtra(EXTRA_START_TIME), intent.getStringExtra(EXTRA_END_TIME),
                intent.getStringExtra(EXTRA_SALE_TYPE));
    }

    @Override
    public void onSaleInfoLoaded(boolean showLoad, NewSubbranchInfoBean saleInfo) {
        // The page is advanced only here, after a page has arrived; onLoadFailed leaves it
        // unchanged.
        getPresenter().nextPage();
        storeName.setText(saleInfo.getStoreName());
        Pages.show(adapter, showLoad, saleInfo.getItemWikipediaList(), saleInfo.getTotal());
    }

    @Override
    public void onLoadFailed() {
        showToast(getString(R.string.found_load_failed));
    }
}
