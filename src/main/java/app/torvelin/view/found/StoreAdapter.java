/*
 * Binds SubbranchInfoBean items to coupon applicable-store rows, setting distance, name and
 * address in one chained call per row. Distance text appears only after setShowDistance(true); the
 * default leaves it blank.
 */
package app.torvelin.view.found;

import android.support.annotation.Nullable;

import app.torvelin.R;
import app.torvelin.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.text.FormatUtils;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<SubbranchInfoBean> {

	/**
	 * Defaults to false, the opposite of MoreSubbranchAdapter.
	 */
	private boolean showDistance = false;

	public void setShowDistance(boolean showDistance) {
		this.showDistance = showDistance;
	}

	public StoreAdapter() {
		super(R.layout.item_voucher_apply_store);
	}

	@Override
	public void setNewData(@Nullable List data) {
		super.setNewData(data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
		bindStore(helper, item);
	}

	protected void bindStore(BaseViewHolder helper, SubbranchInfoBean store) {
		// When distances are hidden, an empty string is written rather than skipping the field, so
		// recycled rows lose the old distance.
		helper.setText(R.id.tv_distance, showDistance ? FormatUtils.formatDistance(store.getDistance()) : "")
				.setText(R.id.tv_storeName, store.getStoreName())
				.setText(R.id.tv_address, store.getAddress());
	}
}
