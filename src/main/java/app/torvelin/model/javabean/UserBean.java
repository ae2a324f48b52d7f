/*
 * Data for the logged-in user: customer, business, store, guider, tokens and account details.
 * update merges another instance into this one by reflection. It copies only non-null,
 * non-primitive, non-static fields, so partial users can refresh tokens or guider data without
 * wiping the rest.
 */
package app.torvelin.model.javabean;

import com.u1city.androidframe.common.number.NumberUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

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
    /**
     * Boxed so a partial user can leave it null and update skips it. getGuiderId turns null into
     * 0.
     */
    private Integer guiderId;
    private String guiderNick;
    private String guiderLogo;
    private String guiderBack;
    private String guiderAlias;
    private String userToken;
    private String userSecret;
    private String refreshToken;
    /** 导购是否已绑定：0 未绑定（去填导购码），1 已绑定 */
    private int isGuiderActive;
    private String authenticated;
    private String mobile;
    private String password;
    private String name;
    private String memberCode;
    private String accountType;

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
        return guiderId == null ? 0 : guiderId;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** 导购 id（服务端给的是文本） */
    public void setGuiderId(String guiderId) {
        // After this call the field is non-null, so update will copy it onto the current user.
        this.guiderId = NumberUtils.toInt(guiderId);
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public String getName() {
        return name;
    }

    /** 会员码（会员二维码的内容） */
    public String getMemberCode() {
        return memberCode;
    }

    /** 账号类型，"M"、"PM" 不显示会员码 */
    public String getAccountType() {
        return accountType;
    }

    /** 用 other 中有值的字段更新本用户（令牌刷新、导购同步的结果只带部分字段；customerId 不变） */
    public void update(UserBean other) {
        // Example: this has customerName "A" and userToken "t1", other has only userToken "t2";
        // the result keeps "A" and takes "t2". A null in other never clears a field.
        try {
            // Private fields are readable here because the reflection caller is UserBean itself.
            for (Field field : UserBean.class.getDeclaredFields()) {
                // Primitive fields such as customerId and isGuiderActive are never copied, since
                // they can never be null.
                if (!field.getType().isPrimitive() && !Modifier.isStatic(field.getModifiers())
                        && field.get(other) != null) {
                    field.set(this, field.get(other));
                }
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so callers of update need no try block.
            throw new IllegalStateException(e);
        }
    }
}
