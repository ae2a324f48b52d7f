/*
 * Base fragment that binds ButterKnife views when the framework hands it the root view, and
 * unbinds them when the fragment is released.
 */
package app.torvelin.base;

import android.view.View;

import butterknife.ButterKnife;

import com.u1city.androidframe.component.base.AbstractFragment;

/**
 * 基础Fragment类
 */
public abstract class BaseFragment extends AbstractFragment {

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
        // Unbinding follows the parent release, so bound view fields are cleared last.
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public View findRootViewById(int id) {
        // Returns null when the root view is not created yet, instead of throwing.
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }
}
