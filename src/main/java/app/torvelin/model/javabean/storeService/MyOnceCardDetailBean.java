/*
 * Carries a count card's detail as read-only data: its number, name and end time, plus the
 * services the card can be used for. Each service entry has a picture, a name and the times left.
 * Neither class has setters or constructors with arguments.
 */
package app.torvelin.model.javabean.storeService;

import java.util.List;

/**
 * 次卡详情
 */
public class MyOnceCardDetailBean {
    private String cardNo;
    private String cardName;
    private String endTime;
    /**
     * Nothing initialises this list, so it stays null unless a value is written into the field.
     */
    private List<CardCanUseServiceBean> cardCanUseService;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<CardCanUseServiceBean> getCardCanUseService() {
        return cardCanUseService;
    }

    /** 卡可用的服务与剩余次数 */
    public static class CardCanUseServiceBean {
        private String picUrl;
        private String serviceName;
        /**
         * The remaining count is kept as text, not as a number.
         */
        private String times;

        public String getPicUrl() {
            return picUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getTimes() {
            return times;
        }
    }
}
