/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a screen's presenter, with the context it works
 * in and the page of a paged list it asks for next (pages count from 1).
 */
package com.u1city.androidframe.mvp.core.base.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.mvp.core.base.BaseView;

public class BasePresenter<V extends BaseView> extends ActivityPresenter<V> {
    private static final int FIRST_PAGE = 1;
    protected Context context;
    private int pageIndex = FIRST_PAGE;
    private int pageSize = 20;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void resetPageIndex() {
        pageIndex = FIRST_PAGE;
    }

    public void increasePageIndex() {
        pageIndex++;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The screen is going away: detach and release run, then the view is let go. */
    @Override
    public void detachView() {
        detach();
        release();
        super.detachView();
    }

    /** What the presenter lets go of when its screen goes away. */
    public void detach() {
    }

    /** Lets go of what the presenter holds, when its screen lets go of it. */
    public void release() {
    }
}
