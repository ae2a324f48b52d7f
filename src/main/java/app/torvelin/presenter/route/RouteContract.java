/*
 * Groups the three roles of the route screen: the presenter's requests, the view's display and
 * error callbacks, and the data source that returns RxJava Observables of raw ResponseInfo.
 * RoutePresenter uses fetchRouteDetail for loadRoute and fetchRoute for loadSubbranches, passing
 * its current page and page size to each.
 */
package app.torvelin.presenter.route;

import android.content.Context;

import app.torvelin.model.javabean.found.SubbranchInfoBean;
import app.torvelin.view.homepage.customadapter.callback.AdapterCallback;

import com.u1city.androidframe.mvp.core.base.BaseView;
import com.u1city.module.network.ResponseInfo;

import java.util.List;

import rx.Observable;

/**
 * 路径规划
 */

public class RouteContract {

    public interface RoutePresenterContract {

        /**
         * searchMode is forwarded to fetchRouteDetail as typeInt, and origin and destination are
         * passed through unchanged.
         */
        void loadRoute(boolean isRefresh, int searchMode, double latitude, double longitude, String origin, String destination, AdapterCallback callback);

        void loadSubbranches(boolean isRefresh, double latitude, double longitude, String destination);

    }

    public interface RouteView extends BaseView {

        void showRoute(boolean isRefresh, ResponseInfo baseInfo);

        void onRouteError();

        /**
         * totalPage receives response.getTotalNum() from RoutePresenter.
         */
        void showSubbranches(boolean isRefresh, List<SubbranchInfoBean> list, int totalPage);

        void showSubbranchError();

    }

    public interface RouteDataSource {

        Observable<ResponseInfo> fetchRoute(Context context, double latitude, double longitude, String destination, int currentPage, int pageSize);

        Observable<ResponseInfo> fetchRouteDetail(Context context, int typeInt, double startLatitude, double startLongitude, int currentPage, int pageSize, String origin, String destination);

    }

}
