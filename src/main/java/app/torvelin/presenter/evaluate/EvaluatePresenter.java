/*
 * Loads the signed-in user's item evaluations page by page and hands each parsed page to the view.
 * loadEvaluates resets paging on refresh and requests the current page with the user id as a
 * string. It advances the page only when a response succeeds, so the page counter inherited from
 * BasePresenter moves once per delivered page. Network errors show a no-network message; other
 * failures are left to the default HttpCallback handling.
 */
package app.torvelin.presenter.evaluate;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.evaluate.OrderEvaluateList;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.EvaluateView> {
    public EvaluatePresenter(Context context) {
        super(context);
    }


    /**
     * type is passed to the API unchanged; isRefresh is final so the callback can report whether
     * the page replaces or extends the list.
     */
    public void loadEvaluates(final boolean isRefresh, int type) {

        if (isRefresh) {
            resetPage();
        }

        int userId = AppSession.getUserId();
        EasySupportApi.getInstance().getItemEvaluationList("" + userId, type, getPageSize(), getPageIndex(), new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResult responseInfo) throws Exception {
                // Advancing before parsing means the counter still moves if the body fails to
                // parse, so the next call asks for the following page.
                nextPage();
                OrderEvaluateList list = JsonUtils.getInstance().fromJson(responseInfo.getResult(), OrderEvaluateList.class);
                getView().showEvaluates(isRefresh, list);

            }

            @Override
            public void onFailure(HttpResult responseInfo) {
                super.onFailure(responseInfo);

            }

            @Override
            public void onError(int errorCode) {
                // errorCode is ignored; every network-level error shows the same no-network text.
                getView().showError(context.getString(R.string.toast_no_net));
            }
        });


    }


    @Override
    public void release() {

    }
}
