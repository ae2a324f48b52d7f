/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a subscriber for a request Observable.
 * A value reaches onSuccess then onResult; an error reaches onFailure then onFail, whose default shows
 * the error's message on the view. Callers override the hooks they need.
 */
package com.u1city.androidframe.rx;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    private final BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        onFail(e);
    }

    public void onFail(Throwable e) {
        if (view != null && e.getMessage() != null) {
            view.showToast(e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
    }
}
