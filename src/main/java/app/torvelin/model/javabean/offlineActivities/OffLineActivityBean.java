/*
 * Describes one offline event: its name, text, place, times, distance, sign-up numbers and a
 * status code; the nested Page holds one page of such events. status is an int that is compared
 * against the four STATUS_ constants.
 */
package app.torvelin.model.javabean.offlineActivities;

import java.util.List;

/**
 * 线下活动
 */
public class OffLineActivityBean {
    /** 报名中、已报名、已满、已结束 */
    public static final int STATUS_OPEN = 0;
    /**
     * The constants run 0 to 3 in order. A status that was never filled reads 0, the same as
     * STATUS_OPEN.
     */
    public static final int STATUS_SIGNED_UP = 1;
    public static final int STATUS_FULL = 2;
    public static final int STATUS_ENDED = 3;

    private String activityId;
    private String activityName;
    private String content;
    private String address;
    /**
     * The times are text, so ordering them needs parsing.
     */
    private String startTime;
    private String endTime;
    /** 与当前位置的距离（千米），未定位时为空 */
    private String distance;
    /**
     * signUpCount measured against limitCount gives the places left; for example, 18 of 20 leaves
     * 2.
     */
    private int signUpCount;
    private int limitCount;
    private int status;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDistance() {
        return distance;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getStatus() {
        return status;
    }

    /** 活动列表一页 */
    public static class Page {
        private List<OffLineActivityBean> activityList;

        public List<OffLineActivityBean> getActivityList() {
            return activityList;
        }
    }
}
