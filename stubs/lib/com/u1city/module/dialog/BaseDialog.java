/* Stand-in for the maker's framework (com.u1city.module): a dialog with its layout and style, that handles its own clicks. */
package com.u1city.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected Context context;

    public BaseDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(layoutId);
    }

    /** Runs initView, initData and initListener, in that order. */
    public void init() {
        initView();
        initData();
        initListener();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }
}
