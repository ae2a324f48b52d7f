/*
 * Fetches the customer's points task list once per call and hands it to the view, or shows an
 * error message. The HTTP callback is wrapped in an Observable bound to the activity lifecycle.
 * Because of that, the context must be an RxAppCompatActivity. No paging or other state is kept
 * between calls.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.integral.IntegralTaskListBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class IntegralTaskPresenter extends BasePresenter<IntegralTaskContract.IntegralTaskView> {

    public IntegralTaskPresenter(Context context) {
        super(context);
    }

    public void loadTaskList() {
        // Observable.create sends the request only when subscribe below runs, and lifecycle
        // binding stops delivery once the activity's lifecycle ends.
        Observable.create(new Observable.OnSubscribe<IntegralTaskListBean>() {
            @Override
            public void call(final Subscriber<? super IntegralTaskListBean> subscriber) {

                // The customer id is read from AppSession at request time and turned into a string
                // with + "".
                EasySupportApi.getInstance().getPointNumTaskList(AppSession.getCustomerId()+"", new HttpCallback(context) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The response data is parsed from JSON into the list bean; one item is
                        // emitted, then the stream completes.
                        IntegralTaskListBean list = JsonUtils.getInstance().fromJson(t.getData(), IntegralTaskListBean.class);
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        // The base callback's failure handling runs before the server message is
                        // raised as the error.
                        super.onFailure(t);
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // Any HTTP error is reported with the localized no-network string, so the
                        // message shown below is never the raw status.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }

                });

            }
        })
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<IntegralTaskListBean>() {
                    @Override
                    public void call(IntegralTaskListBean list) {
                        // Each successful call replaces the view's data with one full list; there
                        // is no refresh flag because there is no paging.
                        getView().onTaskListLoaded(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Server failures and transport errors both end here and are shown through
                        // the view.
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void release() {
    }

}
