/*
 * Names a coupon and lists the stores where it applies, reusing SubbranchInfoBean for each store's
 * details.
 */
package app.torvelin.model.javabean.found;

import java.util.List;

/**
 * 优惠券的适用门店
 */
public class IntegralApplyStoreBean {
    private String couponName;
    private List<SubbranchInfoBean> storeList;

    public String getCouponName() {
        return couponName;
    }

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }
}
