/*
 * Submits a sign-up for an offline activity and hands the server's activityDetailId to the view.
 * signUp wraps the callback-style EasySupportApi request in an Observable. A result becomes one
 * onNext followed by onCompleted, and both the error and the network-failure paths become onError
 * carrying a readable message. The subscriber sends success to onSignUpSuccess and any failure
 * message to a toast. The view must be an RxAppCompatActivity, because it is cast to one for the
 * lifecycle binding.
 */
package app.torvelin.view.offlineActivities;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import rx.Observable;
import rx.Subscriber;

public class OffLineActivityIdPresenter extends BasePresenter<OffLineActivityIdContract.View> {
    public OffLineActivityIdPresenter(Context context) {
        super(context);
    }


    @Override
    public void detach() {

    }

    /**
     * 报名活动，成功时取回活动编号
     */
    public void signUp(final String name, final String activityId, final String mobile) {
        // Observable.create is lazy, so the request is sent only when subscribe runs below, once
        // per subscription.
        Observable.create(new Observable.OnSubscribe<String>() {


            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The API takes activityId first, so the arguments are reordered relative to the
                // signUp signature.
                EasySupportApi.getInstance().submitBusinessActivitySignUp(activityId, name, mobile, new HttpCallback(context, true, false) {
                    @Override
                    public void onResult(HttpResponse response) throws Exception {
                        // The server's activityDetailId is what the view receives on success.
                        String activityDetailId = response.getString("activityDetailId");
                        subscriber.onNext(activityDetailId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        // HttpCallback's own error handling runs first, and then the server
                        // message is forwarded so that onFail can toast it.
                        super.onError(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onFailure(int errCode) {
                        // errCode is dropped, and the toast always shows the fixed no-network
                        // string.
                        subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                    }
                });
            }
        }).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) getView(), getView()))
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String activityDetailId) {
                        getView().onSignUpSuccess(activityDetailId);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The message here is whichever text onError or onFailure above put into
                        // the Throwable.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }
}
