/*
 * Gives the order number and the payment method code, both strings, for a payment through an
 * outside provider.
 */
package app.torvelin.model.javabean.pay;

/**
 * 第三方支付：待支付的订单
 */
public class ThirdPartyPayBean {
    private String orderNo;
    private String payMethod;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayMethod() {
        return payMethod;
    }
}
