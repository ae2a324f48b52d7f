/*
 * Fetches a customer's wallet with one HTTP request, wrapped in a cold Observable that emits the
 * parsed MyWalletBean and completes. A server failure carries the server's message and a transport
 * error carries a fixed Chinese message. WalletPresenterImpl shows either one as a toast.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

public class WalletModelImpl implements WalletContract.WalletModel {
    @Override
    public Observable<MyWalletBean> loadWallet(final Context context, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<MyWalletBean>() {
            @Override
            public void call(final Subscriber<? super MyWalletBean> subscriber) {
                // customerId is sent exactly as given. Unlike RechargeModelImpl, this model does
                // not read the session's id.
                EasySupportApi.getInstance().getCustomerWallet(customerId, new HttpCallback(context, true, false) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        // The data is parsed with no emptiness check, and whatever fromJson
                        // returns is emitted.
                        MyWalletBean bean = JsonUtils.getInstance().fromJson(returnVL.getData(), MyWalletBean.class);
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
}
