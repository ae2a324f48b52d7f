/*
 * Serializable description of a web page: its type, id, address, an optional post body, a title
 * and several display flags. It is a plain getter and setter holder with no logic. Fields start as
 * null, 0 or false, except sharePage and showLoading, which start true.
 */
package app.torvelin.model.javabean.H5;

import java.io.Serializable;

/**
 * 网页：类型、地址与展示方式
 */
public class WebPageBean implements Serializable {
    private int webPageType;
    private String id;
    private String webPageUrl;
    private String filterPageUrl;
    private boolean post;
    private String postKeyValue;
    private String title;
    private boolean storePage;
    private boolean store;
    /**
     * Starts true, so a page allows sharing unless the flag is explicitly set to false.
     */
    private boolean sharePage = true;
    /**
     * Starts true, so loading is shown unless the flag is explicitly set to false.
     */
    private boolean showLoading = true;

    public int getWebPageType() {
        return webPageType;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public String getPostKeyValue() {
        return postKeyValue;
    }

    public void setPostKeyValue(String postKeyValue) {
        this.postKeyValue = postKeyValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isStorePage() {
        return storePage;
    }

    public void setStorePage(boolean storePage) {
        this.storePage = storePage;
    }

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean isSharePage() {
        return sharePage;
    }

    public void setSharePage(boolean sharePage) {
        this.sharePage = sharePage;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
