package app.torvelin.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.view.widgets.LoadingDialogManager;

import butterknife.ButterKnife;

import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.component.base.mvp.MvpView;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.component.base.mvp.ui.activity.MvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * Activity的基类
 */
public abstract class BaseActivity<V extends MvpView, P extends ActivityPresenter<V>>
        extends MvpActivity<V, P> {
    @Override
    protected void initView() {
        super.initView();
        // Binding happens after super.initView(), so the content view has to be set by then.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The toolbar layout may have no R.id.toolbar_title; in that case the title is skipped, and
     * the navigation button still calls goBack().
     */
    protected void setupToolbar(@NonNull Toolbar toolbar, String title) {
        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /** 界面的提示（BaseView） */
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    /** 加载中弹窗（BaseView） */
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    public void dismissLoading() {
        LoadingDialogManager.getInstance().release(true);
    }

    /**
     * 友盟记录页面访问
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics need onResume and onPause calls in pairs, always after super.
        MobclickAgent.onResume(this);
    }

    /**
     * 友盟记录页面离开
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls registerListener on the singleton with the activity that is being destroyed.
        EasySupportApi.getInstance().registerListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that share and login callbacks from other apps
        // reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
