/*
 * Loads the current customer's GroupOn orders page by page, filtered by an order-state string, and
 * passes each parsed page to the view. It follows the same paging cycle as the evaluation list:
 * reset on refresh, request the current page, advance only on success.
 */
package app.torvelin.presenter.group;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.group.GroupOnOrderListBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

public class GroupOnPresenter  extends BasePresenter<GroupOnContract.GroupOnView> {
    public GroupOnPresenter(Context context) {
        super(context);
    }


    public void loadGroupOnOrders(final boolean isRefresh,String orderState) {

        if (isRefresh) {
            resetPage();
        }

        // Unlike the evaluation request, this API takes every argument as a string and expects
        // page index before page size; swapping them would request the wrong page.
        EasySupportApi.getInstance().getCustomerGroupList(String.valueOf(AppSession.getCustomerId()), String.valueOf(getPageIndex()), String.valueOf(getPageSize()), orderState, new HttpCallback(context){

            @Override
            public void onSuccess(HttpResponse responseInfo) {
                // The counter advances once per successful response, before parsing, so after a
                // refresh and one success it points at the page after the one just shown.
                nextPage();
                GroupOnOrderListBean groupOnOrders = JsonUtils.getInstance().fromJson(responseInfo.getResult(),GroupOnOrderListBean.class);
                getView().showGroupOnOrders(isRefresh,groupOnOrders);
            }

            @Override
            public void onFailure(HttpResponse responseInfo) {

                super.onFailure(responseInfo);
            }

            @Override
            public void onError(int errorCode) {
                // All network-level errors map to the same no-network message; the error code is
                // not inspected.
                getView().showError(context.getString(R.string.toast_no_net));
            }
        });

    }
    @Override
    public void release() {

    }
}
