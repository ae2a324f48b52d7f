/*
 * Adjusts an outgoing ShareBean in place according to the WebPageBean's page type, then applies
 * steps shared by all pages: the common parameters are appended to a non-empty URL, and a default
 * image is set when none is present. The held Activity serves only as the context for analytics
 * events.
 */
package app.torvelin.model.webpage;

import android.app.Activity;

import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.Logger;
import com.umeng.analytics.MobclickAgent;

import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.qrcode.ShareQrCodeInfo;

/**
 * Web拦截预处理ShareBean
 */
public class WebPageShareHandler {
    private Activity activity;

    public WebPageShareHandler(Activity activity) {
        this.activity = activity;
    }


    /**
     * The type branches run before the common step, so for type 3 the fromFound=1 flag comes
     * before the common parameters. Types 3 and 1 also log an analytics event and attach a QR tip,
     * and types without a case get only the common step.
     */
    public void share(ShareBean shareBean, WebPageBean webPageBean) {
        int type = webPageBean.getWebPageType();
        switch (type) {
            case 3:
                MobclickAgent.onEvent(activity, "discoverMainShareEvent");
                shareBean.setUrl(shareBean.getUrl() + "&fromFound=1");
                ShareQrCodeInfo _shareInfo = new ShareQrCodeInfo();
                _shareInfo.setTip("扫码查看店铺主页");
                shareBean.setQrCodeInfo(_shareInfo);
                break;
            case 1:
                MobclickAgent.onEvent(activity, "storeInfoEvent");
                ShareQrCodeInfo _shareInfo1 = new ShareQrCodeInfo();
                _shareInfo1.setTip("扫码查看更多资讯信息");
                shareBean.setQrCodeInfo(_shareInfo1);
                break;
            case 14:
                shareBean.setTitle(webPageBean.getTitle());
                break;
            case 5:
                shareBean.setStoreShare(true);
                shareBean.setTitle("很有意思哟，你也看看~");
                // The content falls back to the session business name only when the page supplied
                // none.
                if (StringUtils.isEmpty(shareBean.getContent())) {
                    shareBean.setContent(AppSession.userInfo.getBusinessName());
                }
                break;
        }
        if (!StringUtils.isEmpty(shareBean.getUrl())) {
            shareBean.setUrl(ShareUrlBuilder.appendCommonParams(shareBean.getUrl()));
        }
        if (StringUtils.isEmpty((shareBean.getImageUrl()))) {
            shareBean.setImageUrl(AppSession.getDefaultShareImageUrl());
        }
        Logger.debug("shareBean:" + shareBean.toString());
    }

}
