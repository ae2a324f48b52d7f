/*
 * Dialog offering two share options; clicks on both rows go to one listener, which receives the
 * clicked view so it can check which row was tapped.
 */
package app.torvelin.view.customer.member;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.torvelin.R;

/**
 * 选择分享方式：小程序码海报或微信好友
 */
public class ShareTypeDialog extends Dialog {
    private ShareClickListener shareClickListener;

    public interface ShareClickListener {
        void onClick(View v);
    }

    public ShareTypeDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        setContentView(R.layout.dialog_share_type);
        // The null check ignores taps made before setShareClickListener, so the listener can be
        // attached any time after construction.
        View.OnClickListener onClick = v -> {
            if (shareClickListener != null) {
                shareClickListener.onClick(v);
            }
        };
        findViewById(R.id.ll_share_mini).setOnClickListener(onClick);
        findViewById(R.id.ll_share_wechat).setOnClickListener(onClick);
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }
}
