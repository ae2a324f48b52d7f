package app.torvelin.view.customer;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.customer.AreaBean;
import app.torvelin.presenter.customer.AreaContract;
import app.torvelin.presenter.customer.AreaPresenter;

import butterknife.Bind;

/**
 * 开通区域列表：子类决定取哪一种区域
 */
public abstract class AreaListActivity extends BaseActivity<AreaContract.AreaView, AreaPresenter>
        implements AreaContract.AreaView {
    @Bind(R.id.lv_area)
    ListView areaList;

    private ArrayAdapter<String> adapter;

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
    }

    @Override
    public void initData() {
        super.initData();
        loadAreas(getPresenter());
    }

    @Override
    public void showArea(AreaBean areaBean) {
        adapter.clear();
        for (AreaBean.Area area : areaBean.getAreaList()) {
            adapter.add(area.getAreaName());
        }
    }
}
