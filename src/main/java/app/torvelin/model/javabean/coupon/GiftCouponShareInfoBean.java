/*
 * Read-only share content for gifting a coupon: title, text, picture url and share url, all null
 * until filled.
 */
package app.torvelin.model.javabean.coupon;

/**
 * 礼品券赠送的分享信息
 */
public class GiftCouponShareInfoBean {
    private String title;
    private String content;
    private String picUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
