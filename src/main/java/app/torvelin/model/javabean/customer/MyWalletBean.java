/*
 * Read-only wallet summary: balance and recharged amount as text, card and coupon counts as ints
 * that stay 0 when absent.
 */
package app.torvelin.model.javabean.customer;

/**
 * 我的钱包
 */
public class MyWalletBean {
    /** 余额 */
    private String balance;
    /** 累计充值 */
    private String rechargeAmount;
    private int cardCount;
    private int couponCount;

    public String getBalance() {
        return balance;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public int getCouponCount() {
        return couponCount;
    }
}
