/*
 * Holds the online top-up screen: the current balance as text, the top-up choices, each pairing an
 * amount paid with a bonus, and the available payment methods. Both lists are handed back as
 * stored, so they are null when never filled, and changes made through the getters reach this
 * object.
 */
package app.torvelin.model.javabean.customer;

import java.util.List;

/**
 * 在线充值信息：余额、充值金额选项与支付方式
 */
public class OnlineRechargeBean {
    private String balance;
    private List<RechargeOption> rechargeList;
    private List<PayMethod> payMethodList;

    public String getBalance() {
        return balance;
    }

    public List<RechargeOption> getRechargeList() {
        return rechargeList;
    }

    public List<PayMethod> getPayMethodList() {
        return payMethodList;
    }

    /** 充值金额与赠送金额 */
    public static class RechargeOption {
        /**
         * Amounts are text, so summing paid and bonus needs parsing.
         */
        private String rechargeAmount;
        private String giveAmount;

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public String getGiveAmount() {
            return giveAmount;
        }
    }

    public static class PayMethod {
        private String payMethod;
        private String payMethodName;

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayMethodName() {
            return payMethodName;
        }
    }
}
