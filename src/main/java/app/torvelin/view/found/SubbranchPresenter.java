/*
 * Loads nearby stores page by page and passes them to the view. loadSubbranches can show a loading
 * dialog, then queries EasySupportApi with the customer, business, coordinates, city and the base
 * presenter's page index and size. A successful response is parsed from its "list" field and
 * reported with the server's total count. Parse errors and network failures end in onLoadFailed.
 */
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

	/**
	 * Coordinates are passed through as strings, longitude first, matching the API's argument
	 * order.
	 */
	public void loadSubbranches(final boolean showLoadDialog, String longitude, String latitude,
			String currentCity) {
		if (showLoadDialog)
			showLoadingDialog();
		EasySupportApi.getInstance()
				.getStoreListByLocation(AppSession.getCustomerId(), AppSession.userInfo.getBusinessId(),
						longitude, latitude, currentCity, getPageIndex(), getPageSize(),
						new HttpCallback(context) {
								@Override
								public void onSuccess(HttpResult response) throws Exception {
										// Parsing sits inside try, so a malformed "list" becomes
										// onLoadFailed instead of an exception escaping the
										// callback.
										try {
												dismissLoadingDialog();
												List<SubbranchInfoBean> subbranches = JsonUtils.getInstance()
														.fromJsonList(response.getValue("list"), SubbranchInfoBean.class);
												// The total is the server's overall count, not the
												// size of this page, so the view can tell whether
												// more pages remain.
												getView().onSubbranchesLoaded(showLoadDialog, subbranches, response.getTotal());
										} catch (Exception e) {
												e.printStackTrace();
												getView().onLoadFailed();
                    }
                }

								@Override
								public void onFailure(int statusCode) {
										dismissLoadingDialog();
										getView().onLoadFailed();
                }

								@Override
								public void onError(HttpResult response) {
										// Only the dialog is dismissed before the base class's
										// default error handling runs.
										dismissLoadingDialog();
										super.onError(response);
                }
        });
    }

	@Override
	public void onDestroy() {}
}
