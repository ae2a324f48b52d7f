/*
 * Contract for the applicable-store screen: a view told of loaded stores or of failure.
 */
package app.torvelin.view.found;

import app.torvelin.model.javabean.found.IntegralApplyStoreBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface IntegralApplyStoreContract {

		interface IntegralApplyStoreView extends BaseView {

				/** 适用门店加载成功 */
				void onStoreLoaded(IntegralApplyStoreBean applyStoreBean);

				void onLoadFailed();
		}
}
