/*
 * Holds the store that a table QR code belongs to. It keeps the store's id, name, number and a
 * table-management setting, all as strings, and exposes each through a plain getter and setter.
 */
package app.torvelin.model.javabean.scan;

/**
 * 扫码点餐的门店：桌台二维码所属的门店
 */
public class ShopItem {
    private String storeId;
    private String storeName;
    private String storeNo;
    /**
     * Stored as text rather than a boolean, so the value is kept exactly as it was set and any
     * test of it is a string comparison.
     */
    private String isOpenTableManage;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getIsOpenTableManage() {
        return isOpenTableManage;
    }

    public void setIsOpenTableManage(String isOpenTableManage) {
        this.isOpenTableManage = isOpenTableManage;
    }
}
