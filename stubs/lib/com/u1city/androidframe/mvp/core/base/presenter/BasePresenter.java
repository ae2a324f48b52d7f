/* Stand-in for the maker's framework (com.u1city.androidframe): a screen's presenter, with the context it works in. */
package com.u1city.androidframe.mvp.core.base.presenter;

import android.content.Context;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.mvp.core.base.BaseView;

public class BasePresenter<V extends BaseView> extends ActivityPresenter<V> {
    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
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
}
