/*
 * Gathers share data for the current H5 page into one ShareContent and then shows the share panel.
 * shareWebPage sets the URL and fires JavaScript getters on WebSourceJsHandler. Those getters
 * return right away, and their results arrive later through that handler's callback. The setters
 * fill the same ShareContent, so values collected after shareWebPage appear in the panel that
 * shareWebPageWithIntegral shows. shareWebPageWithIntegral passes the data to WebPageShareHandler,
 * then picks a channel set and optional share-points settings based on the page type.
 */
package app.torvelin.presenter.H5;

import android.app.Activity;
import android.support.annotation.NonNull;

import app.torvelin.core.AppSession;
import app.torvelin.model.webpage.ShareUrlBuilder;
import app.torvelin.model.webpage.WebPageShareHandler;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.model.javabean.share.ShareBusinessConfigBean;
import app.torvelin.navigation.ShareHelper;
import app.torvelin.sdk.share.integral.ShareIntegralManager;
import app.torvelin.utils.AppSettings;
import app.torvelin.utils.share.ShareDispatcher;

import com.u1city.androidframe.common.text.StringUtils;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.integral.ShareIntegralLimit;

/**
 * 用来处理在WEBVIEW当中对H5的分享功能
 */
public class WebPageShareHelper {
    /**
     * This object lasts as long as the helper. Only the URL is overwritten per page, so a title,
     * content or image from an earlier page stays until a non-empty value replaces it.
     */
    private ShareContent shareBean = new ShareContent();
    private WebSourceJsHandler jsHandler;

    public WebPageShareHelper(@NonNull WebSourceJsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }

    /**
     * 一般分享的处理方式，第一要对WebPageBean类当中判断是否要开通分享功能
     * 第二通过js方法交互获取H5与分享相关的数据进行设置，AppShareTitle，AppShareContent，AppSharePicUrl
     *
     * @param bean 传入WebPageBean对象
     */
    public void shareWebPage(WebPageBean bean) {
        // For a page that is not shareable, both shareBean and the page are left untouched.
        if (!bean.isSharePage()) { //判断是否开通分享
            return;
        }
        shareBean.setUrl(bean.getWebPageUrl()); //设置分享的URL
        // Type 38 reads the page's hidPaid* fields through the member getters. Every other type
        // reads the hidApp* fields.
        if (bean.getWebPageType() == 38) {
            // These calls only inject JavaScript. The values come back asynchronously, so they are
            // not yet in shareBean when this method returns.
            jsHandler.getMemberShareTitle(); //通过js交互方式获取分享的标题
            jsHandler.getMemberShareContent(); //通过js交互方式获取分享的内容
            jsHandler.getMemberSharePicUrl(); //通过js交互方式分享的图片
        } else {
            jsHandler.getShareTitle(); //通过js交互方式获取分享的标题
            jsHandler.getShareContent(); //通过js交互方式获取分享的内容
            jsHandler.getSharePicUrl(); //通过js交互方式分享的图片
        }
    }

