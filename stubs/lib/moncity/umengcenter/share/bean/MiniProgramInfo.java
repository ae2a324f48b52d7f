/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share.bean;

public class MiniProgramInfo {
    private String description;
    private String scrollDescription;
    private String pageUrl;
    private String userName;
    private String qrCodeUrl;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScrollDescription(String scrollDescription) {
        this.scrollDescription = scrollDescription;
    }

    /** The mini program's page the card opens. */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /** The mini program's WeChat id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
