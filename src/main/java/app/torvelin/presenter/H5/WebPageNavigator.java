/*
 * Opens the app's web view for many different scenes. Each scene method gets a WebPageBean from
 * WebPageFactory and starts U1CityWebViewActivity with that bean under the "WEB_PAGE_BEAN" extra
 * and FLAG_ACTIVITY_NEW_TASK. Many methods first check their key argument and return silently when
 * it is empty, and some also when it is the literal "0". Pages that need a login token go through
 * openWithAuth, which may fetch the token asynchronously before opening, or never open if the
 * fetch fails. Several methods read AppSession.userInfo, so it must be set before they are called.
 * The later methods are aliases that delegate to openPage, openLink, openSilentPage or
 * openSilentHomePage.
 */
package app.torvelin.presenter.H5;

import android.content.Context;
import android.content.Intent;

import app.torvelin.core.AppSession;
import app.torvelin.model.data.webpage.AuthTokenProvider;
import app.torvelin.model.webpage.WebPageFactory;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.view.H5.U1CityWebViewActivity;

import com.u1city.androidframe.common.text.StringUtils;

import rx.functions.Action1;

/**
 * 对WEB页面的跳转的类，在此定义不同场景类型WEB页面如何跳转
 */
public class WebPageNavigator {

    /**
     * Used both to build and to start each Intent. Because every start adds
     * FLAG_ACTIVITY_NEW_TASK, a non-Activity context such as the application context can also
     * start the web view.
     */
    private Context context;

    public WebPageNavigator(Context context) {
        this.context = context;
    }

    /**
     * Every open method builds a bean and starts U1CityWebViewActivity.
     */
    public void openDjqIntroduce() {
        WebPageBean bean = WebPageFactory.createDjqIntroduce();
        openWebPage(bean);
    }

    public void openCateringOrderCheck(String webPageUrlStr) {
        // With an empty URL nothing is built and nothing opens, and the caller gets no signal of
        // this.
        if (StringUtils.isEmpty(webPageUrlStr))
            return;

        WebPageBean bean = WebPageFactory.createCateringOrderCheck(webPageUrlStr);
        // The page may open later, once a token has been fetched, or not at all if fetching it
        // fails.
        openWithAuth(bean);
    }

    public void openUserRegister(String businessId) {
        WebPageBean bean = WebPageFactory.createUserRegister(businessId);
        openWebPage(bean);
    }

    public void openPrivacyPolicy(String pageId) {
        WebPageBean bean = WebPageFactory.createPrivacyPolicy(pageId);
        openWebPage(bean);
    }

    public void openJfIntroduce() {
        WebPageBean bean = WebPageFactory.createJfIntroduce();
        openWebPage(bean);
    }

    public void openHyIntroduce() {
        WebPageBean bean = WebPageFactory.createHyIntroduce();
        openWebPage(bean);
    }

    public void openGuideLevelDescription() {
        WebPageBean bean = WebPageFactory.createGuideLevelDescription();
        openWebPage(bean);
    }

    public void openUnionPay(String id, String type) {
        // Treats both an empty id and the string "0" as no id. For example, id "0" returns before
        // any bean is built.
        if (StringUtils.isEmpty(id) || "0".equals(id))
            return;

        WebPageBean bean = WebPageFactory.createUnionPay(id, type);
        openWebPage(bean);
    }

    public void openGroupBuyingIntroduce(int type) {
        WebPageBean bean = WebPageFactory.createGroupBuyingIntroduce(type);
        openWebPage(bean);
    }

    public void openRedeemConfirm(String couponId, String skuId, String couponDetailId, int redeemType) {
        WebPageBean bean = WebPageFactory.createRedeemConfirm(couponId, skuId, couponDetailId, redeemType);
        openWebPage(bean);
    }

