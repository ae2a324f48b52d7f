/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share;

import moncity.umengcenter.share.qrcode.ShareQrCodeInfo;

/** What a share carries: title, text, picture and link. */
public class ShareBean {
    private String title;
    private String content;
    private String imageUrl;
    private String url;
    private boolean storeShare;
    private ShareQrCodeInfo qrCodeInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStoreShare(boolean storeShare) {
        this.storeShare = storeShare;
    }

    public void setQrCodeInfo(ShareQrCodeInfo qrCodeInfo) {
        this.qrCodeInfo = qrCodeInfo;
    }

    @Override
    public String toString() {
        return "ShareBean{title=" + title + ", content=" + content + ", imageUrl=" + imageUrl + ", url=" + url
                + ", storeShare=" + storeShare + "}";
    }
}
