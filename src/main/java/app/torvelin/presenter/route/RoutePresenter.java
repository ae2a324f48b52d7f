/*
 * Drives the route screen: loads a route plan and a paged list of nearby branches from RouteModel
 * and forwards results or errors to the view. Both loads reset paging on refresh, bind the request
 * through RxTransformers to the Activity and view, and advance the page only after a usable
 * response. The model field doubles as a released flag: release nulls it and both loads then
 * return without requesting. The last route response's total count is kept for getTotalNum.
 */
package app.torvelin.presenter.route;

import android.content.Context;

import app.torvelin.model.javabean.found.SubbranchInfoBean;
import app.torvelin.model.repository.route.RouteModel;
import app.torvelin.view.homepage.customadapter.callback.AdapterCallback;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.network.ResponseInfo;

import java.util.List;

import org.json.JSONException;

/**
 * 路径规划
 */

public class RoutePresenter extends BasePresenter<RouteContract.RouteView> implements RouteContract.RoutePresenterContract {

    /**
     * 当前的Model
     */
    private RouteModel model = new RouteModel();

    /**
     * Holds the total from the latest successful route response; branch loads leave it unchanged
     * and pass their total straight to the view.
     */
    private int totalNum;

    /**
     * 构造方法
     *
     * @param context 当前的上下文的Activity
     */
    public RoutePresenter(Context context) {
        super(context);
    }

    /**
     * 获取路径信息
     */
    @Override
    public void loadRoute(final boolean isRefresh, int searchMode, double lat, double lng, String origin, String destination, final AdapterCallback callback) {
        // After release the model is null, so a late call does nothing instead of throwing.
        if (model == null) {
            return;
        }

        if (isRefresh) {
            resetPage();
        }

        // The context must be an RxAppCompatActivity for the cast in bindView below, or a
        // ClassCastException is thrown before any request.
        model.fetchRouteDetail(context, searchMode, lat, lng, getPageIndex(), getPageSize(), origin, destination)
                //绑定respose的生命周期
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), false))
                //订阅
                .subscribe(new BaseSubscriber<ResponseInfo>(getView()) {

                    @Override
                    public void onResult(ResponseInfo response) {
                        // The total count is stored before the page advances, and the view can
                        // read it through getTotalNum().
                        totalNum = response.getTotalNum();
                        nextPage();
                        // The view may be detached by the time the response arrives, so each
                        // callback checks it before use.
                        if (getView() != null) {
                            getView().showRoute(isRefresh, response);
                        }
                    }

                    // On failure the page is not advanced, so the next load requests the same page
                    // again.
                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().onRouteError();
                        }
                    }
                });
    }

    /**
     * 获取附近门店列表
     */
    @Override
    public void loadSubbranches(final boolean isRefresh, double lat, double lng, String destination) {
        if (model == null) {
            return;
        }

        if (isRefresh) {
            resetPage();
        }

        model.fetchRoute(context, lat, lng, destination, getPageIndex(), getPageSize())
                //绑定respose的生命周期
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), false))
                //订阅
                .subscribe(new BaseSubscriber<ResponseInfo>(getView()) {

                    @Override
                    public void onResult(ResponseInfo response) {
                        try {
                            // A missing or malformed list key throws JSONException; the catch only
                            // logs it, so the page stays unchanged and the view is not told.
                            List<SubbranchInfoBean> list = JsonUtils.getInstance().fromJsonList(response.getJsonValue("list"), SubbranchInfoBean.class);

                            nextPage();
                            if (getView() != null) {
                                // Unlike loadRoute, the total is handed to the view directly and
                                // totalNum is not updated.
                                getView().showSubbranches(isRefresh, list, response.getTotalNum());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().showSubbranchError();
                        }
                    }
                });

    }

    @Override
    public void release() {
        // Nulling the model is what makes later loadRoute and loadSubbranches calls return early.
        model = null;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Lets the owner overwrite the stored total, which the next successful route response replaces
     * again.
     */
    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}
