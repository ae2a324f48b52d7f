/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share.bean;

public class MiniProgramInfo {
    private String description;
    private String scrollDescription;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScrollDescription(String scrollDescription) {
        this.scrollDescription = scrollDescription;
    }
}
