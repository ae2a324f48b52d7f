/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a fragment that inflates its layout into
 * mRootView, binds it, then runs initData and onInitView; release() runs when the view goes. It tells the
 * fragment when it shows (onFragmentVisible; loaded is true after the first time), shows toasts, a
 * loading dialog and a retry view, starts activities, and hands the broadcasts it registers for to
 * onBroadcastReceived.
 */
package com.u1city.androidframe.component.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class AbstractFragment extends RxFragment {
    private static final String NO_NET = "noNetView";
    protected View mRootView;
    protected Context context;
    /** The fragment has been shown once (its first load started). */
    protected boolean loaded;
    private BroadcastReceiver receiver;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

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
        onInitView();
    }

    protected void bindViews(View view) {
    }

    public void initData() {
    }

    /** The views are there: set them up. */
    protected void onInitView() {
    }

    /** The fragment is now shown to the user. */
    protected void onFragmentVisible() {
    }

    /** The retry of the no-network view was tapped. */
    protected void onReload() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        onFragmentVisible();
        loaded = true;
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Puts a retry line on top of the page; a tap removes it and calls onReload. */
    protected void showNoNetView() {
        if (!(mRootView instanceof ViewGroup) || mRootView.findViewWithTag(NO_NET) != null) {
            return;
        }
        TextView retry = new TextView(context);
        retry.setTag(NO_NET);
        retry.setText("网络不可用，点击重试");
        retry.setPadding(32, 32, 32, 32);
        retry.setBackgroundColor(0xFFFFFFFF);
        retry.setOnClickListener(v -> {
            ((ViewGroup) mRootView).removeView(v);
            onReload();
        });
        ((ViewGroup) mRootView).addView(retry);
    }

    /** Starts an activity, for a result (request code 0) when forResult. */
    public void launchActivity(Intent intent, boolean forResult) {
        if (forResult) {
            startActivityForResult(intent, 0);
        } else {
            startActivity(intent);
        }
    }

    /** Receives the filter's broadcasts (sent by this app) in onBroadcastReceived until the view goes. */
    protected void registerBroadcastReceiver(IntentFilter filter) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadcastReceived(context, intent);
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    public void onBroadcastReceived(Context context, Intent intent) {
    }

    protected void release() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        dismissLoading();
        mRootView = null;
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
