package app.torvelin.model.javabean.order;

import java.io.Serializable;

/**
 * 选中的退货商品
 */
public class RefundGoodsSelectionBean implements Serializable {
}
