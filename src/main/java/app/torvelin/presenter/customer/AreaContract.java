/*
 * Declares only the view side of the area feature: a single callback that receives a loaded
 * AreaBean.
 */
package app.torvelin.presenter.customer;

import app.torvelin.model.javabean.customer.AreaBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface AreaContract {

    interface AreaView extends BaseView {
        void showArea(AreaBean areaBean);
    }
}
