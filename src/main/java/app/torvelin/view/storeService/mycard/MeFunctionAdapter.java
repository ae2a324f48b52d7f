/*
 * Binds each menu item to its row: an icon, a name, an unread count shown only when positive, and
 * a label shown only when non-empty.
 */
package app.torvelin.view.storeService.mycard;

import android.app.Activity;
import android.widget.ImageView;

import app.torvelin.R;
import app.torvelin.model.javabean.MeFunctionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;

/**
 * 会员中心功能菜单：图标、名称、未读数与角标文字
 */
public class MeFunctionAdapter extends BaseQuickAdapter<MeFunctionBean> {
    public MeFunctionAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeFunctionBean item) {
        // The local logo is set first as the icon; a non-empty picture url then loads a remote
        // image over it.
        helper.setImageResource(R.id.iv_function_icon, item.getLogo());
        if (!StringUtils.isEmpty(item.getPicUrl())) {
            ImageLoaderManager.getInstance().display(item.getPicUrl(), (ImageView) helper.getView(R.id.iv_function_icon));
        }
        // Example: unread "3" shows "3", while "0" hides the count view, as does any value
        // NumberUtils.toInt turns into zero or less.
        helper.setText(R.id.tv_function_name, item.getName())
                .setText(R.id.tv_function_unread, StringUtils.emptyIfNull(item.getUnreadnum()))
                .setGone(R.id.tv_function_unread, NumberUtils.toInt(item.getUnreadnum()) <= 0)
                .setText(R.id.tv_function_label, StringUtils.emptyIfNull(item.getLabel()))
                .setGone(R.id.tv_function_label, StringUtils.isEmpty(item.getLabel()));
    }
}
