/*
 * MVP fragment base with the same ButterKnife binding and unbinding as BaseFragment. Its root-view
 * lookup differs: it throws when the root view is missing, where BaseFragment returns null.
 */
package app.torvelin.base;

import android.view.View;

import butterknife.ButterKnife;

import com.u1city.androidframe.component.base.mvp.MvpPresenter;
import com.u1city.androidframe.component.base.mvp.MvpView;
import com.u1city.androidframe.component.base.mvp.ui.fragment.MvpFragment;

/**
 * 提供 MVP 模式的 Fragment
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    /**
     * 绑定视图
     *
     * @param view 视图
     */
    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void release() {
        super.release();
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public View findRootViewById(int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        // Calling this before the view exists or after release fails at once with this message.
        throw new NullPointerException("mRootView为空");
    }
}
