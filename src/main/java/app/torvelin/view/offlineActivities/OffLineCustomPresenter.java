/*
 * Loads the paged list of customers for an activity and hands each page to the view. loadCustomers
 * uses the page index and page size that BasePresenter keeps. A refresh resets the index before
 * the request, and each successful response advances it by one, so repeated calls walk forward
 * through the pages. The response total is stored in pageCount and passed along with every page.
 * Any failure ends in showError. The lifecycle binding casts the context, not the view, to
 * RxAppCompatActivity.
 */
package app.torvelin.view.offlineActivities;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.offlineActivities.OffLineCustomBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class OffLineCustomPresenter extends BasePresenter<OffLineCustomContract.View> {
    public OffLineCustomPresenter(Context context) {
        super(context);
    }

    /**
     * This field holds the latest response total. It is read in the success action after onResult
     * has set it.
     */
    private int pageCount;


    /**
     * 可用于加载更多
     */
    public void loadCustomers(final boolean refresh, final String activityId) {
        // The index is reset before the request is built, so a refresh always asks for the first
        // page.
        if (refresh){
            resetPageIndex();
        }

        Observable.create(new Observable.OnSubscribe<List<OffLineCustomBean>>() {
            @Override
            public void call(final Subscriber<? super List<OffLineCustomBean>> subscriber) {
                // getPageIndex is read when the request is made, which means it picks up the reset
                // done above.
                EasySupportApi.getInstance().getBusinessActivityCustomerList(String.valueOf(AppSession.getCustomerId()), activityId, getPageIndex(), getPageSize(), new HttpCallback(context, true, true) {
                    @Override
                    public void onResult(HttpResponse response) throws Exception {
                        List<OffLineCustomBean> list = JsonUtils.getInstance().fromJsonList(response.getString("customerList"), OffLineCustomBean.class);
                        pageCount=response.getTotal();
                        // The index advances only after a successful parse, so a failed load
                        // leaves it in place and the next call asks for the same page again.
                        increasePageIndex();
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(int errCode) {
                        // On a network failure the numeric errCode becomes the Throwable message,
                        // though the error action below never reads it.
                        subscriber.onError(new Throwable(String.valueOf(errCode)));
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 delivers an Object, and the cast is safe because the
                        // stream emits only the list from onResult.
                        List<OffLineCustomBean> list= (List<OffLineCustomBean>) o;
                        getView().showCustomers(refresh,list,pageCount);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        // The Throwable is ignored, so the view only learns that the load failed,
                        // not why.
                        getView().showError();
                    }
                });
    }

    @Override
    public void detach() {

    }
}
