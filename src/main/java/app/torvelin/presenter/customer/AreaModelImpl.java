/*
 * Fetches area lists from two endpoints, one keyed by a customer id and one with no argument. Each
 * is exposed as an Observable built by the app's RxLifecycle helper from the given context and an
 * OnSubscribe. On success, the response data is parsed into an AreaBean and emitted once before
 * completion. On a server failure, the base callback's own handling runs first, and then the
 * subscriber gets an error carrying the server message.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.api.RxLifecycle;
import app.torvelin.model.javabean.customer.AreaBean;

import com.u1city.androidframe.mvp.core.base.BaseModel;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

/**
 * Area lookups, built through RxLifecycle.bindToLifecycle with the context.
 */
public class AreaModelImpl implements BaseModel {
    /**
     * customerId selects which area list to fetch; its children are returned as one AreaBean.
     */
    public Observable<AreaBean> loadArea(final Context context, final int customerId) {
        return RxLifecycle.bindToLifecycle(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {

                // Uses the HttpCallback constructor that takes only the context, with no flags.
                EasySupportApi.getInstance().getScanPurchaseAreaList(customerId, new HttpCallback(context) {
                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        AreaBean areaBean = JsonUtils.getInstance().fromJson(returnVL.getData(), AreaBean.class);
                        subscriber.onNext(areaBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult returnVL) {
                        // super.onFailure runs the callback's default failure handling before the
                        // error is forwarded. The presenter's onFail is empty, so this is the only
                        // failure handling on this path.
                        super.onFailure(returnVL);
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onError(int requestStatusCode) {

                    }
                });

            }
        });
    }

    /**
     * Loads the default area list without a customer id, using a different endpoint from loadArea.
     */
    public Observable<AreaBean> loadDefaultArea(final Context context) {
        return RxLifecycle.bindToLifecycle(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {

                // Same flow as loadArea. Only the endpoint differs, and it is sent no id.
                EasySupportApi.getInstance().getCateringAreaList(new HttpCallback(context) {
                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        AreaBean areaBean = JsonUtils.getInstance().fromJson(returnVL.getData(), AreaBean.class);
                        subscriber.onNext(areaBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult returnVL) {
                        super.onFailure(returnVL);
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onError(int requestStatusCode) {

                    }
                });

            }
        });
    }

    /**
     * Nothing to release, because the model keeps no state.
     */
    @Override
    public void release() {

    }
}
