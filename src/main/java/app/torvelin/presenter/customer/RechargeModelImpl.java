/*
 * Wraps the three recharge requests as cold Observables, each of which emits one parsed bean and
 * completes. Order creation and the result query both send the session's customer id, turned into
 * a string, together with rechargeId. The third-party pay request sends rechargeId with payType.
 * Every request uses HttpCallback with flags true and false. A server failure forwards the
 * server's message, and a transport error forwards a fixed Chinese message, and the presenter
 * shows either as a toast.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customer.OnlineRechargeBean;
import app.torvelin.model.javabean.customer.OnlineRechargeSuccessBean;
import app.torvelin.model.javabean.pay.ThirdPartyPayBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

public class RechargeModelImpl implements RechargeContract.RechargeModel {
    @Override
    public Observable<OnlineRechargeBean> createRecharge(final Context context, final String rechargeId, final String payType) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBean> subscriber) {
                // Appending "" turns the session's customer id into the String the API takes.
                // payType is not sent.
                EasySupportApi.getInstance().getOnlineRechargeInfo(AppSession.getCustomerId() + "", rechargeId, new HttpCallback(context, true, false) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        // The data is parsed straight into OnlineRechargeBean, which the presenter
                        // hands to showRechargeOrder.
                        OnlineRechargeBean bean = JsonUtils.getInstance().fromJson(returnVL.getData(), OnlineRechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        subscriber.onError(new Throwable("服务器开小差了"));
                    }
                });
            }
        });
    }

    @Override
    public Observable<ThirdPartyPayBean> createThirdPartyPay(final Context context, final String rechargeId, final String payType) {
        return Observable.create(new Observable.OnSubscribe<ThirdPartyPayBean>() {
            @Override
            public void call(final Subscriber<? super ThirdPartyPayBean> subscriber) {
                // The only step that sends payType. Its result becomes a ThirdPartyPayBean for
                // showThirdPartyPay.
                EasySupportApi.getInstance().submitNewPayOnlineRecharge(rechargeId, payType, new HttpCallback(context, true, false) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        ThirdPartyPayBean bean = JsonUtils.getInstance().fromJson(returnVL.getData(), ThirdPartyPayBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        subscriber.onError(new Throwable("服务器开小差了"));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OnlineRechargeSuccessBean> queryRechargeResult(final Context context, final String rechargeId, final String payType) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeSuccessBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeSuccessBean> subscriber) {
                // Converts the customer id the same way as createRecharge, but calls the
                // recharge-success endpoint.
                EasySupportApi.getInstance().getRechargeSuccessInfo(AppSession.getCustomerId() + "", rechargeId, new HttpCallback(context, true, false) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        OnlineRechargeSuccessBean bean = JsonUtils.getInstance().fromJson(returnVL.getData(), OnlineRechargeSuccessBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        // The status code is dropped, so every step reports the same fixed text
                        // for transport errors.
                        subscriber.onError(new Throwable("服务器开小差了"));
                    }
                });
            }
        });
    }
}
