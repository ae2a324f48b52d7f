/*
 * Lists the user's coupons page by page under three status tabs, lets unused gift coupons be given
 * away by sharing, and exchanges a typed code for a coupon. PagedList owns the tabs and paging,
 * and calls back with (isRefresh, status) to request loads from the presenter. The presenter
 * answers through showCoupons, showShareInfo and onCouponCodeLoaded. The couponType from the
 * intent goes with every list request.
 */
package app.torvelin.view.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.coupon.GiftCouponShareInfoBean;
import app.torvelin.model.javabean.coupon.NewCouponBean;
import app.torvelin.navigation.ShareHelper;
import app.torvelin.presenter.coupon.CouponContract;
import app.torvelin.presenter.coupon.CouponPresenterImpl;
import app.torvelin.utils.share.ShareDispatcher;
import app.torvelin.view.widgets.PagedList;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.share.ShareContent;

/**
 * 我的优惠券：按状态分页列出，赠送礼品券，输入兑换码领券
 */
public class NewCouponActivity extends BaseActivity<CouponContract.CouponView, CouponPresenterImpl>
        implements CouponContract.CouponView {
    /** 选项卡依次为未使用、已使用、已过期，即查询的状态 0、1、2 */
    private static final int STATUS_UNUSED = 0;

    @Bind(R.id.rg_coupon_status)
    RadioGroup statusGroup;
    @Bind(R.id.et_coupon_code)
    EditText codeEdit;
    @Bind(R.id.btn_coupon_exchange)
    Button exchangeButton;

    private PagedList pagedList;
    /**
     * Read from the CouponType extra, 0 when the extra is absent, and passed unchanged to every
     * loadCoupons call.
     */
    private int couponType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_coupon;
    }

    @Override
    public CouponPresenterImpl createPresenter() {
        return new CouponPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // PagedList gets the status group and a loader. Each load it asks for goes to the
        // presenter together with the current couponType.
        pagedList = new PagedList(this, statusGroup, (isRefresh, status) -> getPresenter().loadCoupons(isRefresh, status, couponType));
        // Surrounding spaces are trimmed before the code is sent.
        exchangeButton.setOnClickListener(v -> getPresenter().loadCouponCode(codeEdit.getText().toString().trim()));
    }

    @Override
    public void initData() {
        super.initData();
        couponType = getIntent().getIntExtra("CouponType", 0);
        // Loads the first page of whichever tab PagedList reports as current.
        getPresenter().loadCoupons(true, pagedList.getTab(), couponType);
    }

    @Override
    public void showCoupons(boolean isRefresh, NewCouponBean coupons) {
        List<View> rows = new ArrayList<>();
        // A null bean or null list yields no rows and a total of 0, so PagedList is still called.
        if (coupons != null && coupons.getCouponList() != null) {
            for (final NewCouponBean.CouponItem coupon : coupons.getCouponList()) {
                View row = LayoutInflater.from(this).inflate(R.layout.item_coupon, null);
                ((TextView) row.findViewById(R.id.tv_coupon_name)).setText(getString(R.string.coupon_amount, coupon.getCouponAmount(), coupon.getCouponName()));
                ((TextView) row.findViewById(R.id.tv_coupon_detail)).setText(getString(R.string.coupon_detail, coupon.getUseCondition(), coupon.getEndTime()));
                // The give button appears only for gift coupons while the unused tab is open.
                // Tapping it requests share info for that coupon, which comes back in
                // showShareInfo.
                if (coupon.isGift() && pagedList.getTab() == STATUS_UNUSED) {
                    View give = row.findViewById(R.id.btn_coupon_give);
                    give.setVisibility(View.VISIBLE);
                    give.setOnClickListener(v -> getPresenter().loadShareInfo(coupon.getCustomerCouponId()));
                }
                rows.add(row);
            }
        }
        pagedList.show(isRefresh, rows, coupons == null ? 0 : coupons.getTotal());
    }

    @Override
    public void showShareInfo(GiftCouponShareInfoBean shareInfo) {
        ShareContent content = new ShareContent();
        content.setTitle(shareInfo.getTitle());
        content.setContent(shareInfo.getContent());
        content.setImageUrl(shareInfo.getPicUrl());
        content.setUrl(shareInfo.getShareUrl());
        // No panel params and no callback: the panel is titled with the coupon's share title, and
        // picking a platform triggers nothing more here.
        ShareDispatcher.share(this, content, ShareHelper.getShareChannels(content), null, null);
    }

    @Override
    public void onCouponCodeLoaded() {
        codeEdit.setText("");
        showToast(getString(R.string.coupon_exchanged));
        // A newly exchanged coupon is unused, so the unused tab is reloaded directly. From another
        // tab, checking the unused button leaves the load to PagedList, which holds statusGroup.
        if (pagedList.getTab() == STATUS_UNUSED) {
            getPresenter().loadCoupons(true, STATUS_UNUSED, couponType);
        } else {
            statusGroup.check(R.id.rb_coupon_unused);
        }
    }
}
