/*
 * View contract for paged GroupOn orders: showGroupOnOrders receives each parsed page and whether
 * it replaces or extends the list.
 */
package app.torvelin.presenter.group;

import app.torvelin.model.javabean.group.GroupOnOrderListBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface GroupOnContract {

    interface GroupOnView extends BaseView {
        void showGroupOnOrders(boolean isRefresh, GroupOnOrderListBean orders);
    }


}
