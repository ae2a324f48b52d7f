/*
 * Contract for loading, page by page, the stores where a goods item can be picked up. Results,
 * errors and the start signal arrive through Callback.
 */
package app.torvelin.model.data.store;

import android.content.Context;

import app.torvelin.model.javabean.logstics.StoreSelfPickUpBean;

import java.util.List;

/**
 * 门店数据
 */
public interface StoreModel {

    /** 可自提某商品的门店，按与该位置的距离分页 */
    void getStores(boolean isRefresh, Context context, int goodsId, String shopId, double latitude, double longitude,
                   int page, int pageSize, Callback callback);

    interface Callback {
        /** 请求开始 */
        void onStart();

        /**
         * isRefresh is handed back unchanged from the request, and total is the count reported
         * with the page.
         */
        void onStoresLoaded(boolean isRefresh, List<StoreSelfPickUpBean> storeSelfPickUpBeans, int total);

        void onError(String message, int total);
    }
}
