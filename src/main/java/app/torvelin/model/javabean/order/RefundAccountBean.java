/*
 * Holds where a refund goes: an int account type plus name and account fields for two account
 * kinds, an Alipay account and a bank card. Both sets are kept side by side, and which set applies
 * is not decided here.
 */
package app.torvelin.model.javabean.order;

public class RefundAccountBean {
    private int accountType;
    private String alipayAccount;
    private String alipayRealName;
    private String bankRealName;
    private String bankName;
    private String bankCardNo;

    public int getAccountType() {
        return accountType;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }
}
