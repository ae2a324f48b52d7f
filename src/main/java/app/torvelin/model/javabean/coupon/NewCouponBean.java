/*
 * Read-only page of the user's coupons, with an int total and the coupon items. Each item keeps
 * its amounts and dates as text and exposes its gift flag as a boolean.
 */
package app.torvelin.model.javabean.coupon;

import java.util.List;

/**
 * 我的优惠券（一页）
 */
public class NewCouponBean {
    private int total;
    private List<CouponItem> couponList;

    public int getTotal() {
        return total;
    }

    public List<CouponItem> getCouponList() {
        return couponList;
    }

    /**
     * 一张优惠券
     */
    public static class CouponItem {
        private String customerCouponId;
        private String couponName;
        private String couponAmount;
        private String useCondition;
        private String endTime;
        /** 1 可赠送给好友 */
        private int isGift;

        public String getCustomerCouponId() {
            return customerCouponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Only the value 1 gives true; 0, 2 or an absent field all give false.
         */
        public boolean isGift() {
            return isGift == 1;
        }
    }
}
