/*
 * One order with its id, number, item title and amount to pay, all as strings. Because it
 * implements Serializable, it can be written with Java serialization, keeping all four fields.
 */
package app.torvelin.model.javabean.order;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderBean implements Serializable {
    private String orderId;
    private String orderNo;
    private String itemTitle;
    private String payAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
