/*
 * One page of point changes with an int total. Each PointDetail holds a title, a signed point
 * count and its creation time as text.
 */
package app.torvelin.model.javabean.integral;

import java.util.List;

/**
 * 积分明细（一页）
 */
public class IntegralDetailBean {
    private int total;
    private List<PointDetail> detailList;

    public int getTotal() {
        return total;
    }

    public List<PointDetail> getDetailList() {
        return detailList;
    }

    /**
     * 一条积分变动：正数为获得，负数为使用
     */
    public static class PointDetail {
        private String title;
        /**
         * The sign gives the direction, so summing a page gives the net change; for example, +10
         * and -4 net +6.
         */
        private int pointNum;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public int getPointNum() {
            return pointNum;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
