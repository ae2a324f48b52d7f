/*
 * Declares the view callback and the paged model call for points detail records of one task.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.model.javabean.integral.IntegralDetailBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;

public interface IntegralDetailContract {

    interface IntegralDetailView extends BaseView {

        void onDetailLoaded(boolean refresh, IntegralDetailBean data);

    }

    interface IntegralDetailModel {

        /**
         * pageSize is a String while pageIndex is an int; the presenter converts the size by
         * string concatenation.
         */
        Observable<IntegralDetailBean> fetchDetail(Context context, String customerId, String taskId, int pageIndex, String pageSize);

    }

}
