/* Stand-in for the maker's framework (com.u1city.androidframe): a presenter that lives as long as its activity. */
package com.u1city.androidframe.component.base.mvp.presenter;

import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.component.base.mvp.MvpView;

public class ActivityPresenter<V extends MvpView> extends MvpPresenter<V> {
}
