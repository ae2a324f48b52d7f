/*
 * GridLayout that lays out one placeholder cell per banner, in as many columns as the style
 * number, with every cell the same fixed height.
 */
package app.torvelin.view.customizedView;

import android.app.Activity;
import android.content.Context;
import android.widget.GridLayout;
import android.widget.TextView;

import app.torvelin.model.javabean.homepage.BannerAdBean;

import com.u1city.androidframe.common.display.DimensUtil;

import java.util.List;

/**
 * 宫格模块：样式 1-3 分别排成 1-3 列，每格高 height
 */
public class CustomGridView extends GridLayout {
    public CustomGridView(Context context) {
        super(context);
    }

    public void bindData(Activity activity, int style, List<BannerAdBean> banners, int height) {
        removeAllViews();
        // The style is used directly as the column count, so style 3 gives three columns and five
        // banners fill rows of 3 and 2.
        setColumnCount(style);
        for (BannerAdBean banner : banners) {
            // A width of 0 is given here because the grid params below set the real width.
            TextView cell = CustomModularMaker.cell(activity, banner, 0, DimensUtil.dpToPx(activity, height));
            // Width 0 with column weight 1 makes every column share the row width equally.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = cell.getLayoutParams().height;
            addView(cell, params);
        }
    }
}
