/*
 * Pairs a list of GoodsBean with an int mode; the list is null until setGoods is called.
 */
package app.torvelin.model.state;

import app.torvelin.model.javabean.GoodsBean;

import java.util.ArrayList;

/**
 * 商品选择状态持有者。
 * <p>
 * 该类承载商品列表与选择模式。
 */
public class GoodsSelection {

    /**
     * Mode values run from 0 to 2, and 0 is also the default of the mode field; setMode accepts
     * any int.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    private ArrayList<GoodsBean> goods;
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ArrayList<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsBean> goods) {
        this.goods = goods;
    }

}
