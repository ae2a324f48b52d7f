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

    /** A request failed with this message; shown as a toast unless the view does more. */
    default void onError(String message) {
        showToast(message);
    }

    /** A message for the user; some presenters call it by this name. */
    default void showMessage(String message) {
        showToast(message);
    }
}
