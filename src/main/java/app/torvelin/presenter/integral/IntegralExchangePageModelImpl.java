/*
 * Adapts the paged exchange-item request into an Observable that, per subscription, emits one
 * parsed IntegralExchangePageBean and completes, or ends with an error that carries a message.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.integral.IntegralExchangePageBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

public class IntegralExchangePageModelImpl implements IntegralExchangeContract.IntegralExchangePageModel {

    @Override
    public Observable<IntegralExchangePageBean> fetchPage(final Context context, final String customerId, final int pageIndex, final int pageSize) {

        return Observable.create(new Observable.OnSubscribe<IntegralExchangePageBean>() {

            @Override
            public void call(final Subscriber<? super IntegralExchangePageBean> subscriber) {

                // Page index and size go to the API as ints, unlike the detail model, which takes
                // the size as a String.
                EasySupportApi.getInstance().getNewPointExchangeList(customerId, pageIndex, pageSize, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The response data is parsed from JSON into the page bean before it is
                        // emitted.
                        IntegralExchangePageBean data = JsonUtils.getInstance().fromJson(t.getData(), IntegralExchangePageBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        // The base failure handling runs first; the server message then becomes
                        // the error text.
                        super.onFailure(t);
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // HTTP errors map to the localized no-network string rather than to the
                        // status code.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }

                });

            }
        });
    }

}
