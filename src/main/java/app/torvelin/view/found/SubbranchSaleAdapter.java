/*
 * Binds a store's promotion items to rows showing an image, a title, a date range and an active or
 * ended status. The date range is the date part of each timestamp. The status comes from parsing
 * the end time with a "yyyy-MM-dd" format and comparing it to the current time, counting the whole
 * end day as active.
 */
package app.torvelin.view.found;

import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.model.javabean.found.NewSubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SubbranchSaleAdapter extends BaseQuickAdapter<NewSubbranchInfoBean.ItemWikipediaModel> {

	/**
	 * A single formatter per adapter is reused for every bound row.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public SubbranchSaleAdapter() {
		super(R.layout.item_subbranch_sale_info);
	}


	@Override
	protected void convert(BaseViewHolder helper, NewSubbranchInfoBean.ItemWikipediaModel item) {
		bindSaleInfo(helper, item);
	}

	protected void bindSaleInfo(BaseViewHolder holder,
			NewSubbranchInfoBean.ItemWikipediaModel wikiDto) {

		TextView subbranchSalesTitle = holder.getView(R.id.subbranch_sales_title);
		TextView subbranchDate = holder.getView(R.id.subbranch_date);
		TextView subbranchSalesStatus = holder.getView(R.id.subbranch_sales_status);
		ImageView iv_sale_image = holder.getView(R.id.iv_sale_image);
		StringUtils.setText(subbranchSalesTitle, wikiDto.getItemWikipediaTitle());
		String subStartTime = wikiDto.getStartTime();
		String subEndTime = wikiDto.getEndTime();
		ImageLoader.getInstance()
				.displayImage(wikiDto.getItemWikipediaUrl(), R.drawable.ic_img_default, iv_sale_image);

		// The date line is cleared when a time is missing, so a recycled row keeps no old value.
		if (!StringUtils.isEmpty(subStartTime) && !StringUtils.isEmpty(subEndTime)) {
			// Example: a start of "yyyy-MM-dd HH:mm:ss" keeps only the part before the first
			// space, giving "yyyy-MM-dd 至 yyyy-MM-dd".
			subbranchDate.setText(subStartTime.split(" ")[0] + " 至 " + subEndTime.split(" ")[0]);
		} else {
			subbranchDate.setText("");
		}
		Date endTime = null;
		try {
			// parse reads from the start of the string and ignores trailing text, so a full
			// timestamp yields midnight of its date. An empty or null end time throws
			// ParseException and leaves endTime null, which marks the sale as ended.
			endTime = dateFormat.parse(StringUtils.emptyIfNull(subEndTime).trim());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Date nowTime = new Date();
		// The end date counts to the end of that day.
		if (endTime != null && endTime.getTime() + TimeUnit.DAYS.toMillis(1) > nowTime.getTime()) {
			subbranchSalesStatus.setText("活动中");
		} else {
			subbranchSalesStatus.setText("已结束");
		}

	}

}
