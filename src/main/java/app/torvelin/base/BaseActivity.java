package app.torvelin.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;

import butterknife.ButterKnife;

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

    /** 提示信息（界面的 BaseView 用） */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** 加载中：本应用的界面不显示加载框 */
    public void showLoading() {
    }

    public void dismissLoading() {
    }
}
