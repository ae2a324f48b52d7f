/*
 * Contract between the self-pickup store list and its presenter. The presenter loads pages of
 * stores, and the view shows either the stores or only the page count.
 */
package app.torvelin.presenter.selfpickup;

import app.torvelin.model.javabean.logstics.StoreSelfPickUpBean;
import app.torvelin.presenter.base.BasePresenter;

import com.u1city.androidframe.component.base.mvp.MvpView;

import java.util.List;

public interface SelfPickUpContract {

    interface Presenter extends BasePresenter {

        void loadStores(boolean isRefresh, int goodsId, String shopId, double latitude, double longitude);

    }

    interface View extends MvpView {
        void showStores(boolean isRefresh, List<StoreSelfPickUpBean> storeSelfPickUpBeans, int total);

        void showPageCount(int total);
    }
}
