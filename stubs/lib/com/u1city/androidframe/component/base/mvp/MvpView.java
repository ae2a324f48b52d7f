/* Stand-in for the maker's framework (com.u1city.androidframe): the view side of an MVP pair. */
package com.u1city.androidframe.component.base.mvp;

public interface MvpView {
    void showToast(String message);
}
