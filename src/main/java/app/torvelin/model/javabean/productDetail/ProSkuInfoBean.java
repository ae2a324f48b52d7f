/*
 * Lists a product's SKUs. Each Sku gives a string id, a property name and an int stock count.
 */
package app.torvelin.model.javabean.productDetail;

import java.util.List;

/**
 * 商品的规格与库存
 */
public class ProSkuInfoBean {
    private List<Sku> skuList;

    public List<Sku> getSkuList() {
        return skuList;
    }

    /** 一个规格 */
    public static class Sku {
        private String skuId;
        private String propertyName;
        /**
         * Reads 0 when never filled, the same as no stock.
         */
        private int stock;

        public String getSkuId() {
            return skuId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public int getStock() {
            return stock;
        }
    }
}
