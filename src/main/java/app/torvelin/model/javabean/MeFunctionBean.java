/*
 * Mutable holder for one member-centre menu entry: a name, an int type, an int logo, unread count
 * text, a picture url and a label.
 */
package app.torvelin.model.javabean;

/**
 * 会员中心功能菜单项
 */
public class MeFunctionBean {
    private String name;
    private int type;
    /**
     * An int, kept separately from the picUrl string.
     */
    private int logo;
    /**
     * Held as text rather than a number, so callers parse or show it as is.
     */
    private String unreadnum;
    private String picUrl;
    private String label;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getUnreadnum() {
        return unreadnum;
    }

    public void setUnreadnum(String unreadnum) {
        this.unreadnum = unreadnum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
