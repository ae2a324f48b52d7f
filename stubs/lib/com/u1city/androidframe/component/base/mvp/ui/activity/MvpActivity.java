/* Stand-in for the maker's framework (com.u1city.androidframe): an activity with a presenter attached while it lives. */
package com.u1city.androidframe.component.base.mvp.ui.activity;

import android.os.Bundle;

import com.u1city.androidframe.base.activity.BaseActivity;
import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.component.base.mvp.MvpView;

public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity {
    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
