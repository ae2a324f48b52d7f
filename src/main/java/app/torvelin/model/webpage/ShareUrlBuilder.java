package app.torvelin.model.webpage;

import app.torvelin.core.AppSession;

/**
 * 网页与分享链接的公共参数
 */
public final class ShareUrlBuilder {
    private ShareUrlBuilder() {
    }

    /** 标明从 App 打开 */
    public static String getUrlSuffix() {
        return "&app=1";
    }

    /** 以 "&" 开头的公共参数：App 标记与当前会员 */
    public static String getCommonParams() {
        return getUrlSuffix() + "&uid=" + AppSession.getCustomerId();
    }

    public static String appendCommonParams(String url) {
        return url + getCommonParams();
    }

    /** 分享链接：带上分享人 */
    public static String build(String url) {
        return url + "&uid=" + AppSession.getCustomerId();
    }

    public static String buildShortUrl(String url) {
        return build(url);
    }
}
