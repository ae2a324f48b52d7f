package app.torvelin.view;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.view.customer.member.MemberCenterFragment;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;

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
}
