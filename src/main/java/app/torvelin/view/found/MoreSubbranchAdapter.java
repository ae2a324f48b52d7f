/*
 * Binds SubbranchInfoBean items to store rows for the chad BaseQuickAdapter, which supplies each
 * row's holder to convert. Each bind sets the thumbnail, name, address, a promotion label and an
 * optional distance. Every view is set on every bind, so recycled rows carry nothing over from
 * earlier items. setShowDistance switches the distance column for rows bound afterwards.
 */
package app.torvelin.view.found;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.core.App;
import app.torvelin.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.image.ImageUrlUtils;
import com.u1city.androidframe.common.text.FormatUtils;
import com.u1city.androidframe.common.text.StringUtils;

/**
 * 更多分店适配器
 */

public class MoreSubbranchAdapter extends BaseQuickAdapter<SubbranchInfoBean> {

	/**
	 * Defaults to true, so distances appear unless the host turns them off.
	 */
	private boolean showDistance = true;
	Context context;
	public void setShowDistance(boolean showDistance) {
		this.showDistance = showDistance;
	}

	public MoreSubbranchAdapter(Context context) {
		super(R.layout.item_more_subbranch);
		this.context = context;
	}


	@Override
	protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
		bindSubbranch(helper, item);
	}

	protected void bindSubbranch(BaseViewHolder helper, SubbranchInfoBean subbranch) {

		ImageView iv_subbranch_iamge = helper.getView(R.id.iv_subbranch_image);
		TextView tv_subbranch_name = helper.getView(R.id.tv_subbranch_name);
		TextView tv_subbranch_address = helper.getView(R.id.tv_subbranch_address);
		TextView tv_subbranch_distance = helper.getView(R.id.tv_subbranch_distance);
		TextView tv_subbranch_activity = helper.getView(R.id.tv_subbranch_activity);

		boolean hasPic = false;
		// A null or empty picture array counts as having no picture.
		if (subbranch.getPicUrl() != null && subbranch.getPicUrl().length > 0) {
			hasPic = true;
		}

		if (hasPic) {
			// Only the first picture is shown, resized through ImageUrlUtils with a size argument
			// of 300.
			String imageUrl = ImageUrlUtils.getResizedUrl(App.getInstance(), subbranch.getPicUrl()[0], 300);
			ImageLoader.getInstance()
					.displayImage(imageUrl, R.drawable.list_loading_goods2, iv_subbranch_iamge);
		} else {
			// The loader is called with an empty URL and the same placeholder rather than skipped,
			// so this image view gets a fresh request on every bind.
			ImageLoader.getInstance().displayImage("", R.drawable.list_loading_goods2, iv_subbranch_iamge);
		}

		//是否有促销活动
		tv_subbranch_activity.setVisibility(subbranch.getSaleActivity() != null ? View.VISIBLE : View.GONE);

		StringUtils.setText(tv_subbranch_name, subbranch.getStoreName());
		StringUtils.setText(tv_subbranch_address, subbranch.getAddress());

		// Visibility is set on both branches, so a recycled row never keeps the other state.
		if (showDistance) {
			tv_subbranch_distance.setText(FormatUtils.formatDistance(subbranch.getDistance()));
			tv_subbranch_distance.setVisibility(View.VISIBLE);
		} else
			tv_subbranch_distance.setVisibility(View.GONE);
	}


}
