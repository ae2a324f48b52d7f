/*
 * Holds one group-buy group with its activity, item, price and counts, plus the customers who
 * joined; groupStatus and groupDetailStatus carry its state. Both setters take strings:
 * setGroupStatus parses its argument into the int field, while setGroupDetailStatus stores the
 * text unchanged.
 */
package app.torvelin.model.javabean.group;

import java.util.List;

/**
 * 拼团详情：团、所属活动与商品、已参团的顾客
 */
public class GroupOnDetailBean {
    /** 团的id，活动还没有可参加的团时为空 */
    private String groupDetailId;
    private String groupActivityId;
    private String itemId;
    private String title;
    private String groupPrice;
    /** 成团人数 */
    private int groupNum;
    /** 已参团人数 */
    private int joinNum;
    /** 拼团状态，见 GroupDetailStatus：1 拼团中，2 拼团成功，3 拼团失败 */
    private int groupStatus;
    /** 当前顾客与团的关系：1 未参团，2 已参团 */
    private String groupDetailStatus;
    private List<CustomerModel> customerList;

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getItemId() {
        return itemId;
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

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric input such as
     * "abc", and the old value then stays. "2" stores 2, which the field comment names as a
     * successful group.
     */
    public void setGroupStatus(String groupStatus) {
        this.groupStatus = Integer.parseInt(groupStatus);
    }

    public String getGroupDetailStatus() {
        return groupDetailStatus;
    }

    public void setGroupDetailStatus(String groupDetailStatus) {
        this.groupDetailStatus = groupDetailStatus;
    }

    public List<CustomerModel> getCustomerList() {
        return customerList;
    }
}
