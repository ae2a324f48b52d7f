/*
 * Stand-in for the maker's framework (com.u1city.androidframe): the activity every screen extends, an
 * RxAppCompatActivity that sets its layout, then runs initView and initData.
 */
package com.u1city.androidframe.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        initData();
    }

    /** The screen's layout, 0 for none. */
    protected abstract int getLayoutId();

    protected void initView() {
    }

    public void initData() {
    }

    /** Starts an activity, for a result (request code 0) when forResult. */
    public void launch(Intent intent, boolean forResult) {
        if (forResult) {
            startActivityForResult(intent, 0);
        } else {
            startActivity(intent);
        }
    }

    public void goBack() {
        finish();
    }
}
