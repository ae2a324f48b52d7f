/*
 * One page of point exchange records with an int total. Each ExchangeRecord gives what was
 * exchanged, how many points it cost and when, with the time kept as text.
 */
package app.torvelin.model.javabean.integral;

import java.util.List;

/**
 * 兑换记录（一页）
 */
public class ExchangeRecordList {
    private int total;
    private List<ExchangeRecord> recordList;

    public int getTotal() {
        return total;
    }

    public List<ExchangeRecord> getRecordList() {
        return recordList;
    }

    /**
     * 一条兑换记录
     */
    public static class ExchangeRecord {
        private String title;
        /**
         * Cost is a whole number of points.
         */
        private int point;
        private String exchangeTime;

        public String getTitle() {
            return title;
        }

        public int getPoint() {
            return point;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }
    }
}
