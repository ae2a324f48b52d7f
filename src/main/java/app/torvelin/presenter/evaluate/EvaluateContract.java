/*
 * View contract for a paged evaluation list: showEvaluates gets each parsed page plus whether it
 * replaces the list or appends to it.
 */
package app.torvelin.presenter.evaluate;

import app.torvelin.model.javabean.evaluate.OrderEvaluateList;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface EvaluateContract {

    interface EvaluateView extends BaseView {
        void showEvaluates(boolean isRefresh, OrderEvaluateList evaluate);
    }


}
