/*
 * Declares the view contract for the nearby-activity screen, a BaseView that shows one
 * OffLineActivityBean.
 */
package app.torvelin.view.offlineActivities;

import app.torvelin.model.javabean.offlineActivities.OffLineActivityBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface OffLineNearbyContract {

    interface View extends BaseView {
        void showActivity(OffLineActivityBean activity);
    }
}
