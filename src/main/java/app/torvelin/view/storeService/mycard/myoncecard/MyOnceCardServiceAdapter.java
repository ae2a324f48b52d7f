/*
 * Binds each usable service from a card detail to one item row, showing its picture (with a
 * placeholder), its name and its remaining times. The adapter starts with an empty list, and the
 * rows are filled in later.
 */
package app.torvelin.view.storeService.mycard.myoncecard;

import android.widget.ImageView;

import app.torvelin.R;
import app.torvelin.model.javabean.storeService.MyOnceCardDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.StringUtils;

import java.util.ArrayList;

public class MyOnceCardServiceAdapter extends BaseQuickAdapter<MyOnceCardDetailBean.CardCanUseServiceBean> {

    public MyOnceCardServiceAdapter() {
        super(R.layout.item_verify_result, new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnceCardDetailBean.CardCanUseServiceBean item) {

        // Binding is kept in a protected method so that a subclass can change how a row is filled.
        bindService(helper,item);
    }

    protected void bindService(BaseViewHolder helper, MyOnceCardDetailBean.CardCanUseServiceBean item) {
        ImageLoaderManager.getInstance().loadImage(item.getPicUrl(), R.drawable.list_nopic,
                (ImageView) helper.getView(R.id.iv_goods));
        // An empty name falls back to a default title. The times text is hidden when it is empty
        // or contains "null", so a value such as "null" shows as a blank rather than the literal
        // word.
        helper.setText(R.id.tv_title,StringUtils.isNotEmpty(item.getServiceName()) ? item.getServiceName() : "服务")
                .setText(R.id.tv_num,StringUtils.isNotEmpty(item.getTimes())&&!item.getTimes().contains("null") ? item.getTimes() : "");
    }
}
