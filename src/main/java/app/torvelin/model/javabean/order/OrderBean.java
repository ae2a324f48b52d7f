package app.torvelin.model.javabean.order;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderBean implements Serializable {
}
