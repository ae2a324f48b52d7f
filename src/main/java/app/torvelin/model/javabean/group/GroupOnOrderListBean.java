/*
 * One page of the customer's group-buy orders with an int total. Each GroupOnOrder ties an order
 * id to its group's activity, title, price, required size, joined count and status code.
 */
package app.torvelin.model.javabean.group;

import java.util.List;

/**
 * 我的拼团订单（一页）
 */
public class GroupOnOrderListBean {
    private int total;
    private List<GroupOnOrder> groupList;

    public int getTotal() {
        return total;
    }

    public List<GroupOnOrder> getGroupList() {
        return groupList;
    }

    /** 一笔拼团订单及其团 */
    public static class GroupOnOrder {
        /**
         * The order id is an int here, while OrderBean keeps its order id as a string.
         */
        private int orderId;
        private String groupActivityId;
        private String title;
        private String groupPrice;
        private int groupNum;
        /**
         * joinNum measured against groupNum gives the places left; for example, 4 joined of 6
         * leaves 2.
         */
        private int joinNum;
        private int groupStatus;

        public int getOrderId() {
            return orderId;
        }

        public String getGroupActivityId() {
            return groupActivityId;
        }

        public String getTitle() {
            return title;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public int getGroupStatus() {
            return groupStatus;
        }
    }
}
