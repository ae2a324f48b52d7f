/*
 * Shows one group-buy with its title, state, joined customers, product price and the activity's
 * other groups, and lets the customer start or join it. The group is first loaded by the
 * groupOnItemId extra, and the first showGroupDetail also loads the product and the other-group
 * list. Joining is a chain: the join button asks the presenter to check the group, onGroupChecked
 * reloads the product with showSku true, showProDetail then requests SKU info, and showProSkuInfo
 * opens the SKU dialog, whose order listener reports back through onItemFailed. A full group or a
 * successful order reloads the detail by group detail ID.
 */
package app.torvelin.view.group.deatil;

import android.content.ContentValues;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.model.javabean.group.CustomerModel;
import app.torvelin.model.javabean.group.GroupOnDetailBean;
import app.torvelin.model.javabean.group.GroupOnListBean;
import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.model.javabean.productDetail.ProSkuInfoBean;
import app.torvelin.presenter.group.GroupOperator;
import app.torvelin.view.productDetail.NewProdetailSkuDialog;

import butterknife.Bind;

import com.u1city.androidframe.common.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团详情：团的状态与参团顾客、商品、其他拼团；参团时选规格下单
 */
public class GroupOnDetailNewActivity extends BaseActivity<GroupDetailContract.View, GroupDetailPresenter>
        implements GroupDetailContract.View, GroupOperator.GroupOperatorListener {
    /** 地区编码：未选地区时为空 */
    private static final String REGION_CODE = "";
    /** 库存类型：普通库存 */
    private static final String STOCK_TYPE = "0";

    @Bind(R.id.tv_group_title)
    TextView titleText;
    @Bind(R.id.tv_group_price)
    TextView priceText;
    @Bind(R.id.tv_group_status)
    TextView statusText;
    @Bind(R.id.ll_group_customers)
    LinearLayout customerLayout;
    @Bind(R.id.btn_group_join)
    Button joinButton;
    @Bind(R.id.ll_group_others)
    LinearLayout otherLayout;

    /**
     * Null until the first detail arrives; the join button, loadProDetail and showProSkuInfo all
     * read it, so they rely on a detail having been shown.
     */
    private GroupOnDetailBean groupDetail;
    /**
     * Latest product detail, handed to the SKU order listener when the dialog opens.
     */
    private ProDetailBean proDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupon_detail;
    }

    @Override
    public GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Checks by group detail ID when one is present and by activity ID otherwise; this is the
        // same empty test that labels the button group_start or group_join.
        joinButton.setOnClickListener(v -> getPresenter().checkGroupStatus(
                StringUtils.isEmpty(groupDetail.getGroupDetailId()) ? groupDetail.getGroupActivityId() : groupDetail.getGroupDetailId()));
        // The first load passes an empty group detail ID and goes by the item ID from the extra;
        // later reloads pass a detail ID and an empty item ID.
        getPresenter().loadGroupDetail("", getIntent().getStringExtra("groupOnItemId"));
    }

    @Override
    public void showGroupDetail(GroupOnDetailBean detail) {
        // Read before the field is overwritten, so only the first detail triggers the product and
        // other-group loads.
        boolean first = groupDetail == null;
        groupDetail = detail;
        titleText.setText(detail.getTitle());
        int status = detail.getGroupStatus();
        String statusName = getResources().getStringArray(R.array.group_status)[status];
        // Example: a group of 5 with 3 joined shows a need of 2 while ongoing; any other state
        // shows its name from the group_status array.
        statusText.setText(status == GroupDetailStatus.STATE_ONGOING
                ? getString(R.string.group_need, detail.getGroupNum() - detail.getJoinNum()) : statusName);
        // Cleared first because reloads after a full group or a successful order call this method
        // again.
        customerLayout.removeAllViews();
        if (detail.getCustomerList() != null) {
            for (CustomerModel customer : detail.getCustomerList()) {
                GroupSuccessCustomerView customerView = new GroupSuccessCustomerView(this);
                customerView.setData(customer);
                customerLayout.addView(customerView);
            }
        }
        // A group detail status of "2" is treated as joined: the button is disabled and labeled
        // group_joined.
        boolean joined = "2".equals(detail.getGroupDetailStatus());
        joinButton.setEnabled(status == GroupDetailStatus.STATE_ONGOING && !joined);
        if (joined) {
            joinButton.setText(R.string.group_joined);
        } else if (status != GroupDetailStatus.STATE_ONGOING) {
            joinButton.setText(statusName);
        } else {
            joinButton.setText(StringUtils.isEmpty(detail.getGroupDetailId()) ? R.string.group_start : R.string.group_join);
        }
        // showGroupList appends without clearing, so the product and other groups are loaded only
        // with the first detail and later reloads refresh just the group part.
        if (first) {
            loadProDetail(false);
            getPresenter().loadGroupList("", detail.getGroupActivityId());
        }
    }

    private void loadProDetail(boolean showSku) {
        // Uses the app's stored longitude and latitude, the empty region code and the plain stock
        // type; showSku is passed along to the presenter.
        getPresenter().loadProDetail(groupDetail.getItemId(), STOCK_TYPE, App.getInstance().longitude,
                App.getInstance().latitude, REGION_CODE, showSku);
    }

    @Override
    public void showGroupList(GroupOnListBean groupListBean) {
        // A null list leaves the other-group area unchanged.
        if (groupListBean.getGroupList() == null) {
            return;
        }
        for (GroupOnListBean.GroupActivity activity : groupListBean.getGroupList()) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.group_other_item, activity.getTitle(), activity.getGroupNum(), activity.getGroupPrice()));
            otherLayout.addView(row);
        }
    }

    @Override
    public void showProDetail(ProDetailBean detail, boolean updateSkuInfo) {
        proDetail = detail;
        priceText.setText(getString(R.string.group_price, detail.getGroupPrice(), detail.getPrice()));
        // When set, builds the SKU request from this product with the same stock type and region
        // code that were used for the product load.
        if (updateSkuInfo) {
            Map<String, Object> params = new HashMap<>();
            params.put("ItemId", detail.getItemId());
            params.put("StockType", STOCK_TYPE);
            params.put("RegionCode", REGION_CODE);
            getPresenter().loadProSkuInfo(params);
        }
    }

    @Override
    public void showProSkuInfo(ProSkuInfoBean proSkuInfo) {
        GroupOperator.ProductParams params = new GroupOperator.ProductParams();
        // The group detail ID is passed as the order source even when it is empty, together with
        // the activity ID.
        params.sourceId = groupDetail.getGroupDetailId();
        params.activityId = groupDetail.getGroupActivityId();
        // This activity is also passed as the listener, so order results arrive through the
        // GroupOperatorListener methods below.
        new NewProdetailSkuDialog(this, proSkuInfo, REGION_CODE,
                new GroupSkuOrderListener(this, proDetail, params, this)).show();
    }

    /** 该团已满：提示并显示服务端给出的团 */
    @Override
    public void showError(String groupDetailId) {
        showToast(getString(R.string.group_full));
        getPresenter().loadGroupDetail(groupDetailId, "");
    }

    /** 可以参团：取最新的商品后选规格 */
    @Override
    public void onGroupChecked() {
        loadProDetail(true);
    }

    /**
     * The start, item-change and end callbacks do nothing; only onItemFailed reacts to an order.
     */
    @Override
    public void onOperationStart() {
    }

    @Override
    public void onItemChanged(int action, ContentValues data) {
    }

    @Override
    public void onOperationEnd() {
    }

    /** 下单结果：成功时显示参团后的团 */
    @Override
    public void onItemFailed(int action, ContentValues values) {
        // ACTION_NONE counts as success; any other action shows the server's message, or the
        // generic failure text when that message is empty.
        if (action == ACTION_NONE) {
            showToast(getString(R.string.group_join_success));
            getPresenter().loadGroupDetail(values.getAsString("groupDetailId"), "");
        } else {
            String message = values.getAsString("message");
            showToast(StringUtils.isEmpty(message) ? getString(R.string.group_join_failed) : message);
        }
    }
}
