/*
 * Groups the three roles of the coupon screen. The view receives a coupon page, gift-share info or
 * a signal that a code loaded. The presenter takes the user's requests. The model returns an
 * RxJava Observable for each request. The presenter's loadCoupons takes no page numbers but the
 * model's does, so paging state is kept in the presenter.
 */
package app.torvelin.presenter.coupon;

import android.content.Context;

import app.torvelin.model.javabean.coupon.GiftCouponShareInfoBean;
import app.torvelin.model.javabean.coupon.NewCouponBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;

/**
 * 我的优惠券
 */
public class CouponContract {

    public interface CouponView extends BaseView {
        void showCoupons(boolean isRefresh, NewCouponBean coupons);

        /**
         * 显示赠送分享信息
         */
        void showShareInfo(GiftCouponShareInfoBean giftCouponShareInfoBean);

        /**
         * 兑换券码信息获取成功
         */
        void onCouponCodeLoaded();

    }

    interface CouponPresenter {
        void loadCoupons(boolean isRefresh, int status, int couponType);

        /**
         * 加载赠送分享信息
         */
        void loadShareInfo(String customerCouponId);

        /**
         * 获取兑换券码信息
         */
        void loadCouponCode(String exchangeCode);

    }

    interface CouponModel {
        /**
         * pageIndex and pageSize come from the presenter's paging state. The context is handed to
         * the HTTP callback.
         */
        Observable<NewCouponBean> loadCoupons(Context context, int status, int couponType, int pageIndex, int pageSize);

        Observable<GiftCouponShareInfoBean> loadShareInfo(Context context, String customerCouponId);

        Observable<String> loadCouponCode(Context context, String exchangeCode);

    }
}
