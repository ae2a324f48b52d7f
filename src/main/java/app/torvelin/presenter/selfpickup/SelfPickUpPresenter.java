/*
 * Loads pickup stores page by page through the shared StoreModel and passes the results to the
 * SelfPickUpContract view, acting as the model's callback.
 */
package app.torvelin.presenter.selfpickup;

import android.content.Context;

import app.torvelin.model.data.store.StoreModel;
import app.torvelin.model.data.store.StoreModelProvider;
import app.torvelin.model.javabean.logstics.StoreSelfPickUpBean;

import java.util.List;

public class SelfPickUpPresenter extends com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter<SelfPickUpContract.View> implements StoreModel.Callback, SelfPickUpContract.Presenter {

    private StoreModel storeModel;

    public SelfPickUpPresenter(Context context) {
        super(context);
        // Paging starts at page 1 with 20 stores per page, and a refresh resets to the start page
        // before the request.
        setStartPage(1);
        setPageSize(20);
        storeModel = StoreModelProvider.getInstance();
    }

    @Override
    public void loadStores(boolean isRefresh, int goodsId, String shopId, double latitude, double longitude) {
        if (isRefresh) {
            resetPage();
        }
        storeModel.getStores(isRefresh, context, goodsId, shopId, latitude, longitude, getPage(), getPageSize(), this);
    }

    @Override
    public void onStoresLoaded(boolean isRefresh, List<StoreSelfPickUpBean> storeSelfPickUpBeans, int total) {
        // finishLoading runs only on success. The error path toasts the message and still reports
        // the total so the view can update its page count.
        finishLoading();
        getView().showStores(isRefresh, storeSelfPickUpBeans, total);
    }

    @Override
    public void onError(String message, int total) {
        getView().showToast(message);
        getView().showPageCount(total);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
