/*
 * Describes a pending share made of an int type, a text and a ShareContent target, set through
 * chained setters.
 */
package app.torvelin.model.state;

import moncity.umengcenter.share.ShareContent;

/**
 * 分享行为状态持有者。
 * <p>
 * 该类描述待执行的分享类型及关联内容。
 */
public class ShareRequest {

    /**
     * Type values are 1 and 2, while the type field defaults to 0, which matches neither until
     * setType is called.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    private int type;
    /**
     * Holds the ShareContent by reference. It stays null until setTarget is called.
     */
    private ShareContent target;
    private String text;

    public int getType() {
        return type;
    }

    public ShareRequest setType(int type) {
        this.type = type;
        return this;
    }

    public ShareRequest setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public ShareContent getTarget() {
        return target;
    }

    public ShareRequest setTarget(ShareContent target) {
        this.target = target;
        return this;
    }

}
