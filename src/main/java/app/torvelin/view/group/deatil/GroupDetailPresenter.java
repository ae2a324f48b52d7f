/*
 * Drives the group-buy detail screen. Each public load method checks that the model still exists,
 * calls the matching model observable, binds it to the hosting activity's lifecycle, and forwards
 * success to a View display method and failure to a View error callback. The model is the only
 * shared state, and detachView clears it so later calls do nothing. A successful group list load
 * also advances the inherited page counter. A group detail failure can retry the load once with a
 * group detail id read from the error body.
 */
package app.torvelin.view.group.deatil;

import android.content.Context;

import app.torvelin.model.javabean.group.GroupOnDetailBean;
import app.torvelin.model.javabean.group.GroupOnListBean;
import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.model.javabean.productDetail.ProSkuInfoBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.module.common.Logger;
import com.u1city.module.common.HttpResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailPresenter extends BasePresenter<GroupDetailContract.View> implements GroupDetailContract.Presenter {

    /**
     * Set in the constructor and cleared in detachView; a null value is the signal every load
     * method uses to skip its request.
     */
    private GroupDetailRemoteModel model;

    public GroupDetailPresenter(Context context) {
        super(context);
        // Group list pages are requested 15 at a time; this size is passed to the model in
        // loadGroupList.
        setPageSize(15);
        model = new GroupDetailRemoteModel();
    }

    @Override
    public void detachView() {
        model = null;
    }

    @Override
    public void loadGroupDetail(String groupDetailId, final String groupId) {
        if (model == null) return;
        // The context must be an RxAppCompatActivity, or this cast throws a ClassCastException;
        // the same holds for every load method here.
        model.loadGroupDetail(context, groupDetailId, groupId)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView()))
                .subscribe(new BaseSubscriber<GroupOnDetailBean>(getView()) {
                    @Override
                    public void onSuccess(GroupOnDetailBean bean) {
                        getView().showGroupDetail(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The model reports this failure as a Throwable whose message is the whole
                        // response JSON, so the message is parsed back into an HttpResult to read
                        // the error type and fields.
                        try {
                            JSONObject result = new JSONObject(e.getMessage());
                            HttpResult response = new HttpResult(result);
                            // The retry only happens when the first request carried a groupId. The
                            // retry passes an empty groupId, so a second special error falls
                            // through to onError instead of retrying again.
                            if (response.isSpecialError() && !StringUtils.isEmpty(groupId)) {
                                String groupDetailId = response.getString("groupDetailId");
                                if (!StringUtils.isEmpty(groupDetailId)) {
                                    // 需要重新加载团详情
                                    loadGroupDetail(groupDetailId, "");
                                } else {
                                    // If no id is returned, the failure is only logged and the
                                    // view gets no error.
                                    Logger.e("getNewCustomerGroupDetail", "未返回groupDetailId");
                                }
                            } else {
                                // Non-special errors, and special errors when no groupId was
                                // given, show the server message through the view's onError.
                                getView().onError(response.getMessage());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void loadGroupList(String skuId, String itemId) {
        if (model == null) return;
        model.loadGroupList(context, getPageIndex(), getPageSize(), skuId, itemId)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView()))
                .subscribe(new BaseSubscriber<GroupOnListBean>(getView()) {
                    @Override
                    public void onSuccess(GroupOnListBean groupOnListBean) {
                        // The page counter moves forward only after a successful response, so a
                        // failed load asks for the same page again next time.
                        nextPage();
                        getView().showGroupList(groupOnListBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().onError(e.getMessage());
                    }
                });
    }

    @Override
    public void loadProDetail(String skuId, String cnd, double longitude, double latitude, String areaCode, final boolean hasShowSku) {
        if (model == null) return;
        model.loadProDetail(context, skuId, cnd, longitude, latitude, areaCode)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView()))
                .subscribe(new BaseSubscriber<ProDetailBean>(getView()) {
                    @Override
                    public void onSuccess(ProDetailBean bean) {
                        getView().showProDetail(bean, hasShowSku);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().onError(e.getMessage());
                    }
                });
    }

    @Override
    public void loadProSkuInfo(Map<String, Object> params) {
        if (model == null) return;
        model.loadProSkuInfo(context, params)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView()))
                .subscribe(new BaseSubscriber<ProSkuInfoBean>(getView()) {
                    @Override
                    public void onSuccess(ProSkuInfoBean bean) {
                        getView().showProSkuInfo(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().onError(e.getMessage());
                    }
                });
    }

    @Override
    public void checkGroupStatus(String groupId) {
        if (model == null) return;
        model.loadGroupDetailId(context, groupId)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView()))
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String rawData) {
                        // The returned raw data is ignored; only the fact of success reaches the
                        // view.
                        getView().onGroupChecked();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Unlike the other loads, this one reports through showError. The model
                        // signals an error only on a special failure, with the group detail id as
                        // the message, so that id is what showError receives.
                        getView().showError(e.getMessage());
                    }
                });
    }
}
