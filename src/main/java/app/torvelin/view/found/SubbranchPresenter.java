package app.torvelin.view.found;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.found.SubbranchInfoBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import java.util.List;

public class SubbranchPresenter extends BasePresenter<SubbranchContract.SubbranchView> {

	private final Context context;

	public SubbranchPresenter(Context context) {
		super(context);
		this.context = context;
	}

	public void loadSubbranches(final boolean showLoadDialog, String distance, String order,
			String keywords) {
		// The dialog is dismissed only on success; a failure leaves it showing.
		if (showLoadDialog)
			showLoadingDialog();
		EasySupportApi.getInstance()
				.getStoreListByLocation(AppSession.getCustomerId(), AppSession.userInfo.getBusinessId(),
						distance + "", order + "", keywords, getPageIndex(), getPageSize(),
						new HttpCallback(context) {
								@Override
								public void onSuccess(HttpResult response) throws Exception {
										try {
												dismissLoadingDialog();
												List<SubbranchInfoBean> subbranches = JsonUtils.getInstance()
														.listFromJson(response.getValue("list"), SubbranchInfoBean.class);
												// Passes showLoadDialog back so the view can tell a
												// first load from a paging load.
												getView().onSubbranchesLoaded(showLoadDialog, subbranches, response.getTotal());
										} catch (Exception e) {
												e.printStackTrace();
                    }
                }

								@Override
								public void onFailure(int statusCode) {
										getView().onLoadFailed();
                }
        });
    }

	@Override
	public void onDestroy() {}
}
