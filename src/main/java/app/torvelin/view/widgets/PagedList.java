/*
 * Wires a tab group and a more view to a Loader: checking a tab reloads page one for that tab,
 * clicking more asks for the current tab's next page, and show appends each page's rows and
 * updates the more view from the running count.
 */
package app.torvelin.view.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;

import java.util.List;

/**
 * 分页列表（layout_paged_list）：选项卡选中第几项即查询的类型，点"加载更多"取下一页
 */
public final class PagedList {
    /** 取一页：isRefresh 时从第一页起 */
    public interface Loader {
        void load(boolean isRefresh, int tab);
    }

    private final LinearLayout rows;
    private final TextView more;
    private int tab;
    private int shown;

    public PagedList(Activity activity, RadioGroup tabs, final Loader loader) {
        rows = (LinearLayout) activity.findViewById(R.id.ll_paged_rows);
        more = (TextView) activity.findViewById(R.id.tv_paged_more);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // The tab is the checked button's position among the group's children, not its view
            // id.
            tab = group.indexOfChild(group.findViewById(checkedId));
            loader.load(true, tab);
        });
        more.setOnClickListener(v -> loader.load(false, tab));
    }

    public int getTab() {
        return tab;
    }

    /** 显示一页的行；total 为全部条数 */
    public void show(boolean isRefresh, List<View> pageRows, int total) {
        if (isRefresh) {
            rows.removeAllViews();
            shown = 0;
        }
        for (View row : pageRows) {
            rows.addView(row);
        }
        shown += pageRows.size();
        // Example with total 25: 20 rows give list_more, enabled and visible; 25 rows hide it;
        // total 0 shows list_empty, disabled but visible.
        more.setText(shown == 0 ? R.string.list_empty : R.string.list_more);
        more.setEnabled(shown < total);
        more.setVisibility(shown == 0 || shown < total ? View.VISIBLE : View.GONE);
    }
}
