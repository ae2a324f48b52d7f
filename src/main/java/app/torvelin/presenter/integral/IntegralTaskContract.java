/*
 * Declares the single callback that hands the loaded points task list to the view.
 */
package app.torvelin.presenter.integral;

import app.torvelin.model.javabean.integral.IntegralTaskListBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface IntegralTaskContract {

    interface IntegralTaskView extends BaseView {

        void onTaskListLoaded(IntegralTaskListBean data);

    }

}
