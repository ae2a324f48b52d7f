/*
 * Keeps the view passed to its constructor and hands that same view back from getView.
 */
package app.torvelin.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.view.View;

/**
 * 未知类型模块的占位：提示本版本不支持
 */
public class UnknowTypeHolder {
    private final View view;

    public UnknowTypeHolder(View view, Activity activity) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
