/*
 * Fetches a customer's member info from the network, parses the JSON data into a
 * NewCustomerMineInfoBean, saves it in MineInfoCache and hands it to the view with fromCache set
 * to false. The loading indicator is shown only when loaded is false. It is dismissed on every
 * outcome: result, failure or error. Each callback checks that the view is still attached, because
 * the request can finish after the screen has gone.
 */
package app.torvelin.view.customer.member;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.MineInfoCache;
import app.torvelin.model.javabean.customer.NewCustomerMineInfoBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

/**
 * 会员中心：取会员信息，存入缓存后交给页面
 */
public class MemberCenterPresenter extends BasePresenter<MemberCenterContract.MineInfoView>
        implements MemberCenterContract.MineInfoPresenter {

    public MemberCenterPresenter(Context context) {
        super(context);
    }

    @Override
    public void getMineInfo(int customerId, boolean loaded) {
        if (!loaded) {
            getView().showLoading();
        }
        EasySupportApi.getInstance().getCustomerMineInfo(customerId, new HttpCallback(context) {
            @Override
            public void onResult(HttpResponse response) throws Exception {
                NewCustomerMineInfoBean mineInfo = JsonUtils.getInstance().fromJson(response.getData(), NewCustomerMineInfoBean.class);
                // The cache is written before the view check, so fresh data is kept even when no
                // view remains to show it.
                MineInfoCache.getInstance().setMineInfo(mineInfo);
                dismissLoading();
                if (isViewAttached()) {
                    getView().showMineInfo(mineInfo, false);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The base callback's failure handling runs first; afterwards the spinner is
                // hidden.
                super.onFailure(response);
                dismissLoading();
            }

            @Override
            public void onError(int type) {
                dismissLoading();
            }
        });
    }

    /**
     * The shared guard used by all three callbacks.
     */
    private void dismissLoading() {
        if (isViewAttached()) {
            getView().dismissLoading();
        }
    }
}
