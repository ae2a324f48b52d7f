/*
 * Declares the view contract for a single offline activity: a BaseView that receives one loaded
 * OffLineActivityBean to display.
 */
package app.torvelin.view.offlineActivities;

import app.torvelin.model.javabean.offlineActivities.OffLineActivityBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface OffLineActivityContract {
    interface View extends BaseView {

        /**
         * 展示活动
         * @param bean 活动
         */
        void showActivity(OffLineActivityBean bean);
    }
}
