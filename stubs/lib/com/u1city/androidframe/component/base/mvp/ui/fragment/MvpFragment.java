/* Stand-in for the maker's framework (com.u1city.androidframe): a fragment with a presenter attached while its view lives. */
package com.u1city.androidframe.component.base.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.u1city.androidframe.component.base.AbstractFragment;
import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.component.base.mvp.MvpView;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends AbstractFragment {
    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    /** The presenter as the framework's base type. */
    public MvpPresenter<V> getBasePresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /** Called when the view goes: the presenter lets go of it. */
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void release() {
        detachPresenter();
        super.release();
    }
}
