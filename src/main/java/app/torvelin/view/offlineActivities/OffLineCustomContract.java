package app.torvelin.view.offlineActivities;

import app.torvelin.model.javabean.offlineActivities.OffLineCustomBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import java.util.List;

public class OffLineCustomContract {
    /**
     * View for the paged list of customers signed up to an activity.
     */
    interface View extends BaseView {

        /**
         * When refresh is true the list was reloaded and starts again from the first
         * page.
         */
        void showCustomers(boolean refresh,List<OffLineCustomBean> customerList,int pageCount);

        void showError();
    }
}
