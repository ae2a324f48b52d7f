/*
 * Wraps two callback-style EasySupport calls, the store list near a location and a route between
 * stores, as RxJava Observables. Each request is sent from inside the subscribe function, so every
 * subscription sends its own request and nothing is cached. Both methods share reply(), which
 * turns each HTTP outcome into signals for the subscriber. A success gives one ResponseInfo and
 * then completion. A server-side error or a network failure gives onError.
 */
package app.torvelin.model.repository.route;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.presenter.route.RouteContract;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;
import com.u1city.module.network.ResponseInfo;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * 路径规划的数据：附近门店与路线，取自 EasySupport
 */
public class RouteModel implements RouteContract.RouteDataSource {

    /** 所给位置附近的门店，destination 为所在城市（可为空） */
    @Override
    public Observable<ResponseInfo> fetchRoute(final Context context, final double latitude, final double longitude,
                                               final String destination, final int currentPage, final int pageSize) {
        // 没有定位时传 "0"，接口会把经纬度置空
        final boolean located = latitude != 0 || longitude != 0;
        // Note that the API takes longitude before latitude. With latitude 24.5 and longitude
        // 118.1 it receives "118.1" and then "24.5". A position counts as missing only when both
        // coordinates are exactly 0. If just one of them is 0, both are still sent as text.
        return Observable.unsafeCreate(subscriber -> EasySupportApi.getInstance().getStoreListByLocation(
                AppSession.getCustomerId(), AppSession.getTmallShopId(), located ? String.valueOf(longitude) : "0",
                located ? String.valueOf(latitude) : "0", destination, currentPage, pageSize, reply(context, subscriber)));
    }

    /** 从 origin 门店（为空时从所给位置）到 destination 门店的路线，typeInt 为出行方式 */
    @Override
    public Observable<ResponseInfo> fetchRouteDetail(final Context context, final int typeInt, final double startLatitude,
                                                     final double startLongitude, final int currentPage, final int pageSize,
                                                     final String origin, final String destination) {
        // Unlike fetchRoute, this passes the coordinates as doubles with no zero check, so a
        // missing position reaches the API as 0.0. origin and destination are passed straight
        // through.
        return Observable.unsafeCreate(subscriber -> EasySupportApi.getInstance().getRouteDetail(typeInt, startLatitude,
                startLongitude, origin, destination, currentPage, pageSize, reply(context, subscriber)));
    }

    /** 把回复交给订阅者：成功为 ResponseInfo，服务端拒绝或网络失败为错误 */
    private static HttpCallback reply(Context context, final Subscriber<? super ResponseInfo> subscriber) {
        // Each request gets its own callback, tied to the given context and to the subscriber of
        // that subscription.
        return new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResult result) {
                subscriber.onNext(new ResponseInfo(result));
                // Completion follows the single value, so each successful request emits exactly
                // one item.
                subscriber.onCompleted();
            }

            @Override
            public void onError(HttpResult result) {
                // The base callback's own error handling runs first. Only then is the server's
                // message wrapped in an Exception for the subscriber.
                super.onError(result);
                subscriber.onError(new Exception(result.getMessage()));
            }

            @Override
            public void onFailure(int type) {
                // The failure type appears only in the exception's message text. Subscribers can
                // tell a network failure from a server error by the IOException type.
                subscriber.onError(new IOException("network failure " + type));
            }
        };
    }
}
