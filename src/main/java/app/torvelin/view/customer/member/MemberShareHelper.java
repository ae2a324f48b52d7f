/*
 * Sends share content to a set of platforms, chosen by type: the poster type uses only the poster
 * platform, and any other type uses the channels ShareHelper derives from the content.
 */
package app.torvelin.view.customer.member;

import android.content.Context;

import app.torvelin.navigation.ShareHelper;
import app.torvelin.utils.share.ShareDispatcher;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;

/**
 * 会员邀请分享
 */
public class MemberShareHelper {
    /** 分享海报 */
    public static final int TYPE_POSTER = 1;

    private final Context context;

    public MemberShareHelper(Context context) {
        this.context = context;
    }

    /** TYPE_POSTER 分享海报，其他按内容列出平台 */
    public void share(ShareContent content, int type) {
        // For example, type 1 gives just Platform.POSTER, while type 0 or 2 asks ShareHelper for
        // the content's channels.
        Platform[] platforms = type == TYPE_POSTER ? new Platform[]{Platform.POSTER} : ShareHelper.getShareChannels(content);
        ShareDispatcher.share(context, content, platforms, null, null);
    }
}
