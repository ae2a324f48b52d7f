/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a screen's presenter, with the context it works
 * in and the page of a paged list it asks for next (ActivityPresenter's paging under its other names).
 */
package com.u1city.androidframe.mvp.core.base.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.mvp.core.base.BaseView;

public class BasePresenter<V extends BaseView> extends ActivityPresenter<V> {

    public BasePresenter(Context context) {
        super(context);
    }

    /** The view is attached: init runs. */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        init();
    }

    /** What the presenter sets up once its view is attached. */
    public void init() {
    }

    public void showLoadingDialog() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void dismissLoadingDialog() {
        if (getView() != null) {
            getView().dismissLoading();
        }
    }

    /** The screen is going away; the view calls it. */
    public void onDestroy() {
    }

    public void resetPageIndex() {
        resetPage();
    }

    public void increasePageIndex() {
        nextPage();
    }
}
