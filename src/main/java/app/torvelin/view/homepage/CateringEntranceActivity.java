/*
 * Fills the inherited area list by asking the presenter only for its default area.
 */
package app.torvelin.view.homepage;

import app.torvelin.presenter.customer.AreaPresenter;
import app.torvelin.view.customer.AreaListActivity;

/**
 * 餐饮入口：餐饮专区的区域
 */
public class CateringEntranceActivity extends AreaListActivity {
    @Override
    protected void loadAreas(AreaPresenter presenter) {
        presenter.loadDefaultArea();
    }
}
