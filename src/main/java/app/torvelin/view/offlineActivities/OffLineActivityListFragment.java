/*
 * Shows one page of offline activities, business or the user's own according to the "type"
 * argument, in a RecyclerView with an empty-state text. initData picks the API call by type,
 * always asks for page 1 with 20 items, parses the response data into a Page and replaces the
 * adapter's rows with its list. Tapping a row opens the detail screen for that row's activity id.
 */
package app.torvelin.view.offlineActivities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.base.BaseFragment;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.offlineActivities.OffLineActivityBean;
import app.torvelin.navigation.ActivityNavigator;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

/**
 * 线下活动列表的一个标签页；点一项打开活动详情
 */
public class OffLineActivityListFragment extends BaseFragment {
    /**
     * Values stored under the "type" argument; any value other than TYPE_MINE loads business
     * activities.
     */
    static final int TYPE_BUSINESS = 0;
    static final int TYPE_MINE = 1;
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.rv_offline_activity)
    RecyclerView activityList;
    @Bind(R.id.tv_offline_empty)
    TextView emptyText;

    /**
     * Created with the fragment and attached in initData; convert fills name, time range and
     * address and sets a click handler on every row it binds.
     */
    private final BaseQuickAdapter<OffLineActivityBean> adapter =
            new BaseQuickAdapter<OffLineActivityBean>(R.layout.item_offline_activity) {
                @Override
                protected void convert(BaseViewHolder helper, final OffLineActivityBean item) {
                    helper.setText(R.id.tv_offline_name, item.getActivityName())
                            .setText(R.id.tv_offline_time, mContext.getString(R.string.offline_time,
                                    item.getStartTime(), item.getEndTime()))
                            .setText(R.id.tv_offline_address, item.getAddress());
                    helper.itemView.setOnClickListener(v ->
                            ActivityNavigator.openOfflineActivityDetail(mContext, item.getActivityId()));
                }
            };

    /**
     * Use this instead of the constructor: initData reads "type" from getArguments(), which is
     * null without it.
     */
    static OffLineActivityListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OffLineActivityListFragment fragment = new OffLineActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_activity_list;
    }

    @Override
    public void initData() {
        super.initData();
        activityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityList.setAdapter(adapter);
        HttpCallback callback = new HttpCallback(getActivity()) {
            @Override
            public void onResult(HttpResponse response) {
                // Skips the update when the base fragment's mRootView is null, so a late response
                // does not write to the bound views.
                if (mRootView == null) {
                    return;
                }
                OffLineActivityBean.Page page = JsonUtils.getInstance().fromJson(response.getData(),
                        OffLineActivityBean.Page.class);
                adapter.setNewData(page.getActivityList());
                // The empty text shows only when the parsed list produced no rows.
                emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        if (getArguments().getInt("type") == TYPE_MINE) {
            // Both branches send the AppSession customer id, page 1, PAGE_SIZE and the same
            // callback.
            EasySupportApi.getInstance().getCustomerActivityList(AppSession.getCustomerId(), 1, PAGE_SIZE, callback);
        } else {
            EasySupportApi.getInstance().getBusinessActivityList(AppSession.getCustomerId(), 1, PAGE_SIZE, callback);
        }
    }
}
