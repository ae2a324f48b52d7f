/*
 * Carries one page of order items that are awaiting review or already reviewed, along with an int
 * total from the same response. Each item points back to its item order by id and carries its
 * title and any review text.
 */
package app.torvelin.model.javabean.evaluate;

import java.util.List;

/**
 * 订单商品评价列表（一页）
 */
public class OrderEvaluateList {
    private int total;
    private List<OrderEvaluate> evaluationList;

    public int getTotal() {
        return total;
    }

    public List<OrderEvaluate> getEvaluationList() {
        return evaluationList;
    }

    /**
     * 一件待评价或已评价的商品
     */
    public static class OrderEvaluate {
        private String itemOrderId;
        private String itemTitle;
        private String evaluationContent;

        public String getItemOrderId() {
            return itemOrderId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }
    }
}
