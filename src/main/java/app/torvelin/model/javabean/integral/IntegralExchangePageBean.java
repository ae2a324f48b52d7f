/*
 * Pairs the customer's point balance with one page of coupons that can be bought with points, plus
 * an int total. Each ExchangeItem gives a coupon id, a title and a point price.
 */
package app.torvelin.model.javabean.integral;

import java.util.List;

/**
 * 积分乐园：我的积分和可兑换的优惠券（一页）
 */
public class IntegralExchangePageBean {
    private int pointNum;
    private int total;
    private List<ExchangeItem> exchangeList;

    public int getPointNum() {
        return pointNum;
    }

    public int getTotal() {
        return total;
    }

    public List<ExchangeItem> getExchangeList() {
        return exchangeList;
    }

    /**
     * 可兑换的优惠券
     */
    public static class ExchangeItem {
        private String couponId;
        private String title;
        /**
         * Comparing this price with the outer pointNum shows whether the coupon is affordable; for
         * example, 300 needed against 250 held is 50 short.
         */
        private int point;

        public String getCouponId() {
            return couponId;
        }

        public String getTitle() {
            return title;
        }

        public int getPoint() {
            return point;
        }
    }
}
