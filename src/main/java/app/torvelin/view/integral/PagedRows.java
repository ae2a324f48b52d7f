/*
 * Keeps items and their row texts in two parallel lists, so a row position maps back to its item.
 * show clears both lists on refresh, appends the page's items with their formatted texts and
 * notifies the adapter. When a more view is given, it stays visible while fewer items are held
 * than the total.
 */
package app.torvelin.view.integral;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分页面的列表：每项一行文字；分页时未加载完显示“加载更多”
 */
final class PagedRows<T> {

    /** 一项显示的文字 */
    interface Text<T> {
        String of(T item);
    }

    private final List<T> items = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final View moreView;
    private final Text<T> text;

    PagedRows(ListView listView, View moreView, Text<T> text) {
        // The adapter wraps the texts list itself, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, texts);
        listView.setAdapter(adapter);
        this.moreView = moreView;
        this.text = text;
    }

    /** refresh 时替换列表，否则接在后面；total 为全部条数 */
    void show(boolean refresh, List<T> page, int total) {
        if (refresh) {
            items.clear();
            texts.clear();
        }
        for (T item : page) {
            items.add(item);
            texts.add(text.of(item));
        }
        adapter.notifyDataSetChanged();
        if (moreView != null) {
            // Example: a total of 30 with 20 items held shows the view; with 30 held it is hidden.
            moreView.setVisibility(items.size() < total ? View.VISIBLE : View.GONE);
        }
    }

    T get(int position) {
        return items.get(position);
    }
}
