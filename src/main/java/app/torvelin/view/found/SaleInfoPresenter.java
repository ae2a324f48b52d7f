/*
 * Loads one page of sale information for a store and passes it to the view. loadSaleInfo can show
 * a loading dialog, then sends the customer id, store id, page index and size, formatted time
 * bounds and sale type through EasySupportApi. Every callback path dismisses the dialog before
 * reporting to the view. A parsed NewSubbranchInfoBean goes to onSaleInfoLoaded; failures and
 * errors go to onLoadFailed.
 */
package app.torvelin.view.found;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.found.NewSubbranchInfoBean;

import com.u1city.androidframe.common.util.DataUtils;
import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

public class SaleInfoPresenter extends BasePresenter<SaleInfoContract.SaleInfoView> {

	private final Context context;

	public SaleInfoPresenter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * showLoadDialog both controls the dialog and is passed back to onSaleInfoLoaded, so the view
	 * knows which kind of request this answer belongs to.
	 */
	public void loadSaleInfo(final boolean showLoadDialog, String storeId,
			String startTime, String endTime, String saleType) {
		if (showLoadDialog)
			showLoadingDialog();
		// Page index and size come from the base presenter, so the view must set them before
		// calling.
		EasySupportApi.getInstance()
				.getSubbranchSaleInfo(AppSession.getCustomerId() + "", storeId, getPageIndex() + "",
						getPageSize() + "", DataUtils.formatParam(startTime), DataUtils.formatParam(endTime),
						saleType, new HttpCallback(context, true, false) {
								@Override
								public void onSuccess(HttpResult response) throws Exception {
										// The dialog is closed before parsing, so it closes even
										// if fromJson throws.
										dismissLoadingDialog();
										NewSubbranchInfoBean saleInfoBean = JsonUtils.getInstance()
												.fromJson(response.getData(), NewSubbranchInfoBean.class);
										getView().onSaleInfoLoaded(showLoadDialog, saleInfoBean);
                }

								@Override
								public void onFailure(int statusCode) {
										dismissLoadingDialog();
										getView().onLoadFailed();
                }

								@Override
								public void onError(HttpResult response) {
										dismissLoadingDialog();
										// The base class's default error handling runs first, and
										// then the view is told of the failure.
										super.onError(response);
										getView().onLoadFailed();
                }
        });
    }

	@Override
	public void onDestroy() {}
}
