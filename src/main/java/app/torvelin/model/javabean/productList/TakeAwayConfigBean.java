/*
 * Carries the settings for a takeaway product list query: the customer id, an order type and its
 * index, the category ids as a JSON string, and paging by page index and size.
 */
package app.torvelin.model.javabean.productList;

public class TakeAwayConfigBean {
    private String customerId;
    private int orderType;
    private int orderTypeIndex;
    /**
     * This is JSON text, not a list; callers parse it or pass it through as it is.
     */
    private String jsonItemCategoryId;
    private int pageIndex;
    private int pageSize;

    public String getCustomerId() {
        return customerId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderTypeIndex() {
        return orderTypeIndex;
    }

    public String getJsonItemCategoryId() {
        return jsonItemCategoryId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
