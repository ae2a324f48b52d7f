/*
 * Declares the view callbacks and model calls for showing a coupon, exchanging points for it and
 * loading the code of that exchange; each model call yields one Observable result for the
 * presenter.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.model.javabean.coupon.CouponDetailBean;
import app.torvelin.model.javabean.integral.IntegralExchangeResultBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;

public interface CouponExchangeContract {

    interface CouponExchangeView extends BaseView {

        void onCouponLoaded(CouponDetailBean couponDetail);

        void onExchangeSuccess(IntegralExchangeResultBean exchangeResult);

        /**
         * Takes no argument: the presenter drops the string that fetchCouponCode emits and only
         * reports success.
         */
        void onCouponCodeLoaded();

    }

    interface CouponExchangeModel {

        Observable<CouponDetailBean> fetchCoupon(Context context, String customerId, String couponId);

        Observable<IntegralExchangeResultBean> exchangeIntegral(Context context, String customerId, String couponId);

        Observable<String> fetchCouponCode(Context context, String exchangeId);

    }

}
