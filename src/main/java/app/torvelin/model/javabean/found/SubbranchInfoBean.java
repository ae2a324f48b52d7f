/*
 * Describes one store: id, name, address, image links, its current promotion and its distance from
 * the located point. StoreSelfPickUpBean extends this shape.
 */
package app.torvelin.model.javabean.found;

/**
 * 门店（分店）
 */
public class SubbranchInfoBean {
    private String storeId;
    private String storeName;
    private String address;
    private String[] picUrl;
    /** 促销活动名称，无活动时为空 */
    private String saleActivity;
    /** 与定位点的距离（米） */
    private double distance;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object; it is null when
     * never filled.
     */
    public String[] getPicUrl() {
        return picUrl;
    }

    public String getSaleActivity() {
        return saleActivity;
    }

    public double getDistance() {
        return distance;
    }
}
