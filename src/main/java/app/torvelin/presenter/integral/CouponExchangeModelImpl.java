/*
 * Wraps three API requests in Observables: coupon details, a points exchange for a coupon, and the
 * code for an exchange id. Each one follows the same pattern. The request is sent when the
 * Observable is subscribed. A success emits one value and completes. A server failure or transport
 * error ends the stream with onError instead. Nothing is cached, so every subscription issues a
 * fresh request.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.coupon.CouponDetailBean;
import app.torvelin.model.javabean.integral.IntegralExchangeResultBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

public class CouponExchangeModelImpl implements CouponExchangeContract.CouponExchangeModel {

    @Override
    public Observable<CouponDetailBean> fetchCoupon(final Context context, final String customerId, final String couponId) {

        // Observable.create defers the request until subscribe, so each subscriber triggers its
        // own call and nothing is sent if no one subscribes.
        return Observable.create(new Observable.OnSubscribe<CouponDetailBean>() {

            @Override
            public void call(final Subscriber<? super CouponDetailBean> subscriber) {

                EasySupportApi.getInstance().getCouponInfo(customerId, couponId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The response data is parsed from JSON into the bean; emitting it and
                        // then completing gives exactly one item per successful request.
                        CouponDetailBean couponDetail = JsonUtils.getInstance().fromJson(t.getData(), CouponDetailBean.class);
                        subscriber.onNext(couponDetail);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        // A server-side failure keeps the response message, so the subscriber's
                        // error carries the text the server returned.
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // httpStatus is not forwarded, so the error has no message and subscribers
                        // cannot tell one status from another.
                        subscriber.onError(new Throwable());
                    }
                });

            }
        });
    }

    @Override
    public Observable<IntegralExchangeResultBean> exchangeIntegral(final Context context, final String customerId, final String couponId) {

        // Same request-to-Observable pattern as fetchCoupon, but it submits the exchange rather
        // than reading data.
        return Observable.create(new Observable.OnSubscribe<IntegralExchangeResultBean>() {

            @Override
            public void call(final Subscriber<? super IntegralExchangeResultBean> subscriber) {

                EasySupportApi.getInstance().submitPointExchange(customerId, couponId, new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // This parsed result is what the presenter hands to onExchangeSuccess.
                        IntegralExchangeResultBean result = JsonUtils.getInstance().fromJson(t.getData(), IntegralExchangeResultBean.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        subscriber.onError(new Throwable());
                    }
                });
            }

        });

    }

    @Override
    public Observable<String> fetchCouponCode(final Context context, final String exchangeId) {

        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {

                EasySupportApi.getInstance().submitCheckPointExchange(exchangeId, new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The data string is emitted unparsed, with no JSON step; the presenter
                        // does not pass it to the view.
                        subscriber.onNext(t.getData());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    // An HTTP error becomes a Throwable with no message.
                    @Override
                    public void onError(int httpStatus) {
                        subscriber.onError(new Throwable());
                    }
                });

            }

        });
    }

}
