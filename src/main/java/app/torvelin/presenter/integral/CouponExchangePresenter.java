/*
 * Drives the coupon exchange screen. Each public method subscribes to one CouponExchangeModelImpl
 * call and, on success, hands the result to the matching view callback. The context must be an
 * RxAppCompatActivity, because every subscription casts it to bind the request to that activity.
 * release clears the model, and the load methods use it without a null check, so they must run
 * before release.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.model.javabean.coupon.CouponDetailBean;
import app.torvelin.model.javabean.integral.IntegralExchangeResultBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;

public class CouponExchangePresenter extends BasePresenter<CouponExchangeContract.CouponExchangeView> {

    private CouponExchangeModelImpl model = new CouponExchangeModelImpl();

    public CouponExchangePresenter(Context context) {
        super(context);
    }

    public void loadCoupon(String customerId, String couponId) {
        // bindView binds the request to both the activity and the view, whereas loadCouponCode
        // binds only to the activity lifecycle.
        model.fetchCoupon(context, customerId, couponId)
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<CouponDetailBean>(getView()) {
                    @Override
                    public void onSuccess(CouponDetailBean data) {
                        getView().onCouponLoaded(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    public void exchangeIntegral(String customerId, String couponId) {
        // Subscribing here is what sends the exchange request; calling this twice submits two
        // exchanges.
        model.exchangeIntegral(context, customerId, couponId)
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<IntegralExchangeResultBean>(getView()) {
                    @Override
                    public void onSuccess(IntegralExchangeResultBean data) {
                        getView().onExchangeSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    public void loadCouponCode(String exchangeId) {
        model.fetchCouponCode(context, exchangeId)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String data) {
                        // The code string in data is not passed on; the view only learns that the
                        // request succeeded.
                        getView().onCouponCodeLoaded();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    @Override
    public void release() {
        // Dropping the model makes any later call to a load method fail on the null reference.
        model = null;
    }

}
