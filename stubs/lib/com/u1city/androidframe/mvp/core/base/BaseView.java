/* Stand-in for the maker's framework (com.u1city.androidframe): the view side of a screen's MVP contract. */
package com.u1city.androidframe.mvp.core.base;

import com.u1city.androidframe.component.base.mvp.MvpView;

public interface BaseView extends MvpView {
    void showToast(String message);

    void showLoading();

    void dismissLoading();

    /** Shows a failure's message. */
    default void showError(String message) {
        showToast(message);
    }
}
