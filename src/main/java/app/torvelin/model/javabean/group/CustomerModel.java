/*
 * One customer who joined a group buy, shown as an avatar link and a line of text.
 */
package app.torvelin.model.javabean.group;

/**
 * 参团顾客：头像与一行说明
 */
public class CustomerModel {
    private String picUrl;
    private String content;

    public String getPicUrl() {
        return picUrl;
    }

    public String getContent() {
        return content;
    }
}
