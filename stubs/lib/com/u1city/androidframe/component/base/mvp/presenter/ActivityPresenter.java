/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a presenter that lives as long as its activity,
 * with the context it works in. When the view goes away, detach() and release() let it drop what it holds.
 */
package com.u1city.androidframe.component.base.mvp.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.component.base.mvp.MvpView;

public class ActivityPresenter<V extends MvpView> extends MvpPresenter<V> {
    protected Context context;

    public ActivityPresenter() {
    }

    public ActivityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void detachView() {
        detach();
        release();
        super.detachView();
    }

    public void detach() {
    }

    public void release() {
    }
}
