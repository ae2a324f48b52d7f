/*
 * Stand-in for the maker's framework (com.u1city.androidframe): a link target (banner, poster or icon): its type and
 * what it points at. The link id is text: a number, or ids joined by "," for a category link.
 */
package com.u1city.androidframe.common.javabean;

public class BaseModel {
    private int type;
    private String linkId = "0";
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
        try {
            return Integer.parseInt(linkId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setLinkId(int linkId) {
        this.linkId = String.valueOf(linkId);
    }

    public String getLinkIdString() {
        return linkId;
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
