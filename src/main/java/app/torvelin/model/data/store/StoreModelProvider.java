/*
 * Singleton StoreModel that calls EasySupportApi's store pick list. It translates each
 * HttpCallback event into the matching StoreModel.Callback call. The refresh flag passes straight
 * through to the result.
 */
package app.torvelin.model.data.store;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.logstics.StoreSelfPickUpBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

/**
 * 门店数据：取自 EasySupport
 */
public final class StoreModelProvider implements StoreModel {
    private static final StoreModel INSTANCE = new StoreModelProvider();

    private StoreModelProvider() {
    }

    public static StoreModel getInstance() {
        return INSTANCE;
    }

    @Override
    public void getStores(final boolean isRefresh, Context context, int goodsId, String shopId, double latitude,
                          double longitude, int page, int pageSize, final Callback callback) {
        // 没有定位时经纬度传空
        boolean located = latitude != 0 || longitude != 0;
        // Longitude is passed before latitude. Only the exact pair (0, 0) counts as unlocated;
        // latitude 0 with longitude 121.5 is still sent. The goods id is sent as bracketed text,
        // so 42 becomes "[42]".
        EasySupportApi.getInstance().getEnableStorePickList(page, pageSize, located ? String.valueOf(longitude) : "",
                located ? String.valueOf(latitude) : "", "", shopId, "[" + goodsId + "]", new HttpCallback(context) {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // Stores are parsed from the "list" value of the result, and the total
                        // comes from the same result.
                        callback.onStoresLoaded(isRefresh, JsonUtils.getInstance()
                                .fromJsonList(result.getValue("list"), StoreSelfPickUpBean.class), result.getTotal());
                    }

                    @Override
                    public void onError(HttpResult result) {
                        // A server-side error forwards the server message and whatever total the
                        // result carries.
                        callback.onError(result.getMessage(), result.getTotal());
                    }

                    @Override
                    public void onFailure(int type) {
                        // A transport failure has no result, so a local string resource is shown
                        // and total is 0.
                        callback.onError(context.getString(R.string.found_load_failed), 0);
                    }
                });
    }
}
