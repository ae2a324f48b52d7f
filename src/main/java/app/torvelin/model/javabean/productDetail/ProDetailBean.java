/*
 * Holds a product's ids, a type code, its title, its regular and group prices as text, and the
 * group activity and store it belongs to. itemId and localItemId are two separate id strings, and
 * nothing here relates one to the other.
 */
package app.torvelin.model.javabean.productDetail;

/**
 * 商品详情
 */
public class ProDetailBean {
    private String itemId;
    private String localItemId;
    private int itemType;
    private String title;
    private String price;
    /**
     * Comparing this price with the regular price needs parsing first.
     */
    private String groupPrice;
    /** 商品参加的拼团活动id */
    private String groupActivityId;
    /** 商品所在门店的编号 */
    private String storeNo;

    public String getItemId() {
        return itemId;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getStoreNo() {
        return storeNo;
    }
}
