/*
 * Base screen that shows a list of area names; each subclass chooses which areas to request in
 * loadAreas. It also passes the scan result from the launching intent to a ScanGoodsModel that
 * reports back to this activity. Neither the model's success callback nor its failure callback
 * needs further work here.
 */
package app.torvelin.view.customer;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.scan.goods.ScanGoodsModel;
import app.torvelin.model.javabean.customer.AreaBean;
import app.torvelin.presenter.customer.AreaContract;
import app.torvelin.presenter.customer.AreaPresenter;

import butterknife.Bind;

import com.u1city.module.common.HttpResponse;

/**
 * 开通区域列表：子类决定取哪一种区域；也是扫码的入口，扫到的码交给 ScanGoodsModel
 */
public abstract class AreaListActivity extends BaseActivity<AreaContract.AreaView, AreaPresenter>
        implements AreaContract.AreaView, ScanGoodsModel.ResultListener {
    /** 扫到的码：本机没有相机，码由启动本页的一方放在这一项里 */
    public static final String EXTRA_SCAN_RESULT = "scanResult";

    @Bind(R.id.lv_area)
    ListView areaList;

    private ArrayAdapter<String> adapter;
    protected ScanGoodsModel scanModel;

    /** 用 presenter 取本页的区域 */
    protected abstract void loadAreas(AreaPresenter presenter);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_list;
    }

    @Override
    public AreaPresenter createPresenter() {
        return new AreaPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        areaList.setAdapter(adapter);
        // Looks up item info for a scanned code, with this activity as its result listener.
        scanModel = new ScanGoodsModel(this, ScanGoodsModel.TYPE_ITEM_INFO, this);
    }

    @Override
    public void initData() {
        super.initData();
        loadAreas(getPresenter());
        // getStringExtra returns null when the launcher set no scan result, and that null is still
        // passed on.
        scanModel.handleScanResult(getIntent().getStringExtra(EXTRA_SCAN_RESULT));
    }

    /** 扫码查到结果：详情页或点餐页已由 model 打开 */
    @Override
    public void onSuccess(HttpResponse response, int type) {
    }

    /** 扫码未查到：服务端的原因已由请求提示 */
    @Override
    public void onFailure(HttpResponse s, int type) {
    }

    @Override
    public void showArea(AreaBean areaBean) {
        // Clearing first makes each response replace the list rather than add to it.
        adapter.clear();
        for (AreaBean.Area area : areaBean.getAreaList()) {
            adapter.add(area.getAreaName());
        }
    }
}
