/*
 * Carries the order number, the amount to pay as text and the item count for an order paid at once
 * from the order list.
 */
package app.torvelin.model.javabean.order;

/**
 * 订单列表里立即付款时，待付的订单
 */
public class OrderPayImmediateBean {
    private String orderNo;
    private String payAmount;
    private int itemCount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
