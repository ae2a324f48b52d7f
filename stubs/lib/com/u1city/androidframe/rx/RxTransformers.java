/* Stand-in for the maker's framework (com.u1city.androidframe): schedulers, lifecycle binding and loading for request Observables. */
package com.u1city.androidframe.rx;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxTransformers {
    private RxTransformers() {
    }

    /** Subscribes on the io scheduler and observes on the main thread. */
    public static <T> Observable.Transformer<T, T> defaults() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The defaults, and the stream ends when the activity is destroyed. */
    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity) {
        return observable -> observable.compose(RxTransformers.<T>defaults())
                .compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity, BaseView view) {
        return bindView(activity, view, false);
    }

    /** bindLifecycle, with the view's loading shown while the request runs when showLoading. */
    public static <T> Observable.Transformer<T, T> bindView(RxAppCompatActivity activity, final BaseView view,
                                                            final boolean showLoading) {
        return observable -> {
            Observable<T> bound = observable.compose(RxTransformers.<T>bindLifecycle(activity));
            if (!showLoading) {
                return bound;
            }
            return bound.doOnSubscribe(view::showLoading).doOnTerminate(view::dismissLoading);
        };
    }
}
