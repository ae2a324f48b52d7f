/*
 * One member who signed up for an event, with an avatar link, a name and the sign-up time as text.
 */
package app.torvelin.model.javabean.offlineActivities;

/**
 * 报名活动的会员
 */
public class OffLineCustomBean {
    private String logoUrl;
    private String customerName;
    /** 报名时间 */
    private String time;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTime() {
        return time;
    }
}
