/*
 * Holds the sign-in page: the point balance, the number of consecutive days signed, the points
 * earned today, two int flags and the days that make up the sign-in calendar. The flags are ints
 * that are compared with 1, as their getter comments describe. Each SignPoint gives a day number,
 * its points and an int signed marker.
 */
package app.torvelin.model.javabean.integral;

import java.util.List;

/**
 * 签到详情：积分、连续签到天数、今日签到所得和七天签到日历
 */
public class CustomerSignPointList {
    private int pointNum;
    private int signDays;
    private int todayPoint;
    private int isNewSign;
    private int isPushTips;
    private List<SignPoint> signPointList;

    public int getPointNum() {
        return pointNum;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getTodayPoint() {
        return todayPoint;
    }

    /** 1：这次打开时完成了今日签到 */
    public int getIsNewSign() {
        return isNewSign;
    }

    /** 1：签到提醒已开启 */
    public int getIsPushTips() {
        return isPushTips;
    }

    public List<SignPoint> getSignPointList() {
        return signPointList;
    }

    /**
     * 签到日历中的一天
     */
    public static class SignPoint {
        private int day;
        private int point;
        /**
         * An int, not a boolean, that defaults to 0 when never filled.
         */
        private int isSign;

        public int getDay() {
            return day;
        }

        public int getPoint() {
            return point;
        }

        public int getIsSign() {
            return isSign;
        }
    }
}
