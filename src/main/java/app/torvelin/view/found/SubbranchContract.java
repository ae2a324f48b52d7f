/*
 * Contract for the store list: a view given one page of stores plus the total count, or told of
 * failure.
 */
package app.torvelin.view.found;

import app.torvelin.model.javabean.found.SubbranchInfoBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import java.util.List;

public class SubbranchContract {

		interface SubbranchView extends BaseView {

				/** 门店列表加载成功 */
				void onSubbranchesLoaded(boolean showLoad, List<SubbranchInfoBean> subbranches, int totalCount);

				void onLoadFailed();
		}
}
