/* Stand-in for the maker's framework (com.u1city.androidframe): a link target (banner, poster or icon): its type and what it points at. */
package com.u1city.androidframe.common.javabean;

public class BaseModel {
    private int type;
    private int linkId;
    private String url;
    private String title;
    private String keyWords;
    private String linkValue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public String getLinkIdString() {
        return String.valueOf(linkId);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
