/*
 * One page of group-buy activities with an int total. Each GroupActivity gives an id, a title, the
 * price as text and the number of people needed to form a group, matching the fields
 * GroupOnDetailBean holds for a single group.
 */
package app.torvelin.model.javabean.group;

import java.util.List;

/**
 * 拼团活动列表（一页）
 */
public class GroupOnListBean {
    private int total;
    private List<GroupActivity> groupList;

    public int getTotal() {
        return total;
    }

    public List<GroupActivity> getGroupList() {
        return groupList;
    }

    /** 一个拼团活动 */
    public static class GroupActivity {
        private String groupActivityId;
        private String title;
        private String groupPrice;
        private int groupNum;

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
    }
}
