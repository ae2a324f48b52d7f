/*
 * Handles two sign-in requests for the customer in AppSession. One loads the sign-in points list,
 * and the other submits a sign-in action of a given type. Each wraps an HttpCallback in an
 * Observable, binds it to the activity lifecycle and subscribes with a success action and an error
 * action. The error action shows the message through the view. The presenter keeps no state
 * between calls, and the context must be an RxAppCompatActivity for the casts to succeed.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.integral.CustomerSignPointList;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class SignPointPresenter extends BasePresenter<SignPointContract.SignPointView> {

    public SignPointPresenter(Context context) {
        super(context);
    }

    /**
     * The subscription has an error action that shows the failure message in the view.
     */
    public void loadSignPoints() {
        // The request is sent only when the subscribe call below runs; each call to loadSignPoints
        // sends a new request.
        Observable.create(new Observable.OnSubscribe<CustomerSignPointList>() {
            @Override
            public void call(final Subscriber<? super CustomerSignPointList> subscriber) {
                // The customer id is passed as read from AppSession, without the string conversion
                // that the task presenter applies.
                EasySupportApi.getInstance().getCustomerSignPointList(AppSession.getCustomerId(), new HttpCallback(context) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The response data is parsed from JSON; a successful request emits
                        // exactly one list and then completes.
                        CustomerSignPointList customerSignPointList = JsonUtils.getInstance().fromJson(t.getData(), CustomerSignPointList.class);
                        subscriber.onNext(customerSignPointList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        super.onFailure(t);
                        // The base callback's failure handling runs first, and then the server
                        // message becomes the error.
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // HTTP errors map to the localized no-network string, so the error action
                        // always has text to show.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }
                });
            }
        })
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<CustomerSignPointList>() {
                    @Override
                    public void call(CustomerSignPointList customerSignPointList) {
                        // The parsed list is passed straight to the view without any checks.
                        getView().onSignPointsLoaded(customerSignPointList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    /**
     * type is forwarded unchanged to the API with the customer id; its meaning is defined by the
     * server request.
     */
    public void submitSign(final int type) {
        // Same request-to-Observable pattern as loadSignPoints, but the item is the raw response
        // data string.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitSignPushTips(AppSession.getCustomerId(), type, new HttpCallback(context) {
                    @Override
                    public void onSuccess(HttpResult t) throws Exception {
                        // The data string is emitted without parsing; the success action below
                        // ignores it.
                        subscriber.onNext(t.getData());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult t) {
                        // Runs the base failure handling before raising the server message as the
                        // error.
                        super.onFailure(t);
                        subscriber.onError(new Throwable(t.getMessage()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        // Transport or HTTP errors carry the localized no-network string instead
                        // of the status code.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }
                });
            }
        })
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Only the fact of success reaches the view; the response string s is
                        // dropped.
                        getView().onSignSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures of the submission are shown the same way as failures of the
                        // points list.
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void release() {

    }
}
