/*
 * Shows one offline activity with its distance from the device's stored position, lets the user
 * sign up, and lists signed-up members with a load-more button. Besides its own
 * OffLineActivityPresenter it creates three presenters in initView, attaches itself as the view of
 * each and detaches them in onDestroy. The activity id from the launching intent feeds the detail
 * load, sign-up and member pages; after a successful sign-up the activity and the first member
 * page are loaded again.
 */
package app.torvelin.view.offlineActivities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.offlineActivities.OffLineActivityBean;
import app.torvelin.model.javabean.offlineActivities.OffLineCustomBean;

import butterknife.Bind;

import java.util.List;

/**
 * 线下活动详情：活动、距离、报名与已报名的会员
 */
public class OfflineActivityDetailActivity extends BaseActivity<OffLineActivityContract.View, OffLineActivityPresenter>
        implements OffLineActivityContract.View, OffLineNearbyContract.View, OffLineActivityIdContract.View,
        OffLineCustomContract.View {
    @Bind(R.id.tv_offline_detail_name)
    TextView nameText;
    @Bind(R.id.tv_offline_detail_time)
    TextView timeText;
    @Bind(R.id.tv_offline_detail_address)
    TextView addressText;
    @Bind(R.id.tv_offline_detail_distance)
    TextView distanceText;
    @Bind(R.id.tv_offline_detail_sign_count)
    TextView signCountText;
    @Bind(R.id.tv_offline_detail_status)
    TextView statusText;
    @Bind(R.id.tv_offline_detail_content)
    TextView contentText;
    @Bind(R.id.et_offline_sign_name)
    EditText signNameEdit;
    @Bind(R.id.et_offline_sign_mobile)
    EditText signMobileEdit;
    @Bind(R.id.btn_offline_sign_up)
    Button signUpButton;
    @Bind(R.id.rv_offline_customers)
    RecyclerView customerList;
    @Bind(R.id.btn_offline_customers_more)
    Button moreCustomersButton;

    private final OffLineCustomAdapter customerAdapter = new OffLineCustomAdapter(R.layout.item_offline_customer);
    private OffLineActivityIdPresenter signUpPresenter;
    private OffLineNearbyPresenter nearbyPresenter;
    private OffLineCustomPresenter customPresenter;
    /**
     * From the "activityId" extra; read in initView, which runs before initData uses it.
     */
    private String activityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_activity_detail;
    }

    @Override
    public OffLineActivityPresenter createPresenter() {
        return new OffLineActivityPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        activityId = getIntent().getStringExtra("activityId");
        // Each extra presenter is attached by hand here, matched by the detachView calls in
        // onDestroy.
        signUpPresenter = new OffLineActivityIdPresenter(this);
        signUpPresenter.attachView(this);
        nearbyPresenter = new OffLineNearbyPresenter(this);
        nearbyPresenter.attachView(this);
        customPresenter = new OffLineCustomPresenter(this);
        customPresenter.attachView(this);
        // Prefills the sign-up form from the logged-in user when one exists; the user can still
        // edit both fields.
        if (AppSession.userInfo != null) {
            signNameEdit.setText(AppSession.userInfo.getCustomerName());
            signMobileEdit.setText(AppSession.userInfo.getMobile());
        }
        signUpButton.setOnClickListener(v -> signUpPresenter.signUp(signNameEdit.getText().toString().trim(),
                activityId, signMobileEdit.getText().toString().trim()));
        customerList.setLayoutManager(new LinearLayoutManager(this));
        customerList.setAdapter(customerAdapter);
        // false asks for the next page, which showCustomers appends.
        moreCustomersButton.setOnClickListener(v -> customPresenter.loadCustomers(false, activityId));
    }

    @Override
    public void initData() {
        super.initData();
        // Coordinates go as strings here, while loadActivityAt in onSignUpSuccess receives them
        // unconverted.
        getPresenter().loadNearbyActivity(activityId, String.valueOf(App.getInstance().latitude),
                String.valueOf(App.getInstance().longitude));
        customPresenter.loadCustomers(true, activityId);
    }

    @Override
    public void showActivity(OffLineActivityBean bean) {
        nameText.setText(bean.getActivityName());
        timeText.setText(getString(R.string.offline_time, bean.getStartTime(), bean.getEndTime()));
        addressText.setText(bean.getAddress());
        // A null or empty distance leaves the field blank instead of formatting an empty value.
        distanceText.setText(bean.getDistance() == null || bean.getDistance().isEmpty() ? ""
                : getString(R.string.offline_distance, bean.getDistance()));
        signCountText.setText(getString(R.string.offline_sign_count, bean.getSignUpCount(), bean.getLimitCount()));
        // getStatus() indexes the offline_status string array directly, so it must lie within that
        // array's bounds.
        statusText.setText(getResources().getStringArray(R.array.offline_status)[bean.getStatus()]);
        contentText.setText(bean.getContent());
    }

    /** 报名成功：重新取活动（人数与状态）与报名会员 */
    @Override
    public void onSignUpSuccess(String activityDetailId) {
        showToast(getString(R.string.offline_sign_up_success));
        // Reloads by the id the sign-up reported, while the member list below still uses
        // activityId.
        nearbyPresenter.loadActivityAt(activityDetailId, App.getInstance().latitude, App.getInstance().longitude);
        customPresenter.loadCustomers(true, activityId);
    }

    /** refresh 为 true 时替换列表，否则接在后面；total 是报名会员总数 */
    @Override
    public void showCustomers(boolean refresh, List<OffLineCustomBean> customers, int total) {
        if (refresh) {
            customerAdapter.setNewData(customers);
        } else {
            customerAdapter.addData(customers);
        }
        // The button stays while fewer rows are shown than the total: 20 loaded of 45 shows it, 45
        // of 45 hides it.
        moreCustomersButton.setVisibility(customerAdapter.getItemCount() < total ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        showToast(getString(R.string.offline_customers_error));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the three attachView calls in initView.
        signUpPresenter.detachView();
        nearbyPresenter.detachView();
        customPresenter.detachView();
        super.onDestroy();
    }
}
