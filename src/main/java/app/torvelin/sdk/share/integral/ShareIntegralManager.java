/*
 * Reports a completed share to EasySupport so the customer can earn points, then shows the awarded
 * point count as a toast. Set the type and item id before calling onShared. If they are never set,
 * type 0 and a null itemId are sent.
 */
package app.torvelin.sdk.share.integral;

import android.app.Activity;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import moncity.umengcenter.share.Platform;

/**
 * 分享送积分：分享成功后提交，服务端按次数与上限加积分，得到的积分以提示告知
 */
public class ShareIntegralManager {
    private final Activity activity;
    /**
     * Holds the value last passed to setType and stays 0 until setType is called.
     */
    private int type;
    private String itemId;

    public ShareIntegralManager(Activity activity) {
        this.activity = activity;
    }

    /** 1 商品分享，2 文章分享 */
    public void setType(int type) {
        this.type = type;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void onShared(Platform platform) {
        EasySupportApi.getInstance().submitSendPointByShare(String.valueOf(AppSession.getCustomerId()),
                platform.ordinal(), itemId, type, new HttpCallback(activity) {
                    @Override
                    public void onResult(HttpResponse response) throws Exception {
                        // The point value is parsed as an int. A non-numeric value throws out of
                        // onResult, and no toast is shown.
                        ToastUtil.show(activity, activity.getString(R.string.share_integral_got,
                                Integer.parseInt(response.getString("point"))));
                    }
                });
    }
}
