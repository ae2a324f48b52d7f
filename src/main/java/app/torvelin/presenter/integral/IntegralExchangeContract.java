/*
 * Declares the view callback, the model call and the loader for the paged list of items
 * exchangeable for points; IntegralExchangePagePresenter implements the loader on top of the
 * model.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.model.javabean.integral.IntegralExchangePageBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;

public interface IntegralExchangeContract {

    interface IntegralExchangePageView extends BaseView {

        void onPageLoaded(boolean refresh, IntegralExchangePageBean data);

    }

    interface IntegralExchangePageModel {

        Observable<IntegralExchangePageBean> fetchPage(Context context, String customerId, int pageIndex, int pageSize);

    }

    interface IntegralExchangePageLoader {

        /**
         * refresh restarts paging from the first page; otherwise the next page is requested.
         */
        void loadPage(boolean refresh, String customerId);

    }

}
