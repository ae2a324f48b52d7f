/*
 * Declares the one callback through which a page of exchange records reaches the view, together
 * with whether that page restarts the list.
 */
package app.torvelin.presenter.integral;

import app.torvelin.model.javabean.integral.ExchangeRecordList;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface ExchangeRecordContract {

    interface ExchangeRecordView extends BaseView {

        void onRecordsLoaded(boolean isRefresh, ExchangeRecordList list);

    }

}
