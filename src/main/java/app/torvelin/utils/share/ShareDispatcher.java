/*
 * Shows a list dialog of share platforms and passes the tapped platform to a per-call handler.
 * Both public entry points build a title and a handler, and showPanel turns them into an already
 * showing dialog. share reports the choice to a ShareCallback as SUCCESS. showShare hands the
 * choice to the integral manager.
 */
package app.torvelin.utils.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import app.torvelin.R;
import app.torvelin.sdk.share.integral.ShareIntegralManager;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.integral.ShareIntegralLimit;
import moncity.umengcenter.share.panel.SharePanelParams;

/**
 * 分享面板：列出平台，选中后交给回调
 */
public final class ShareDispatcher {
    private ShareDispatcher() {
    }

    public static AlertDialog share(Context context, ShareContent content, Platform[] platforms,
                                    SharePanelParams params, final ShareCallback callback) {
        // The panel title comes from params when they are given, otherwise from the content. A
        // null callback makes the tap only close the list.
        return showPanel(context, params != null ? params.getTitle() : content.getTitle(), platforms,
                platform -> {
                    if (callback != null) {
                        callback.onResult(ShareCallback.SUCCESS, platform);
                    }
                });
    }

    /** 分享网页；有积分设置时，面板标明可得积分，分享成功后按设置送积分 */
    public static AlertDialog showShare(Activity activity, ShareContent content, Platform[] platforms,
                                        ShareIntegralLimit limit, final ShareIntegralManager integralManager) {
        // The integral wording is used only when a limit exists and its number is above zero. For
        // example, getNum() of 5 formats share_integral_tip with the content title and 5. A null
        // limit, or 0, keeps the plain title.
        String title = limit != null && limit.getNum() > 0
                ? activity.getString(R.string.share_integral_tip, content.getTitle(), limit.getNum()) : content.getTitle();
        return showPanel(activity, title, platforms, platform -> {
            // The integral manager is told of the platform as soon as its row is tapped.
            if (integralManager != null) {
                integralManager.onShared(platform);
            }
        });
    }

    private static AlertDialog showPanel(Context context, String title, final Platform[] platforms,
                                         final ShareCallbackAdapter onChosen) {
        // labels[i] is the label of platforms[i], so the tapped index `which` selects the matching
        // platform. An empty array gives a dialog with only the cancel button.
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = platforms[i].getLabel();
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> onChosen.onChosen(platforms[which]))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private interface ShareCallbackAdapter {
        void onChosen(Platform platform);
    }
}
