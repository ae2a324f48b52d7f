/*
 * Turns each coupon request into a cold RxJava Observable. Nothing is sent until something
 * subscribes. Then one HTTP call is made, and its callback forwards either a single value followed
 * by completion, or an error. Coupon lists and share info are parsed from the response's data
 * string into beans, while the exchange-code call emits the raw data string. The three requests
 * differ in the flags passed to HttpCallback and in their transport-error messages.
 */
package app.torvelin.presenter.coupon;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.coupon.GiftCouponShareInfoBean;
import app.torvelin.model.javabean.coupon.NewCouponBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的优惠券Model
 */
public class CouponModelImpl implements CouponContract.CouponModel {
    /**
     * 获取我的优惠券列表
     */
    @Override
    public Observable<NewCouponBean> loadCoupons(final Context context, final int status, final int couponType, final int pageIndex, final int pageSize) {

        return Observable.create(new Observable.OnSubscribe<NewCouponBean>() {
            @Override
            public void call(final Subscriber<? super NewCouponBean> subscriber) {

                // HttpCallback gets two false flags here. The share-info and exchange-code
                // requests below pass two true flags.
                EasySupportApi.getInstance().getCustomerCouponList(status, couponType, pageIndex, pageSize, new HttpCallback(context, false, false) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        // A server-side failure is passed on with the server's message, which the
                        // presenter shows as a toast.
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        // Stays null when the response or its data is empty, so subscribers get
                        // onNext(null) rather than an error. The presenter then passes that null
                        // on to showCoupons.
                        NewCouponBean couponBean = null;

                        if (returnVL != null && !StringUtils.isEmpty(returnVL.getData())) {
                            couponBean = JsonUtils.getInstance().fromJson(returnVL.getData(), NewCouponBean.class);
                        }

                        // One item then completion, so each subscription yields at most one page.
                        subscriber.onNext(couponBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        // Transport errors carry no server text, so the message comes from the
                        // app's no-network string resource.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }
                });
            }
        });
    }

    @Override
    public Observable<GiftCouponShareInfoBean> loadShareInfo(final Context context, final String customerCouponId) {

        return Observable.unsafeCreate(new Observable.OnSubscribe<GiftCouponShareInfoBean>() {
            @Override
            public void call(final Subscriber<? super GiftCouponShareInfoBean> subscriber) {
                EasySupportApi.getInstance().getGiftCouponShareInfo(customerCouponId, new HttpCallback(context, true, true) {

                    @Override
                    public void onFailure(HttpResult returnVL) {
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        // This Throwable has no message, and the presenter's onFail only dismisses
                        // loading, so no text is shown for it.
                        subscriber.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {

                        // There is no emptiness check here. Whatever fromJson returns for the data
                        // string is emitted.
                        GiftCouponShareInfoBean giftCouponShareInfoBean = JsonUtils.getInstance().fromJson(returnVL.getData(), GiftCouponShareInfoBean.class);

                        subscriber.onNext(giftCouponShareInfoBean);
                        subscriber.onCompleted();
                    }

                });
            }
        });
    }

    /**
     * 获取兑换券码信息
     */
    @Override
    public Observable<String> loadCouponCode(final Context context, final String exchangeCode) {

        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitExchangeExportCoupon(exchangeCode, new HttpCallback(context, true, true) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        subscriber.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {

                        // The raw data string is emitted unparsed. The presenter ignores its
                        // content and only tells the view that the code loaded.
                        subscriber.onNext(returnVL.getData());
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

}