    /**
     * 设置分享的标题
     *
     * @param title 标题
     */
    public void setShareTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // Empty values are ignored, so earlier values stay.
        shareBean.setTitle(title);
    }

    /**
     * 设置分享的内容
     *
     * @param content 内容
     */
    public void setShareContent(String content) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        shareBean.setContent(content);
    }

    /**
     * 设置分享的图片
     *
     * @param url 图片地址
     */
    public void setShareImageUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        shareBean.setImageUrl(url);
    }

    /**
     * 第一根据网页类型进行判断，判断哪些分享要加入积分功能
     * 第二打开分享界面，实现分享功能
     *
     * @param bean    接收WebPageBean数据
     * @param context 分享界面所在的页面
     */
    public void shareWebPageWithIntegral(WebPageBean bean, Activity context) {
        WebPageShareHandler shareHandler = new WebPageShareHandler(context);
        // Runs for every page type before the branches below. Each branch then also shows its own
        // share panel.
        shareHandler.share(shareBean, bean);
        //获取分享积分的配置
        ShareBusinessConfigBean config = AppSettings.getShareBusinessConfig();

        int webPageType = bean.getWebPageType();

        //分享文章增加积分
        if (webPageType == 1 && config.isOpenShareArticleSendIntegral()) {
            ShareIntegralManager integralManager = new ShareIntegralManager(context);
            integralManager.setType(2); //设置成2则文章分享增加积分
            integralManager.setItemId(bean.getId()); //参数itemId设置文章的id
            ShareIntegralLimit integralLimit = new ShareIntegralLimit(context);
            // The last argument, 2, matches integralManager.setType(2), so the limit and the
            // manager both refer to article sharing.
            integralLimit.setLimit(config.getShareArticleIntegralNum(), config.getMaxArticleIntegralNum(), 2); //参数type等于2则文章分享增加积分
            ShareDispatcher.showShare(context, shareBean, ShareHelper.getShareChannels(shareBean), integralLimit, integralManager);
        }

        // 分享商品增加积分
        else if (webPageType == 19 && config.isOpenShareItemSendIntegral()) {
            ShareIntegralManager integralManager = new ShareIntegralManager(context);
            integralManager.setType(1); //设置成1则商品分享增加积分
            integralManager.setItemId(bean.getId()); //参数itemId设置商品的id
            ShareIntegralLimit integralLimit = new ShareIntegralLimit(context);
            // The final 1 matches setType(1), which applies the item share limits to this share.
            integralLimit.setLimit(config.getShareItemIntegralNum(), config.getMaxItemIntegralNum(), 1);  //参数type等于1则商品分享增加积分
            ShareDispatcher.showShare(context, shareBean, ShareHelper.getShareChannels(shareBean), integralLimit, integralManager);
        }

        else if (webPageType == 37) {
            // The invitation share ignores shareBean and builds its own content from the session
            // user.
            shareInvitation(context);
        }

        else if (49 == webPageType) {
            // Type 49 uses the channel set for type 0 instead of one derived from the content.
            ShareDispatcher.showShare(context, shareBean, ShareHelper.getShareChannelsByType(0), null, null);
        } else {
            ShareDispatcher.showShare(context, shareBean, ShareHelper.getShareChannels(shareBean), null, null);
        }
    }

    private void shareInvitation(Activity context) {
        String shareTitle;
        String shareContent;
        if (null == AppSession.userInfo) {
            // Tries to restore the user from storage. The code below then dereferences userInfo
            // without checking it again.
            AppSession.restoreUser();
        }
        String logoUrl = AppSession.userInfo.getBusinessLogo();
        String shareUrlNoUid = "";
        // Null ids become empty strings. For example, business "12", store "34" and guide 56 give
        // "/home?tmallShopId=12&storeId=34&guideId=56&fromType=5" after the base URL, and the
        // suffix is appended next.
        String url = AppSession.getBaseUrl()
                + String.format("/home?tmallShopId=%s&storeId=%s&guideId=%s&fromType=5",
                StringUtils.nullToEmpty(AppSession.userInfo.getBusinessId()),
                StringUtils.nullToEmpty(AppSession.userInfo.getStoreId()), StringUtils.nullToEmpty(AppSession.userInfo.getGuiderId() + ""));

        url += ShareUrlBuilder.getUrlSuffix();
        // When the member card name is empty, both the title and the content fall back to the same
        // fixed default name.
        shareTitle = String.format("您的好友%s邀请你加入%s", AppSession.userInfo.getCustomerName(), StringUtils.isEmpty(AppSettings
                .getMemberCardName()) ? "黑卡会员" : AppSettings.getMemberCardName());
        shareUrlNoUid = url;
        shareContent = String.format("现在开卡即可享受%s权益", !StringUtils.isEmpty(AppSettings.getMemberCardName()) ? AppSettings.getMemberCardName() : "黑卡会员");

        ShareContent shareMethod = new ShareContent();
        shareMethod.setTitle(shareTitle);
        shareMethod.setContent(shareContent);
        shareMethod.setImageUrl(logoUrl);
        // The raw URL is passed through ShareUrlBuilder.build before it is shared.
        shareMethod.setUrl(ShareUrlBuilder.build(shareUrlNoUid));

        // Uses a fresh ShareContent, so the page's shareBean is left unchanged.
        ShareDispatcher.showShare(context, shareMethod, ShareHelper.getShareChannels(shareMethod), null, null);
    }

}
