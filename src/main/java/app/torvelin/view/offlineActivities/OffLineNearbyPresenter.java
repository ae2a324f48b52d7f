/*
 * Fetches the detail of one activity at a given position and shows it on the view. Unlike the
 * Rx-based presenters, it calls the API directly with an HttpCallback. The response data is parsed
 * straight into an OffLineActivityBean and passed to showActivity.
 */
package app.torvelin.view.offlineActivities;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.offlineActivities.OffLineActivityBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

public class OffLineNearbyPresenter extends BasePresenter<OffLineNearbyContract.View> {
    public OffLineNearbyPresenter(Context context) {
        super(context);
    }

    @Override
    public void detach() {

    }

    /**
     * 加载活动详情
     */
    public void loadActivityAt(String activityId, double latitude, double longitude) {
        // The argument order puts longitude before latitude, which is the reverse of the method's
        // own parameters.
        EasySupportApi.getInstance().getCustomerActivityDetail(activityId, longitude, latitude, new HttpCallback(context, true, true) {
            @Override
            public void onResult(HttpResponse response) throws Exception {
                OffLineActivityBean bean = JsonUtils.getInstance().fromJson(response.getData(), OffLineActivityBean.class);
                getView().showActivity(bean);
            }

            // A network failure is swallowed, so the view gets no callback and keeps whatever it
            // showed before.
            @Override
            public void onFailure(int errCode) {

            }
        });
    }
}
