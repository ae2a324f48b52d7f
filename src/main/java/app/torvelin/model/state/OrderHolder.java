/*
 * Wraps the OrderBean passed at construction; setOrder can later replace it, and neither path
 * rejects null.
 */
package app.torvelin.model.state;

import app.torvelin.model.javabean.order.OrderBean;

/**
 * 订单数据持有者。
 */
public class OrderHolder {

    private OrderBean order;

    public OrderHolder(OrderBean order) {
        this.order = order;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

}
