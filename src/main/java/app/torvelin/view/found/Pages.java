/*
 * Applies one page of results to a BaseQuickAdapter: the first page replaces the data and later
 * pages are appended.
 */
package app.torvelin.view.found;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：第一页替换，之后的页追加；未取完时滑到底加载下一页
 */
final class Pages {
    private Pages() {
    }

    static <T> void show(BaseQuickAdapter<T> adapter, boolean first, List<? extends T> page, int total) {
        if (first) {
            adapter.setNewData(new ArrayList<T>(page));
        } else {
            adapter.addData(new ArrayList<T>(page));
        }
        // With 20 items shown of a total of 25, load-more stays on; at 25 of 25 it turns off.
        adapter.setEnableLoadMore(adapter.getData().size() < total);
    }
}
