/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share;

/** A place to share to, with the name the share panel shows. */
public enum Platform {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ"), QZONE("QQ空间"), SINA("微博"), POSTER("海报"), COPY_LINK("复制链接");

    private final String label;

    Platform(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
