/*
 * Catering entrance screen that keeps its scan model pointed at one store. The store comes first
 * from the intent extras storeId, storeNo and isOpenTableManage, and later from store-changed cart
 * events posted on EventBus. Registering in onCreate is paired with unregistering in onDestroy, so
 * events stop once the screen is gone.
 */
package app.torvelin.view.customer.scanbuy;

import android.os.Bundle;

import app.torvelin.model.javabean.scan.ShopItem;
import app.torvelin.model.state.CartItemState;
import app.torvelin.view.homepage.CateringEntranceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 扫码点餐：餐饮专区的区域；扫桌台二维码进入该桌所属门店的点餐页
 */
public class ScanEatActivity extends CateringEntranceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        useStore(getIntent().getStringExtra("storeId"), getIntent().getStringExtra("storeNo"),
                getIntent().getStringExtra("isOpenTableManage"));
    }

    /** 扫到的桌台换了门店：之后的扫码按这家门店 */
    @Subscribe
    public void onEvent(CartItemState state) {
        // Cart events with any other status are ignored.
        if (state.getStatus() == CartItemState.MODE_STORE_CHANGED) {
            ShopItem store = state.getItem();
            useStore(store.getStoreId(), store.getStoreNo(), store.getIsOpenTableManage());
        }
    }

    private void useStore(String storeId, String storeNo, String isOpenTableManage) {
        scanModel.setStoreNo(storeNo);
        // The store id is kept in the model's remark field.
        scanModel.setRemark(storeId);
        // Only the exact string "1" turns table management on; null, "0" or any other value turns
        // it off.
        scanModel.setTableManage("1".equals(isOpenTableManage));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
