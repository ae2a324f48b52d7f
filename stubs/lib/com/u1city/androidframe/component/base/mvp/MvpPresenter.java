/* Stand-in for the maker's framework (com.u1city.androidframe): a presenter that holds its view while attached. */
package com.u1city.androidframe.component.base.mvp;

public class MvpPresenter<V extends MvpView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
