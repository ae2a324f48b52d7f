/*
 * Binds each OffLineCustomBean in a BaseQuickAdapter list row, placing the logo as an avatar and
 * the name and time as text. The caller supplies the row layout, which must contain the head_img,
 * name_tv and time_tv views.
 */
package app.torvelin.view.offlineActivities;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import app.torvelin.R;
import app.torvelin.model.javabean.offlineActivities.OffLineCustomBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;

public class OffLineCustomAdapter extends BaseQuickAdapter<OffLineCustomBean> {


    public OffLineCustomAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OffLineCustomBean item) {
        bindCustomer(helper, item);
    }

    /**
     * This method is protected and separate from convert, so a subclass can reuse or replace the
     * row binding.
     */
    protected void bindCustomer(BaseViewHolder helper, OffLineCustomBean item) {
        // The view lookup is cast to ImageView, so head_img must be an ImageView in the supplied
        // layout.
        ImageLoaderManager.getInstance().displayAvatar(item.getLogoUrl(), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.name_tv, item.getCustomerName());
        helper.setText(R.id.time_tv, item.getTime());
    }

}
