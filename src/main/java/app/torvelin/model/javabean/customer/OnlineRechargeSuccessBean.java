/*
 * Carries a finished top-up's amount paid, bonus and new balance, all as text that must be parsed
 * before any arithmetic.
 */
package app.torvelin.model.javabean.customer;

/**
 * 充值成功信息
 */
public class OnlineRechargeSuccessBean {
    private String rechargeAmount;
    private String giveAmount;
    private String balance;

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getBalance() {
        return balance;
    }
}
