/*
 * Read-only holder for a point-exchange coupon: title, value, condition and validity as text, plus
 * two int point counts that stay 0 when absent.
 */
package app.torvelin.model.javabean.coupon;

/**
 * 积分兑换的优惠券详情，含兑换所需积分和我的积分
 */
public class CouponDetailBean {
    private String title;
    private String couponValue;
    private String useCondition;
    private String validDate;
    private int point;
    private int pointNum;

    public String getTitle() {
        return title;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getValidDate() {
        return validDate;
    }

    public int getPoint() {
        return point;
    }

    public int getPointNum() {
        return pointNum;
    }
}
