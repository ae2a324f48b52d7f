/*
 * Two read-only values from a finished exchange. pointNum is the balance after the cost was taken,
 * not the cost itself.
 */
package app.torvelin.model.javabean.integral;

/**
 * 积分兑换结果：兑换单号和剩余积分
 */
public class IntegralExchangeResultBean {
    private String exchangeId;
    private int pointNum;

    public String getExchangeId() {
        return exchangeId;
    }

    public int getPointNum() {
        return pointNum;
    }
}
