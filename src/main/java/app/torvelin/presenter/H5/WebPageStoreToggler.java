/*
 * Follows or unfollows a business for the logged-in user from inside the web view. toggleStore
 * stops when the user is not logged in or when the repeat guard reports a repeated call. Otherwise
 * it sends a favourite request built from the bean. Only when the request succeeds does it flip
 * the bean's store flag and pass the new state to the activity.
 */
package app.torvelin.presenter.H5;

import android.net.Uri;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.view.H5.U1CityWebViewActivity;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

/**
 * WEBVIEW中商家收藏的处理类
 */
public class WebPageStoreToggler {
    /**
     * 上下文
     */
    private U1CityWebViewActivity activity;

    /**
     * 防重复提交保证类
     */
    private com.u1city.androidframe.common.guard.RepeatRequestGuard requestGuard = new com.u1city.androidframe.common.guard.RepeatRequestGuard();

    /**
     * 构造函数
     *
     * @param activity
     */
    public WebPageStoreToggler(U1CityWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * 商家关注事件
     */
    public void toggleStore(final WebPageBean bean) {

        // A guest's tap is dropped silently, without a login prompt.
        if (!AppSession.isLogin) { //判断为未登录状态
            return;
        }
        // 【防重复提交】
        if (requestGuard.isRepeated()) {
            return;
        }

        final int customerId = AppSession.getCustomerId();
        // The bean id is parsed as the business id.
        final int businessId = com.u1city.androidframe.common.number.NumberUtils.toInt(bean.getId());
        // Sends 0 when the business is currently followed and 1 when it is not. For example,
        // isStore true gives isCancel 0.
        final int isCancel = bean.isStore() ? 0 : 1;

        try {
            com.u1city.androidframe.common.number.NumberUtils.toInt(Uri.parse(bean.getWebPageUrl()).getQueryParameter("storeId"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasySupportApi.getInstance().submitFavorBusiness(customerId, businessId, isCancel,
                new HttpCallback(activity) {

                    @Override
                    public void onResult(HttpResult result) throws Exception {

                        // Flips the flag only after the server succeeds. The empty onError leaves
                        // the bean and the screen as they were.
                        bean.setStore(!bean.isStore());
                        activity.setStoreState(bean.isStore());
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }
}
