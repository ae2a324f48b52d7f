/*
 * Builds placeholder views for custom-page modules from lists of BannerAdBean. Every item becomes
 * a TextView on the list_nopic background showing its title, sized by converting dp to pixels. The
 * public builders delegate to shared helpers: cell makes one item, scrollRow makes a horizontally
 * scrolling row, picTextRows makes picture-and-text rows, and column makes each of the waterfall's
 * two columns. getInstance returns one shared object whatever context is passed, and the static
 * builders need no instance at all.
 */
package app.torvelin.view.customizedView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.model.javabean.homepage.BannerAdBean;

import com.u1city.androidframe.common.display.DimensUtil;

import java.util.List;

/**
 * 自定义页面模块的视图：广告图、横向滚动、瀑布流、滚动商品、图文表格、小图商品
 */
public class CustomModularMaker {
    private static final CustomModularMaker INSTANCE = new CustomModularMaker();

    /**
     * The context argument is not used; every caller gets the same object.
     */
    public static CustomModularMaker getInstance(Context context) {
        return INSTANCE;
    }

    /** 广告图：整行一张，高 height */
    public View createBannerView(Context context, int height, BannerAdBean banner) {
        // MATCH_PARENT is passed through unconverted, while the height is converted from dp.
        return cell(context, banner, ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPx(context, height));
    }

    /** 横向滚动：每张宽 width、高 height */
    public View createHorizontalScrollView(Context context, int height, int width, List<BannerAdBean> banners) {
        return scrollRow(context, width, height, banners);
    }

    /** 瀑布流：两列，依次交替放入 */
    public View createWaterfallView(Context context, int height, List<BannerAdBean> banners, int style) {
        LinearLayout columns = new LinearLayout(context);
        // Both columns are added to the container as they are created, each with equal weight.
        LinearLayout[] column = {column(context, columns), column(context, columns)};
        for (int i = 0; i < banners.size(); i++) {
            // i % 2 sends items 0, 2 and 4 to the left column and items 1 and 3 to the right; the
            // style argument plays no part.
            column[i % 2].addView(cell(context, banners.get(i), ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensUtil.dpToPx(context, height)));
        }
        return columns;
    }

    /** 图文表格：每行左图（宽 width、高 height）右文 */
    public View createPicTextView(Context context, int width, int height, List<BannerAdBean> banners) {
        return picTextRows(context, width, height, banners);
    }

    /** 滚动商品：横向滚动的商品，每件宽 width、高 height */
    public static View createScrollGoodsView(Context context, int width, int height, List<BannerAdBean> goods, int style) {
        return scrollRow(context, width, height, goods);
    }

    /** 小图商品：每行一张方形小图（边长 height）和商品名 */
    public static View createSmallPicGoodsView(Context context, int height, List<BannerAdBean> goods) {
        // Height is passed as both sides, so the picture is always square.
        return picTextRows(context, height, height, goods);
    }

    /** 一项：占位底色上写着标题（本机不取图片） */
    static TextView cell(Context context, BannerAdBean banner, int width, int height) {
        // Width and height arrive already in pixels, or as a LayoutParams constant; the
        // LinearLayout params suit the linear parents, and CustomGridView swaps in grid params
        // when it adds a cell.
        TextView cell = new TextView(context);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        cell.setBackgroundResource(R.drawable.list_nopic);
        cell.setGravity(Gravity.CENTER);
        cell.setText(banner.getTitle());
        return cell;
    }

    /**
     * Each item gets the same converted width and height. The row sits inside the scroll view,
     * which allows only one direct child.
     */
    private static View scrollRow(Context context, int width, int height, List<BannerAdBean> banners) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        for (BannerAdBean banner : banners) {
            row.addView(cell(context, banner, DimensUtil.dpToPx(context, width), DimensUtil.dpToPx(context, height)));
        }
        scroll.addView(row);
        return scroll;
    }

    private static View picTextRows(Context context, int width, int height, List<BannerAdBean> banners) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (BannerAdBean banner : banners) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView pic = cell(context, banner, DimensUtil.dpToPx(context, width), DimensUtil.dpToPx(context, height));
            // The picture's title is cleared so the title appears only once, in the text view
            // beside it.
            pic.setText(null);
            row.addView(pic);
            TextView text = new TextView(context);
            text.setText(banner.getTitle());
            row.addView(text);
            rows.addView(row);
        }
        return rows;
    }

    private static LinearLayout column(Context context, LinearLayout parent) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives each of the two columns half of the parent's width.
        parent.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }
}
