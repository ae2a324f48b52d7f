/*
 * Loads the customer's points exchange records one page at a time. The inherited page index is the
 * shared state: a refresh resets it, each request reads it, and only a successful response
 * advances it. The HTTP callback is adapted into an Observable bound to the activity lifecycle, so
 * the context must be an RxAppCompatActivity. Errors from both failure paths are shown through the
 * view.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.integral.ExchangeRecordList;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.ExchangeRecordView> {

    public ExchangeRecordPresenter(Context context) {
        super(context);
    }

    /**
     * refresh starts again from the first page; otherwise the page after the last loaded one is
     * requested.
     */
    public void loadRecords(final boolean refresh) {
        if (refresh) {
            resetPageIndex();
        }
        Observable.create(new Observable.OnSubscribe<ExchangeRecordList>() {
            @Override
            public void call(final Subscriber<? super ExchangeRecordList> subscriber) {
                // The customer id is read from AppSession and the page index from the presenter
                // when the subscription starts, which here is right after any reset.
                EasySupportApi.getInstance().getPointExchangeList(AppSession.getCustomerId(), getPageIndex(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        ExchangeRecordList records = JsonUtils.getInstance().fromJson(t.getData(), ExchangeRecordList.class);
                        subscriber.onNext(records);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        // The base callback's own failure handling runs first, then the server
                        // message becomes the error.
                        super.onFailure(t);
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // Any HTTP error is reported with the localized no-network string, so the
                        // view gets a readable message whatever the status.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }
                });
            }
        }).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<ExchangeRecordList>() {
                    @Override
                    public void call(ExchangeRecordList records) {
                        // The index advances before the view is notified and only on success, so a
                        // failed request leaves it unchanged. Example: a refresh loads the first
                        // page and advances, and the next call with false asks for the second
                        // page.
                        increasePageIndex();
                        getView().onRecordsLoaded(refresh, records);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from both onFailure and onError end here as a message shown by
                        // the view.
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void release() {
    }
}
