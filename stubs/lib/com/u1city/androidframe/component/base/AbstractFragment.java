/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a fragment that inflates its layout into
 * mRootView, binds it, then runs initData; release() runs when the view goes.
 */
package com.u1city.androidframe.component.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class AbstractFragment extends RxFragment {
    protected View mRootView;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void bindViews(View view) {
    }

    public void initData() {
    }

    protected void release() {
        mRootView = null;
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
