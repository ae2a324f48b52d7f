/*
 * Lists one store's promotional activities by name with an int total. Each entry is an
 * ItemWikipediaModel, which adds nothing to FoundActivityBean, so it carries the same title, image
 * and time fields.
 */
package app.torvelin.model.javabean.found;

import java.util.List;

/**
 * 门店的促销活动
 */
public class NewSubbranchInfoBean {
    private String storeName;
    private int total;
    private List<ItemWikipediaModel> itemWikipediaList;

    public String getStoreName() {
        return storeName;
    }

    public int getTotal() {
        return total;
    }

    public List<ItemWikipediaModel> getItemWikipediaList() {
        return itemWikipediaList;
    }

    /** 一个活动 */
    public static class ItemWikipediaModel extends FoundActivityBean {
    }
}
