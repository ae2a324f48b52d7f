/*
 * Builds a two-tab pager of offline activity lists, one fragment for business activities and one
 * for the user's own, with no presenter. Tab titles and fragments go to OffLineTabAdapter as two
 * lists whose positions must line up, and the TabLayout takes its tabs from the pager.
 */
package app.torvelin.view.offlineActivities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.offlineActivities.OffLineTypeBean;

import butterknife.Bind;

import com.u1city.androidframe.component.base.mvp.MvpView;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 线下活动：商家的活动与我报名的活动，各一个标签
 */
public class OffLineActivitiesListActivity extends BaseActivity<MvpView, ActivityPresenter<MvpView>> {
    @Bind(R.id.tl_offline_type)
    TabLayout typeTabs;
    @Bind(R.id.vp_offline_activities)
    ViewPager activitiesPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_activities_list;
    }

    @Override
    public ActivityPresenter<MvpView> createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Index 0 is business and index 1 is mine; MyOfflLineActivitiesListActivity depends on
        // index 1 when it picks its starting tab.
        List<OffLineTypeBean> types = Arrays.asList(new OffLineTypeBean(getString(R.string.offline_tab_business)),
                new OffLineTypeBean(getString(R.string.offline_tab_mine)));
        List<Fragment> fragments = Arrays.<Fragment>asList(
                OffLineActivityListFragment.newInstance(OffLineActivityListFragment.TYPE_BUSINESS),
                OffLineActivityListFragment.newInstance(OffLineActivityListFragment.TYPE_MINE));
        OffLineTabAdapter adapter = new OffLineTabAdapter(getSupportFragmentManager(), this);
        adapter.setData(types, fragments);
        activitiesPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        typeTabs.setupWithViewPager(activitiesPager);
    }
}
