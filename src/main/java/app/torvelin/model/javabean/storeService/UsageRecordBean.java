/*
 * One page of a count card's usage records. It holds a total and the records on this page. Each
 * record gives the service, the store, the time of use and the number of times used.
 */
package app.torvelin.model.javabean.storeService;

import java.util.List;

/**
 * 次卡使用记录一页
 */
public class UsageRecordBean {
    /**
     * Kept separately from recordList and not computed from its size.
     */
    private int total;
    private List<Record> recordList;

    public int getTotal() {
        return total;
    }

    public List<Record> getRecordList() {
        return recordList;
    }

    public static class Record {
        private String serviceName;
        private String storeName;
        private String useTime;
        /**
         * The number of times used is an int, while useTime, the moment of use, is text.
         */
        private int useTimes;

        public String getServiceName() {
            return serviceName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUseTime() {
            return useTime;
        }

        public int getUseTimes() {
            return useTimes;
        }
    }
}