    public void openArticleDetail(String articleId, String infoType) {
        if (StringUtils.isEmpty(articleId) || "0".equals(articleId))
            return;

        // The store id comes from AppSession.userInfo. If userInfo is null, this line throws a
        // NullPointerException after the id checks have passed.
        WebPageBean bean = WebPageFactory.createArticleDetail(articleId, AppSession.userInfo.getStoreId(), infoType);
        openWebPage(bean);
    }

    public void openAnnouncementDetail(String url) {
        if (StringUtils.isEmpty(url) || "0".equals(url))
            return;

        WebPageBean bean = WebPageFactory.createAnnouncementDetail(url);
        openWebPage(bean);
    }

    public void openStoreHome(String businessId, String storeId, String location, boolean isStore) {
        // Only businessId is checked. storeId and location go to the factory even when they are
        // empty.
        if (StringUtils.isEmpty(businessId) || "0".equals(businessId))
            return;

        WebPageBean bean = WebPageFactory.createStoreHome(businessId, storeId, location, isStore);
        openWebPage(bean);
    }

    public void openLakalaPay(String tradeId, String tradeNo) {
        if (StringUtils.isEmpty(tradeId) || "0".equals(tradeId))
            return;

        WebPageBean bean = WebPageFactory.createLakalaPay(tradeId, tradeNo);
        openWebPage(bean);
    }

    public void openBankPay(String tradeId, String tradeNo) {
        if (StringUtils.isEmpty(tradeId) || "0".equals(tradeId))
            return;

        WebPageBean bean = WebPageFactory.createBankPay(tradeId, tradeNo);
        openWebPage(bean);
    }

    public void openOrderCheck(String tradeNo) {
        // Only emptiness is checked here. Unlike the payment pages, a tradeNo of "0" still goes on
        // to the token step.
        if (StringUtils.isEmpty(tradeNo))
            return;

        WebPageBean bean = WebPageFactory.createOrderCheck(tradeNo);
        openWithAuth(bean);
    }

    public void openTradeCheckNoLocation(String itemId) {
        if (StringUtils.isEmpty(itemId))
            return;

        WebPageBean bean = WebPageFactory.createTradeCheckNoLocation(itemId);
        openWithAuth(bean);
    }

    public void openTradeCheck(String itemId) {
        if (StringUtils.isEmpty(itemId))
            return;

        WebPageBean bean = WebPageFactory.createTradeCheck(itemId);
        openWithAuth(bean);
    }

    public void openCardOrderCheck(String itemId) {
        if (StringUtils.isEmpty(itemId))
            return;

        WebPageBean bean = WebPageFactory.createCardOrderCheck(itemId);
        openWithAuth(bean);
    }

    public void openBargainPayCheck(String itemId) {
        if (StringUtils.isEmpty(itemId))
            return;

        WebPageBean bean = WebPageFactory.createBargainPayCheck(itemId);
        openWithAuth(bean);
    }

    public void openTitledPage(String title, String url) {
        // The title may be empty. Only the URL has to be present.
        if (StringUtils.isEmpty(url))
            return;

        WebPageBean bean = WebPageFactory.createTitledPage(title, url);
        openWebPage(bean);
    }

    public void openCouponPage(String businessId, String couponId) {
        WebPageBean bean = WebPageFactory.createCouponPage(businessId, couponId);
        openWebPage(bean);
    }

    public void openGiftCouponOrderCheck(String url, String postKeyValue) {
        // Neither argument is checked, so empty values reach the factory as they are.
        WebPageBean bean = WebPageFactory.createGiftCouponOrderCheck(url, postKeyValue);
        openWebPage(bean);
    }

    public void openScanPayDetail(String value) {
        WebPageBean bean = WebPageFactory.createScanPayDetail(value);
        openWebPage(bean);
    }

    public void openScanBuyExplain() {
        WebPageBean bean = WebPageFactory.createScanBuyExplain();
        openWebPage(bean);
    }

