/* Stand-in for the maker's framework (com.u1city.androidframe): a screen's presenter, with the context it works in. */
package com.u1city.androidframe.mvp.core.base.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.mvp.core.base.BaseView;

public class BasePresenter<V extends BaseView> extends ActivityPresenter<V> {
    protected Context context;
    private int pageIndex = 1;
    private int pageSize = 10;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /** The view is attached: init runs. */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        init();
    }

    /** What the presenter sets up once its view is attached. */
    public void init() {
    }

    /** The screen is going away: detach runs, then the view is let go. */
    @Override
    public void detachView() {
        detach();
        super.detachView();
    }

    /** What the presenter lets go of when its screen goes away. */
    public void detach() {
    }

    /** The page a paged list asks for next, from 1. */
    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /** A fresh load: back to the first page. */
    public void resetPageIndex() {
        pageIndex = 1;
    }

    /** A page came: the next load asks for the one after. */
    public void increasePageIndex() {
        pageIndex++;
    }
}
