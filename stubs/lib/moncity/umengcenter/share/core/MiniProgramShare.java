/*
 * Stand-in for the maker's Umeng share module (moncity.umengcenter): shares a mini-program card to WeChat.
 * As with the share panel, the card is handed to WeChat as if chosen and nothing is sent anywhere.
 */
package moncity.umengcenter.share.core;

import android.content.Context;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareContent;

public class MiniProgramShare {
    public void share(Context context, ShareContent content, ShareCallback callback) {
        callback.onResult(ShareCallback.SUCCESS, Platform.WEIXIN);
    }
}