    /**
     * 打开支持扫码购买的页面
     */
    public void openScanBuyPage(String storeId, String storeName, String storeNo, String isOpenTableManage,
                                String tableNo, String phoneCode, String latitude, String longitude, String buyType,
                                String authToken, boolean isSupportScanBuy) {

        // The caller supplies the auth token directly, so this path skips openWithAuth. The
        // business id is taken from the session user.
        WebPageBean bean = WebPageFactory.createCateringCustom(AppSession.userInfo.getBusinessId(), storeId, storeName,
                storeNo, isOpenTableManage, tableNo, phoneCode, latitude, longitude, buyType, authToken);

        // This method builds its own Intent instead of calling openWebPage, so it can add an extra
        // flag. As a result, authTokenProvider is not cleared here.
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", bean);
        // Any reader of this flag has to use this exact key string.
        intent.putExtra("isCarteringItemSupportScanBuy", isSupportScanBuy);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到指定WebPageBean的资源页面
     *
     * @param bean
     */
    public void openWebPage(WebPageBean bean) {
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Drops the cached provider, so the next openWithAuth creates a new AuthTokenProvider. The
        // token callback itself ends in openWebPage, so a provider is never kept past a successful
        // authorised open.
        authTokenProvider = null;
    }

    public void openSilentPage(String businessId) {
        // The first argument is the current user's business id, and the second is the id passed in
        // by the caller.
        WebPageBean bean = WebPageFactory.createHomeFromType5(AppSession.userInfo.getBusinessId(), businessId);
        // The loading flag has to be set before openWebPage, because the bean is placed in the
        // Intent at that point.
        bean.setShowLoading(false); // 设置网页加载不显示loading
        openWebPage(bean);
    }

    public void openSilentBusinessPage(String businessId, String postKeyValue) {
        WebPageBean bean = WebPageFactory.createShareGuideHome(AppSession.userInfo.getBusinessId(), businessId, postKeyValue);
        bean.setShowLoading(false); // 设置网页加载不显示loading
        openWebPage(bean);
    }

    public void openInviteMember(String storeId, boolean isGuide) {
        WebPageBean bean = WebPageFactory.createInviteMember(AppSession.userInfo.getBusinessId(), storeId, isGuide);
        openWebPage(bean);
    }

    public void openMemberPrivilegeExplain(String storeId) {
        WebPageBean bean = WebPageFactory.createMemberPrivilegeExplain(AppSession.userInfo.getBusinessId(), storeId);
        openWebPage(bean);
    }


    public void openKnowledgePage(String fileId) {
        // Despite the method name, the fileId goes to createFormattedUrl.
        WebPageBean bean = WebPageFactory.createFormattedUrl(fileId);
        openWebPage(bean);
    }

    public void openBargainWay(String eventCouponId) {
        WebPageBean bean = WebPageFactory.createBargainWay(eventCouponId);
        openWebPage(bean);
    }

    public void openSilentPageById(String notificationId) {
        WebPageBean bean = WebPageFactory.createShoppingGuideRecruit(notificationId);
        bean.setShowLoading(false); // 设置网页加载不显示loading
        openWebPage(bean);
    }

    public void openSilentHomePage() {
        WebPageBean bean = WebPageFactory.createBaseWebPage();
        bean.setShowLoading(false); // 设置网页加载不显示loading
        openWebPage(bean);
    }

    public void openGuideInvitationDescription() {
        WebPageBean bean = WebPageFactory.createGuideInvitationDescription();
        openWebPage(bean);
    }

    /**
     * Created lazily in openWithAuth and set back to null by every openWebPage call.
     */
    private AuthTokenProvider authTokenProvider;

    // postKeyValue中没有authToken时，先获取authToken并追加后再打开页面
    private void openWithAuth(final WebPageBean bean) {
        // This is a plain substring test on the post data. For example, "tradeNo=5" triggers a
        // fetch, while "tradeNo=5&authToken=x" opens at once. A null post value would throw here.
        if (!bean.getPostKeyValue().contains("authToken=")) {
            if (authTokenProvider == null)
                authTokenProvider = new AuthTokenProvider();

            authTokenProvider.getAuthToken(context).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    appendAuthToken(s);
                }

                private void appendAuthToken(String token) {
                    // Always adds a leading "&". For example, "tradeNo=123" with token "abc"
                    // becomes "tradeNo=123&authToken=abc", while an empty value becomes
                    // "&authToken=abc". The bean itself is changed, so opening the same bean again
                    // skips the fetch.
                    String newPostKeyValue = bean.getPostKeyValue() + "&authToken=" + token;
                    bean.setPostKeyValue(newPostKeyValue);
                    openWebPage(bean);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // When the token fetch fails, the page is not opened and no message is shown.
                    ignoreError(throwable);
                }

                private void ignoreError(Throwable e) {
                }
            });
        } else {
            openWebPage(bean);
        }
    }

    public void openPageWithUrlParam(String paymentUrl, String title) {
        // Uses the same factory method as openGiftCouponOrderCheck, with the title passed in as
        // its second argument.
        WebPageBean bean = WebPageFactory.createGiftCouponOrderCheck(paymentUrl, title);
        openWebPage(bean);
    }

    public void openArchiveList() {
        WebPageBean bean = WebPageFactory.createArchiveList();
        openWebPage(bean);
    }

    /**
     * 打开给定地址的网页（地址原样打开）
     */
    public void openPage(String url) {
        // Has no emptiness check, unlike openTitledPage, and always uses an empty title.
        openWebPage(WebPageFactory.createTitledPage("", url));
    }

    /**
     * 会员中心：商家的会员权益页
     */
    public void openMemberPage(String businessId, String storeId) {
        // Uses the caller's businessId. openMemberPrivilegeExplain uses the session user's
        // business id instead.
        openWebPage(WebPageFactory.createMemberPrivilegeExplain(businessId, storeId));
    }

    /**
     * 资讯详情（资讯id，资讯类型）
     */
    public void openWithParams(String articleId, String infoType) {
        // Keeps the empty-or-"0" check of openArticleDetail.
        openArticleDetail(articleId, infoType);
    }

    /**
     * 门店主页
     */
    public void openStorePage(String storeId) {
        // The storeId goes into openSilentPage's businessId parameter. It therefore becomes the
        // second factory argument, while the first stays the session business id.
        openSilentPage(storeId);
    }

    public void openActivityDetail(String url) {
        // All five of these activity methods open the URL unchanged, with an empty title.
        openPage(url);
    }

    public void openActivityInfo(String url) {
        openPage(url);
    }

    public void openActivityList(String url) {
        openPage(url);
    }

    public void openActivityHelp(String url) {
        openPage(url);
    }

    public void openActivityRules(String url) {
        openPage(url);
    }

    public void openLink(String url, String title) {
        // Opens the URL with the given title, without checking either value.
        openWebPage(WebPageFactory.createTitledPage(title, url));
    }

    public void openLinkAlt(String url, String title) {
        openLink(url, title);
    }

    public void openLinkOther(String url, String title) {
        openLink(url, title);
    }

    public void openMappedPage(String url, String title) {
        openLink(url, title);
    }

    public void openPairPage(String title, String url) {
        // Parameters arrive as title and url and are swapped into openLink's url-then-title order.
        openLink(url, title);
    }

    public void openKeyedPage(String url) {
        openPage(url);
    }

    public void openOptionPage(String url) {
        openPage(url);
    }

    public void openOtherPage(String url) {
        openPage(url);
    }

    /**
     * 导购招募（邀请码可空）
     */
    public void openSettingsPage(String guideRecruitInviteId) {
        // The invite id may be empty and is passed through unchanged.
        openSilentPageById(guideRecruitInviteId);
    }

    public void openRefreshPage() {
        // This method and the two below all open the base page with the loading indicator hidden.
        openSilentHomePage();
    }

    public void openMorePage() {
        openSilentHomePage();
    }

    public void openListPage() {
        openSilentHomePage();
    }
}
