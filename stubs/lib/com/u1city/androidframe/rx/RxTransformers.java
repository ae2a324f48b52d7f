/* Stand-in for the maker's framework (com.u1city.androidframe): the default schedulers of a request Observable. */
package com.u1city.androidframe.rx;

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
}
