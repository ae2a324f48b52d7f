package app.torvelin.model.javabean;

/**
 * 登录用户
 */
public class UserBean {
    private int customerId;
    private String customerName;
    private String mobile;
    private String businessId;
    private String businessName;
    private String businessLogo;
    private String storeId;
    private int guiderId;
    private String guiderNick;
    private String guiderAlias;
    private String userToken;
    private String userSecret;
    private String refreshToken;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getGuiderId() {
        return guiderId;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
