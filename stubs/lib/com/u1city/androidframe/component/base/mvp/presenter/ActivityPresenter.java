/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a presenter that lives as long as its activity,
 * with the context it works in and the page its list loads next (from the start page; a finished load moves on).
 * When the view goes away, detach() and release() let it drop what it holds.
 */
package com.u1city.androidframe.component.base.mvp.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.component.base.mvp.MvpView;

public class ActivityPresenter<V extends MvpView> extends MvpPresenter<V> {
    protected Context context;
    private int startPage = 1;
    private int pageIndex = 1;
    private int pageSize = 10;

    public ActivityPresenter() {
    }

    public ActivityPresenter(Context context) {
        this.context = context;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
        pageIndex = startPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPage() {
        return pageIndex;
    }

    public void resetPage() {
        pageIndex = startPage;
    }

    public void nextPage() {
        pageIndex++;
    }

    /** A page has loaded: the next load asks for the page after it. */
    public void finishLoading() {
        nextPage();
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
