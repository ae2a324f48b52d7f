/*
 * Builds one Android view for a custom module, chosen by its numeric modular style, after parsing
 * the module's data list into BannerAdBean entries. Styles 0, 4, 5 and 7 go through a
 * CustomModularMaker instance, 6 and 8 through its static builders, 1 to 3 share a CustomGridView
 * that receives the style itself, and any other style falls back to an inflated placeholder. The
 * context must be an Activity for the grid and placeholder paths, since both cast it.
 */
package app.torvelin.presenter.modular;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.torvelin.R;
import app.torvelin.model.javabean.customizedView.CustomModularBean;
import app.torvelin.model.javabean.homepage.BannerAdBean;
import app.torvelin.view.customizedView.CustomGridView;
import app.torvelin.view.customizedView.CustomModularMaker;
import app.torvelin.view.homepage.customadapter.adapter.viewholder.UnknowTypeHolder;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.utils.json.JsonUtils;

import java.util.List;

/**
 * 对自定义模块的统一处理
 */

public class ModularViewFactory {

    public static View createModularView(Context mContext, CustomModularBean model) {

        View view = null;
        // The same parsed list feeds every style; height is passed as-is, while width, stored as
        // text, goes through NumberUtils.toInt before use.
        List<BannerAdBean> strategyDatas = JsonUtils.getInstance().fromJsonList(model.getModularDataList(),
                BannerAdBean.class);

        // 按模块样式生成对应的视图
        switch (model.getModularStyle()) {
            case 0:
                CustomModularMaker customMade = CustomModularMaker.getInstance(mContext);
                // Only the first entry is used for a banner; an empty list shows an empty banner.
                view = customMade
                        .createBannerView(mContext, model.getModularHeight(),
                                strategyDatas.isEmpty() ? new BannerAdBean() : strategyDatas.get(0));
                break;
            case 1:
            case 2:
            case 3:
                // Styles 1, 2 and 3 share one grid class; the style number is passed to bindData
                // along with the list, so one case covers all three.
                CustomGridView customGrid = new CustomGridView(mContext);
                customGrid.bindData(((Activity) mContext), model.getModularStyle(),
                        strategyDatas, model.getModularHeight());
                view = customGrid;
                break;
            case 4:
                CustomModularMaker scrollMade = CustomModularMaker.getInstance(mContext);
                view = scrollMade
                        .createHorizontalScrollView(mContext, model.getModularHeight(), NumberUtils.toInt(model.getModularWidth()), strategyDatas);
                break;
            case 5:
                CustomModularMaker waterFallMade = CustomModularMaker.getInstance(mContext);
                // Style 5 passes its own style value, which is always 5 at this point.
                view = waterFallMade
                        .createWaterfallView(mContext, model.getModularHeight(), strategyDatas, model.getModularStyle());
                break;
            case 6:
                view = CustomModularMaker.createScrollGoodsView(mContext, NumberUtils.toInt(model.getModularWidth()), model.getModularHeight(), strategyDatas, model.getModularStyle());
                break;
            case 7:
                CustomModularMaker tableDataMade = CustomModularMaker.getInstance(mContext);
                view = tableDataMade
                        .createPicTextView(mContext, NumberUtils.toInt(model.getModularWidth()), model.getModularHeight(), strategyDatas);
                break;
            case 8:
                view = CustomModularMaker.createSmallPicGoodsView(mContext, model.getModularHeight(), strategyDatas);
                break;
            default:
                // An unmatched style, for example 9 or -1, still gets the placeholder view rather
                // than null from this switch.
                view = createUnknownView(mContext);
                break;
        }

        return view;


    }

    /**
     * 生成未知类型(解析不匹配)
     *
     * @param context 上下文
     * @return 未知类型
     */
    static View createUnknownView(Context context) {
        // Inflating with a null parent means layout params from the item's root are not applied
        // until the view is added to a parent.
        View v = LayoutInflater.from(context).inflate(R.layout.item_modular_unknow, null);
        // The cast requires an Activity context; the holder wraps the inflated view and its
        // getView result is returned.
        return new UnknowTypeHolder(v, (Activity) context).getView();
    }
}
