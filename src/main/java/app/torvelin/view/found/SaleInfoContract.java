/*
 * Contract for the store activity screen: a view told of loaded sale info or of failure.
 */
package app.torvelin.view.found;

import app.torvelin.model.javabean.found.NewSubbranchInfoBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface SaleInfoContract {

		interface SaleInfoView extends BaseView {

				/** 门店活动信息加载成功 */
				void onSaleInfoLoaded(boolean showLoad, NewSubbranchInfoBean saleInfo);

				void onLoadFailed();
		}
}
