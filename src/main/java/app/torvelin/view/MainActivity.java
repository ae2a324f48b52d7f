/*
 * Home screen whose single tab is the member center fragment. On data load it also fetches the
 * province and city list once and caches it in AppSettings for address pages.
 */
package app.torvelin.view;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.AppSession;
import app.torvelin.utils.AppSettings;
import app.torvelin.view.customer.member.MemberCenterFragment;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

/**
 * 首页：会员中心标签页
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // 会员中心是唯一的标签页：加入即显示，显示时加载数据
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_tab) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_tab, new MemberCenterFragment())
                    .commit();
        }
    }

    /** 登录后进首页时取一次地址库（省市），缓存给地址相关的页面 */
    @Override
    public void initData() {
        super.initData();
        // The request runs only while no province JSON is cached. Once a result is saved, later
        // launches skip it.
        if (StringUtils.isEmpty(AppSettings.getProvinceJson())) {
            EasySupportApi.getInstance().getAreaList(AppSession.getCustomerId(), new HttpCallback(this, false, false) {
                @Override
                public void onResult(HttpResponse response) {
                    AppSettings.saveProvinceJson(response.getResult());
                }
            });
        }
    }
}
