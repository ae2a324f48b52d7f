package app.torvelin.model.javabean.order;

import java.io.Serializable;

/**
 * 门店（线下）订单
 */
public class OrderOffLineBean implements Serializable {
}
