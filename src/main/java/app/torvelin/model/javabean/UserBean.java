package app.torvelin.model.javabean;

/**
 * 登录用户
 */
public class UserBean {
    private int customerId;
    private String customerName;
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
    /** 导购是否已绑定：0 未绑定（去填导购码），1 已绑定 */
    private int isGuiderActive;
    private String authenticated;
    private String mobile;
    private String password;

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

    public int getIsGuiderActive() {
        return isGuiderActive;
    }

    public String getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(String authenticated) {
        this.authenticated = authenticated;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
