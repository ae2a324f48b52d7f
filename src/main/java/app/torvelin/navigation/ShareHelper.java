/*
 * Picks which share targets to offer. Content with a mini-program card gets three targets, and
 * anything else gets six. Both lists end with the poster option.
 */
package app.torvelin.navigation;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;

/**
 * 分享平台列表
 */
public final class ShareHelper {
    /** 分享小程序卡片时的平台 */
    public static final int TYPE_MINI_PROGRAM = 3;

    private ShareHelper() {
    }

    /**
     * 3：带小程序卡片（微信、朋友圈、海报）；其他：全部第三方平台与海报
     */
    public static Platform[] getPlatforms(int type) {
        // Any other value, including 0, gets the full list.
        if (type == TYPE_MINI_PROGRAM) {
            return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.POSTER};
        }
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE,
                Platform.SINA, Platform.POSTER};
    }

    public static Platform[] getShareChannels(ShareContent content) {
        // Content that carries mini-program info gets the short list. Otherwise 0 is passed, which
        // selects the full list.
        return getPlatforms(content.getMiniProgramInfo() != null ? TYPE_MINI_PROGRAM : 0);
    }

    public static Platform[] getShareChannelsByType(int type) {
        return getPlatforms(type);
    }
}
