/*
 * Builds a custom page from a template. It loads the page for the current customer and the
 * templateId extra with a page size of 20, then sets the title and adds one view per module, each
 * made by ModularViewFactory, in list order. No presenter is created; initData subscribes to the
 * model directly, and an error is shown as a toast of its message.
 */
package app.torvelin.view.homepage.custompage;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.AppSession;
import app.torvelin.model.data.template.HomeTemplateModel;
import app.torvelin.model.javabean.custompage.CustomPageBean;
import app.torvelin.model.javabean.customizedView.CustomModularBean;
import app.torvelin.presenter.modular.ModularViewFactory;

import butterknife.Bind;

import com.u1city.androidframe.component.base.mvp.MvpView;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;

/**
 * 自定义页面：按模板的模块依次生成视图
 */
public class CustomPageActivity extends BaseActivity<MvpView, ActivityPresenter<MvpView>> {
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.tv_custom_page_title)
    TextView titleText;
    @Bind(R.id.ll_custom_modular)
    LinearLayout modularLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_page;
    }

    @Override
    public ActivityPresenter<MvpView> createPresenter() {
        // No presenter: the page talks to HomeTemplateModel directly in initData.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        new HomeTemplateModel().loadCustomPage(this, String.valueOf(AppSession.getCustomerId()),
                getIntent().getStringExtra("templateId"), PAGE_SIZE)
                .subscribe(this::showPage, error -> showToast(error.getMessage()));
    }

    private void showPage(CustomPageBean page) {
        titleText.setText(page.getTemplateName());
        // Cleared first, so a repeated showPage replaces the modules instead of stacking them.
        modularLayout.removeAllViews();
        for (CustomModularBean modular : page.getModularList()) {
            modularLayout.addView(ModularViewFactory.createModularView(this, modular));
        }
    }
}
