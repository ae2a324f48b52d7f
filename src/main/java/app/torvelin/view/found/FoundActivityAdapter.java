/*
 * Fills a list of activity rows, each with a banner image, a title and a date range built from a
 * FoundActivityBean. It extends the framework's BaseListAdapter, which holds the data list that
 * getView reads by position. A row view is inflated only when no recycled view is passed in.
 * formatDate trims each timestamp to its date part for the time label.
 */
package app.torvelin.view.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.model.javabean.found.FoundActivityBean;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.ViewHolderUtils;
import com.u1city.module.adapter.BaseListAdapter;

public class FoundActivityAdapter extends BaseListAdapter<FoundActivityBean> {

	private final Context context;

	public FoundActivityAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and every field below is overwritten, so nothing from
		// the previous item remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_found_vip_activity, null);
		}


		ImageView imageView = ViewHolderUtils.get(convertView, R.id.item_activity_bg_iv);
		TextView title=ViewHolderUtils.get(convertView, R.id.found_activity_title_tv);
		TextView time=ViewHolderUtils.get(convertView, R.id.found_activity_time_tv);
		// Reads the backing list kept by BaseListAdapter, so position must be within its size.
		FoundActivityBean foundActivityBean = getData().get(position);
		ImageLoader.getInstance()
				.displayImage(foundActivityBean.getItemWikipediaUrl(), R.drawable.list_loading_goods2, imageView);
		title.setText(foundActivityBean.getItemWikipediaTitle());
		// Example: start and end values shaped like "yyyy-MM-dd HH:mm:ss" give "活动时间：yyyy.MM.dd 至
		// yyyy.MM.dd".
		time.setText("活动时间："+formatDate(foundActivityBean.getStartTime())+" 至 "+formatDate(foundActivityBean.getEndTime()));
		return convertView;
	}

	/**
	 * Needs at least 10 characters, or substring throws StringIndexOutOfBoundsException. It keeps
	 * the "yyyy-MM-dd" prefix and swaps the dashes for dots.
	 */
	private String formatDate(String time){
		return time.substring(0,10).replace("-",".");
	}
}
