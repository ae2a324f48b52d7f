/*
 * Turns the points detail list request into an Observable that, once subscribed, emits one parsed
 * IntegralDetailBean and completes, or ends with an error carrying a message.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.integral.IntegralDetailBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

public class IntegralDetailModelImpl implements IntegralDetailContract.IntegralDetailModel {

    @Override
    public Observable<IntegralDetailBean> fetchDetail(final Context context, final String customerId, final String taskId, final int pageIndex, final String pageSize) {

        return Observable.create(new Observable.OnSubscribe<IntegralDetailBean>() {

            @Override
            public void call(final Subscriber<? super IntegralDetailBean> subscriber) {

                // customerId, taskId, page index and page size are passed to the API unchanged;
                // the request is sent only when the Observable is subscribed.
                EasySupportApi.getInstance().getPointDetailList(customerId, taskId, pageIndex, pageSize, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The response data is parsed from JSON; onNext followed by onCompleted
                        // gives one item per page request.
                        IntegralDetailBean detail = JsonUtils.getInstance().fromJson(t.getData(), IntegralDetailBean.class);
                        subscriber.onNext(detail);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        // The base callback's failure handling runs before the error is raised,
                        // and the server message becomes the error text.
                        super.onFailure(t);
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // Transport or HTTP errors use the localized no-network string from
                        // resources, so the error still carries a message.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }

                });

            }
        });
    }

}
