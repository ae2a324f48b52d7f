/*
 * Collects an enabled flag and five strings for one share action, all null or false at start.
 * Every setter returns this, so a caller can fill the object in one chained expression such as new
 * ShareInfo().setTitle(t).setUrl(u).
 */
package app.torvelin.model.state;

/**
 * 分享数据容器。
 */
public class ShareInfo {

    /**
     * Defaults to false, so a freshly built instance is disabled until setEnabled(true) is called.
     */
    private boolean enabled;
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private String channel;

    public boolean getEnabled() {
        return enabled;
    }

    public ShareInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ShareInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ShareInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShareInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public ShareInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

}
