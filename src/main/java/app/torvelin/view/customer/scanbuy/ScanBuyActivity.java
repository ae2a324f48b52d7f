/*
 * Area list that loads its areas for the logged-in session's customer id and otherwise behaves
 * like AreaListActivity.
 */
package app.torvelin.view.customer.scanbuy;

import app.torvelin.core.AppSession;
import app.torvelin.presenter.customer.AreaPresenter;
import app.torvelin.view.customer.AreaListActivity;

/**
 * 扫码购：开通扫码购服务的区域
 */
public class ScanBuyActivity extends AreaListActivity {
    @Override
    protected void loadAreas(AreaPresenter presenter) {
        presenter.loadArea(AppSession.getCustomerId());
    }
}
