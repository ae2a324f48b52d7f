/* Stand-in for the maker's framework (com.u1city.androidframe): a screen's presenter, with the context it works in and its list paging (pages count from 1). */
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

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Back to the first page. */
    public void resetPage() {
        pageIndex = 1;
    }

    /** The next request asks for the following page. */
    public void nextPage() {
        pageIndex++;
    }

    /** Frees what the presenter holds; called when its view detaches. */
    public void release() {
    }

    @Override
    public void detachView() {
        release();
        super.detachView();
    }
}
