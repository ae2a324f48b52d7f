/*
 * Carries a takeaway keyword search: the customer and store ids, the keyword, and paging by page
 * index and size. All values are read-only and default to null or 0.
 */
package app.torvelin.model.javabean.productList;

public class TakeAwaySearchConfigBean {
    private String customerId;
    private String storeId;
    private String keyword;
    private int pageIndex;
    private int pageSize;

    public String getCustomerId() {
        return customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
