/*
 * Lists the customer's group-buy orders for one group state in a ListView, a page at a time.
 * initData builds the row adapter, wires the state radio group and the more button, and requests a
 * first page for state "0". Every request passes the current groupState: a state change asks for a
 * refresh, and the more button asks to append. showGroupOnOrders clears on refresh, appends the
 * received orders and shows the more button while fewer rows are held than the server total.
 * Tapping a row opens the group detail with that order's activity ID and order ID.
 */
package app.torvelin.view.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.group.GroupOnOrderListBean;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.presenter.group.GroupOnContract;
import app.torvelin.presenter.group.GroupOnPresenter;

import butterknife.Bind;

/**
 * 我的拼团：按拼团状态分页列出顾客的拼团订单
 */
public class GroupOnListActivity extends BaseActivity<GroupOnContract.GroupOnView, GroupOnPresenter>
        implements GroupOnContract.GroupOnView {
    @Bind(R.id.rg_groupon_state)
    RadioGroup stateGroup;
    @Bind(R.id.lv_groupon_orders)
    ListView orderList;
    @Bind(R.id.tv_groupon_empty)
    TextView emptyText;
    @Bind(R.id.tv_groupon_more)
    TextView moreText;

    private ArrayAdapter<GroupOnOrderListBean.GroupOnOrder> adapter;
    /** 当前的拼团状态：0 全部，1 拼团中，2 拼团成功，3 拼团失败 */
    private String groupState = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupon_list;
    }

    @Override
    public GroupOnPresenter createPresenter() {
        return new GroupOnPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new ArrayAdapter<GroupOnOrderListBean.GroupOnOrder>(this, R.layout.item_groupon_order) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the list passes one; otherwise it inflates a new
                // row from the item layout.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_groupon_order, parent, false);
                GroupOnOrderListBean.GroupOnOrder order = getItem(position);
                ((TextView) row.findViewById(R.id.tv_groupon_order_title)).setText(order.getTitle());
                ((TextView) row.findViewById(R.id.tv_groupon_order_state))
                        .setText(getResources().getStringArray(R.array.group_status)[order.getGroupStatus()]);
                ((TextView) row.findViewById(R.id.tv_groupon_order_info)).setText(getString(R.string.group_order_info,
                        order.getJoinNum(), order.getGroupNum(), order.getGroupPrice()));
                return row;
            }
        };
        orderList.setAdapter(adapter);
        orderList.setEmptyView(emptyText);
        orderList.setOnItemClickListener((parent, view, position, id) -> ActivityNavigator.openGroupOnDetail(this,
                adapter.getItem(position).getGroupActivityId(), adapter.getItem(position).getOrderId()));
        stateGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio button's tag holds the state code it stands for, and the cast expects
            // that tag to be a String.
            groupState = (String) group.findViewById(checkedId).getTag();
            // A state change always refreshes, so the list holds only orders of the newly chosen
            // state.
            getPresenter().loadGroupOnOrders(true, groupState);
        });
        moreText.setOnClickListener(v -> getPresenter().loadGroupOnOrders(false, groupState));
        getPresenter().loadGroupOnOrders(true, groupState);
    }

    @Override
    public void showGroupOnOrders(boolean isRefresh, GroupOnOrderListBean orders) {
        if (isRefresh) {
            adapter.clear();
        }
        // A null group list adds nothing, but the more button is still updated against the total.
        if (orders.getGroupList() != null) {
            adapter.addAll(orders.getGroupList());
        }
        // Example: with 20 rows held and a total of 35, the more button stays visible; at 35 rows
        // it is hidden.
        moreText.setVisibility(adapter.getCount() < orders.getTotal() ? View.VISIBLE : View.GONE);
    }
}
