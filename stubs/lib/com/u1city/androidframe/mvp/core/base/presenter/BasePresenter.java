/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a screen's presenter, with the context it works in
 * and the page of a paged list it asks for next (pages count from 1).
 */
package com.u1city.androidframe.mvp.core.base.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.mvp.core.base.BaseView;

public class BasePresenter<V extends BaseView> extends ActivityPresenter<V> {
    private static final int FIRST_PAGE = 1;
    private int pageIndex = FIRST_PAGE;
    private int pageSize = 10;

    public BasePresenter(Context context) {
        super(context);
    }

    public void resetPage() {
        pageIndex = FIRST_PAGE;
    }

    public void nextPage() {
        pageIndex++;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
