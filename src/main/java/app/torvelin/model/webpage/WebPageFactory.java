/*
 * Builds WebPageBean descriptors for in-app web pages. Each static method creates a fresh bean,
 * sets a numeric page type, and assembles a URL from AppSession.getBaseUrl(), a path, and query
 * values taken from its arguments or read at call time from the session (AppSession.userInfo,
 * AppSettings, App coordinates). Most builders end the URL with ShareUrlBuilder.getCommonParams(),
 * the same helper WebPageShareHandler uses on share links. The checkout builders instead mark the
 * bean as a POST, keep only the bare path as the URL, and put the parameters into postKeyValue. No
 * state is kept between calls, but builders that dereference AppSession.userInfo need it set
 * before they are called.
 */
package app.torvelin.model.webpage;

import android.support.annotation.Nullable;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.utils.AppSettings;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * WebView 工厂
 */

public class WebPageFactory {
    /**
     * 资讯详情页
     */
    public static WebPageBean createArticleDetail(String articleId, String storeId, String infoType) {
        // Article detail uses type 1, which is also the type WebPageShareHandler attaches a
        // QR-code tip for. The query runs id, infoType, storeId, tmallShopId (the session business
        // id), a fixed appOrigin=1, then the common parameters; for example, articleId "12" starts
        // the query with id=12.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(1);
        webPageBean.setId(articleId);
        StringBuffer url = new StringBuffer(AppSession.getBaseUrl())
                .append("/articleDetail?id=").append(StringUtils.emptyIfNull(articleId))
                .append("&infoType=" + StringUtils.emptyIfNull(infoType))
                .append("&storeId=" + StringUtils.emptyIfNull(storeId))
                .append("&tmallShopId=" + StringUtils.emptyIfNull(AppSession.userInfo.getBusinessId()))
                .append("&appOrigin=" + "1")
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(url.toString());
        return webPageBean;
    }

    /**
     * 公告详情页
     */
    public static WebPageBean createAnnouncementDetail(String articleId) {
        // Announcement detail, type 2, carries only the id plus the common parameters, with the id
        // wrapped in emptyIfNull like the article builder.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(2);
        webPageBean.setId(articleId);
        StringBuffer url = new StringBuffer(AppSession.getBaseUrl())
                .append("/announcementDetail?id=").append(StringUtils.emptyIfNull(articleId))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(url.toString());
        return webPageBean;
    }

    /**
     * 前往店铺主页
     */
    public static WebPageBean createStoreHome(String businessId, String storeId, String location,
                                              boolean isStore) {
        // Store home uses type 3 with the businessId as its id, and isStore is written into both
        // the storePage and store flags. Type 3 is also the case WebPageShareHandler adds
        // fromFound=1 and a store QR tip for.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(3);
        webPageBean.setId(businessId);
        webPageBean.setStorePage(isStore);
        webPageBean.setStore(isStore);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl());
        urlBuffer.append("/home?tmallShopId=");
        urlBuffer.append(StringUtils.emptyIfNull(businessId));
        // The location key is always written and only its value may be left out, so the page
        // receives location with an empty value rather than no key at all.
        urlBuffer.append("&location=");
        // "0,0" 表示没有定位，此时 location 留空
        if (!"0,0".equals(location)) {
            urlBuffer.append(location);
        }
        urlBuffer.append("&storeId=" + StringUtils.emptyIfNull(storeId)).append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());

        return webPageBean;
    }

    // 拉卡拉刷卡支付
    public static WebPageBean createLakalaPay(String tradeId, String tradeNo) {
        // Card payment page, type 16, with tradeId as its id. The URL holds the path, tradeId and
        // tradeNo only, with no common parameters, and the same string is also stored as
        // filterPageUrl. The bank and union builders below follow this exact pattern.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(16);
        webPageBean.setId(tradeId);
        StringBuffer url = new StringBuffer(AppSession.getBaseUrl());
        url.append("/pay/lakala/pay?tradeId=");
        url.append(StringUtils.emptyIfNull(tradeId));
        url.append("&tradeNo=" + StringUtils.emptyIfNull(tradeNo));
        webPageBean.setWebPageUrl(url.toString());
        webPageBean.setFilterPageUrl(url.toString());
        return webPageBean;
    }

    // 银行卡支付
    public static WebPageBean createBankPay(String tradeId, String tradeNo) {
        // Same shape as the payment builder above, using the /pay/bank/pay path and type 17.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(17);
        webPageBean.setId(tradeId);
        StringBuffer url = new StringBuffer(AppSession.getBaseUrl());
        url.append("/pay/bank/pay?tradeId=");
        url.append(StringUtils.emptyIfNull(tradeId));
        url.append("&tradeNo=" + StringUtils.emptyIfNull(tradeNo));
        webPageBean.setWebPageUrl(url.toString());
        webPageBean.setFilterPageUrl(url.toString());
        return webPageBean;
    }

    // 银联支付
    public static WebPageBean createUnionPay(String tradeId, String tradeNo) {
        // Same shape again, using the /pay/unionForCustoms/pay path and type 18.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(18);
        webPageBean.setId(tradeId);
        StringBuffer url = new StringBuffer(AppSession.getBaseUrl());
        url.append("/pay/unionForCustoms/pay?tradeId=");
        url.append(StringUtils.emptyIfNull(tradeId));
        url.append("&tradeNo=" + StringUtils.emptyIfNull(tradeNo));
        webPageBean.setWebPageUrl(url.toString());
        webPageBean.setFilterPageUrl(url.toString());
        return webPageBean;
    }

    // 订单核对
    public static WebPageBean createOrderCheck(String postKeyValue) {
        // Order check is sent as a POST. webPageUrl holds only the base URL plus /pay/orderCheck,
        // while the caller's key=value string becomes the POST body, followed by the common
        // parameters and, optionally, the location. The caller's string is concatenated as is, so
        // it must already be in key=value form.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(4);
        webPageBean.setPost(true);
        StringBuffer buffer = new StringBuffer(AppSession.getBaseUrl()).append("/pay/orderCheck");
        postKeyValue += ShareUrlBuilder.getCommonParams();
        // The location is added only when both coordinates are non-zero, so a zero in either one
        // counts as no location. For example, 24.48 and 118.1 append "&location=24.48,118.1",
        // while 24.48 with a longitude of 0.0 appends nothing.
        if (App.getInstance().latitude != 0.0 && App.getInstance().longitude != 0.0) {
            String location = String.valueOf(App.getInstance().latitude) + "," + String.valueOf(App.getInstance().longitude);
            postKeyValue += "&location=" + location;
        }
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setWebPageUrl(buffer.toString());

        return webPageBean;
    }

    // 交易核对
    public static WebPageBean createTradeCheck(String postKeyValue) {
        // Identical to createOrderCheck except that it posts to /pay/tradeCheck. Type 4 is shared
        // by every POST checkout builder in this class.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(4);
        webPageBean.setPost(true);
        StringBuffer buffer = new StringBuffer(AppSession.getBaseUrl()).append("/pay/tradeCheck");
        postKeyValue += ShareUrlBuilder.getCommonParams();
        if (App.getInstance().latitude != 0.0 && App.getInstance().longitude != 0.0) {
            String location = String.valueOf(App.getInstance().latitude) + "," + String.valueOf(App.getInstance().longitude);
            postKeyValue += "&location=" + location;
        }
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setWebPageUrl(buffer.toString());

        return webPageBean;
    }

    // 交易核对（不带位置）
    public static WebPageBean createTradeCheckNoLocation(String postKeyValue) {
        // Trade-check variant that never adds the location, even when coordinates are known; the
        // body is only the caller's string plus the common parameters.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(4);
        webPageBean.setPost(true);
        StringBuffer buffer = new StringBuffer(AppSession.getBaseUrl()).append("/pay/tradeCheck");
        postKeyValue += ShareUrlBuilder.getCommonParams();
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setWebPageUrl(buffer.toString());

        return webPageBean;
    }

    // 餐饮订单核对
    public static WebPageBean createCateringOrderCheck(String postKeyValue) {
        // Catering order check posts to /catering/cateringOrderCheck with the caller's body plus
        // the common parameters and no location.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(4);
        webPageBean.setPost(true);
        StringBuffer buffer = new StringBuffer(AppSession.getBaseUrl()).append("/catering/cateringOrderCheck");
        postKeyValue += ShareUrlBuilder.getCommonParams();
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setWebPageUrl(buffer.toString());

        return webPageBean;
    }

    // 会员卡订单核对
    public static WebPageBean createCardOrderCheck(String postKeyValue) {
        // After the common parameters, the card order check body gets fixed source=1 and
        // pagefrom=1 and the session store id, read at call time.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(4);
        webPageBean.setPost(true);
        StringBuffer buffer = new StringBuffer(AppSession.getBaseUrl())
                .append("/cardPay/cardOrderCheck");
        postKeyValue += ShareUrlBuilder.getCommonParams() + "&source=1&pagefrom=1&storeId=" + AppSession.userInfo.getStoreId();
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setWebPageUrl(buffer.toString());

        return webPageBean;
    }

    // 砍价支付
    public static WebPageBean createBargainPayCheck(String myBargainId) {
        // Bargain payment reuses the /pay/tradeCheck endpoint but builds its own body, starting
        // with myBargainId=<id>, then the common parameters, then the same non-zero location rule
        // as createOrderCheck.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(4);
        webPageBean.setPost(true);
        StringBuffer buffer = new StringBuffer(AppSession.getBaseUrl()).append("/pay/tradeCheck");
        String postKeyValue = "myBargainId=" + myBargainId + ShareUrlBuilder.getCommonParams();
        if (App.getInstance().latitude != 0.0 && App.getInstance().longitude != 0.0) {
            String location = String.valueOf(App.getInstance().latitude) + "," + String.valueOf(App.getInstance().longitude);
            postKeyValue += "&location=" + location;
        }
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setWebPageUrl(buffer.toString());

        return webPageBean;
    }

    public static WebPageBean createTitledPage(String title, String url) {
        // Wraps a caller-supplied URL unchanged, with no base URL and no common parameters, as
        // type 14. WebPageShareHandler copies this title into the share title for type 14.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(14);
        webPageBean.setWebPageUrl(url);
        webPageBean.setTitle(title);
        return webPageBean;
    }

    /**
     * 用户注册协议
     *
     * @param title 标题
     */
    public static WebPageBean createUserRegister(String title) {
        // Registration agreement, type 21. The tmallShopId query is added only when
        // AppSession.hasTmallShopId() is true; otherwise the bare path is used. No common
        // parameters are appended.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setTitle(title);
        webPageBean.setWebPageType(21);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl());
        if (AppSession.hasTmallShopId()) {
            webUrl.append("/ldyUserRegister?tmallShopId=" + StringUtils.emptyIfNull(AppSession.getTmallShopId()));
        } else {
            webUrl.append("/ldyUserRegister");
        }
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 隐私保护协议
     *
     * @param title 标题
     */
    public static WebPageBean createPrivacyPolicy(String title) {
        // Privacy policy, type 51, with the same hasTmallShopId branching as createUserRegister.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setTitle(title);
        webPageBean.setWebPageType(51);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl());
        if (AppSession.hasTmallShopId()) {
            webUrl.append("/privacyPolicy?tmallShopId=" + StringUtils.emptyIfNull(AppSession.getTmallShopId()));
        } else {
            webUrl.append("/privacyPolicy");
        }
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 代金券如何使用
     */
    public static WebPageBean createDjqIntroduce() {
        // Voucher usage explanation, type 22. The shop id comes from the session business id, and
        // no common parameters are appended.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(22);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append("/djqIntroduce?tmallShopId=" + StringUtils.emptyIfNull(AppSession.userInfo.getBusinessId()));
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 积分如何使用
     */
    public static WebPageBean createJfIntroduce() {
        // Points explanation, type 23. The value of getCustomerId is concatenated directly as
        // easyAgentId, without emptyIfNull.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(23);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append("/jfIntroduce?easyAgentId=" + AppSession.getCustomerId());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 会员如何使用
     */
    public static WebPageBean createHyIntroduce() {
        // Membership explanation, type 24, built the same way as createJfIntroduce but on the
        // hyIntroduce path.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(24);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append("/hyIntroduce?easyAgentId=" + AppSession.getCustomerId());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 创建导购等级说明WebPage
     */
    public static WebPageBean createGuideLevelDescription() {
        // Guide level description, type 53. String.format inserts the session business id and the
        // AppSettings guide id directly, with no common parameters.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(53);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/guideLevelDescription?tmallShopId=%s&guiderId=%s", AppSession.userInfo.getBusinessId(), AppSettings.getGuideId()));
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }


    //---------------营销----------------

    /**
     * 创建拼团如何进行页
     *
     * @param groupType 拼团类型
     * @return WebPage
     */
    public static WebPageBean createGroupBuyingIntroduce(int groupType) {
        // Group-buying explanation, type 25. The int groupType is written as decimal text, so 2
        // gives groupType=2.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(25);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append("/groupBuyingIntroduce?groupType=" + groupType);
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    public static WebPageBean createRedeemConfirm(String couponId, String skuId, String couponDetailId, int type) {
        // Redeem confirmation, type 13. Four values are formatted into the query, with the int
        // type converted through type + "", so 1 yields redeemType=1; the common parameters
        // follow.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(13);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/pay/redeemConfirm?couponId=%s&skuId=%s&couponDetailId=%s&redeemType=%s",
                        StringUtils.emptyIfNull(couponId), StringUtils.emptyIfNull(skuId), StringUtils.emptyIfNull(couponDetailId), type + ""))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    public static WebPageBean createGiftCouponOrderCheck(String couponId, String skuId) {
        // Shares type 13 with createRedeemConfirm but carries only couponId and skuId, on the
        // giftCouponOrderCheck path.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(13);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/pay/giftCouponOrderCheck?couponId=%s&skuId=%s",
                        StringUtils.emptyIfNull(couponId), StringUtils.emptyIfNull(skuId)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    public static WebPageBean createCouponPage(String businessId, String couponId) {
        // Coupon page, type 29. tmallShopId and couponId come from the arguments, and storeId
        // comes from the session at call time.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(29);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/coupon/getCouponPage?tmallShopId=%s&couponId=%s&storeId=%s",
                        StringUtils.emptyIfNull(businessId), StringUtils.emptyIfNull(couponId), StringUtils.emptyIfNull(AppSession.userInfo.getStoreId())))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 领取赠送券
     *
     * @param couponId couponId
     */
    public static WebPageBean createReceiveCouponPage(String businessId, String couponId) {
        // Same type 29 as createCouponPage, but without the storeId parameter.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(29);
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/coupon/receiveCouponPage?tmallShopId=%s&couponId=%s",
                        StringUtils.emptyIfNull(businessId), StringUtils.emptyIfNull(couponId)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    //----------------◆【店铺】相关--------------------
    public static WebPageBean createScanPayDetail(String businessId) {
        // No page type is set here, so the bean keeps whatever WebPageBean holds by default. The
        // URL carries only the shop id and the common parameters.
        WebPageBean webPageBean = new WebPageBean();
        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/scanPayDetail?tmallShopId=%s", StringUtils.emptyIfNull(businessId)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 扫码购如何使用
     *
     * @return WebPageBean
     */
    public static WebPageBean createScanBuyExplain() {
        // Scan-to-buy explanation, type 26, on a fixed path with no query and no common
        // parameters.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);

        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append("/pay/scanBuyExplain");
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 餐饮定制
     */
    public static WebPageBean createCateringCustom(String tmallShopId, String storeId, String storeName, String storeNo, String isOpenTableManage, String tableNo,
                                                   String phoneCode, String latitude, String longitude, String buyType, String authToken) {
        // The format string's order differs from the parameter list. phoneCode fills
        // cityPhoneCode, and storeName, storeNo and isOpenTableManage come last in the URL even
        // though they are early arguments. Adding a parameter therefore needs matching positions
        // in both the format string and the argument list.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);

        StringBuffer urlBuffer = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/catering/cateringCustom?tmallShopId=%s&storeId=%s&tableNo=%s&cityPhoneCode=%s&latitude=%s&longitude=%s&buyType=%s&authToken=%s&storeName=%s&storeNo=%s&isOpenTableManage=%s", StringUtils.emptyIfNull(tmallShopId), StringUtils.emptyIfNull(storeId), StringUtils.emptyIfNull(tableNo), StringUtils.emptyIfNull(phoneCode), StringUtils.emptyIfNull(latitude), StringUtils.emptyIfNull(longitude), StringUtils.emptyIfNull(buyType), StringUtils.emptyIfNull(authToken), StringUtils.emptyIfNull(storeName), StringUtils.emptyIfNull(storeNo), StringUtils.emptyIfNull(isOpenTableManage)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(urlBuffer.toString());
        return webPageBean;
    }

    /**
     * 主页（fromType=5）
     */
    public static WebPageBean createHomeFromType5(String businessId, String storeId) {
        // Store home with a fixed fromType=5 and type 26, unlike createStoreHome (type 3), which
        // carries location and the isStore flags.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/home?tmallShopId=%s&storeId=%s&fromType=5", StringUtils.emptyIfNull(businessId), StringUtils.emptyIfNull(storeId)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 主页（fromType=5），带分享导购ID
     */
    public static WebPageBean createShareGuideHome(String businessId, String storeId, String guideId) {
        // Same as createHomeFromType5, plus shareGuideId from the argument.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/home?tmallShopId=%s&storeId=%s&fromType=5&shareGuideId=%s", StringUtils.emptyIfNull(businessId), StringUtils.emptyIfNull(storeId), StringUtils.emptyIfNull(guideId)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 邀请会员
     *
     * @param tmallShopId 商家ID
     * @param storeId     店铺id
     */
    public static WebPageBean createInviteMember(String tmallShopId, String storeId, boolean isGuide) {
        // Invite-member page, type 26. The base query holds tmallShopId and storeId from the
        // arguments.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl());
        webUrl.append(String.format("/paidMember/inviteMember?tmallShopId=%s&storeId=%s", StringUtils.emptyIfNull(tmallShopId), StringUtils.emptyIfNull(storeId)));
        // guideId is added only when the stored guide id is non-empty, is not "0", and isGuide is
        // true; a stored "0" or isGuide false leaves it off. The common parameters are appended
        // afterwards, so guideId comes before them.
        if (!StringUtils.isEmpty(AppSettings.getGuideId()) && !"0".equals(AppSettings.getGuideId()) && isGuide) {
            webUrl.append(String.format("&guideId=%s", AppSettings.getGuideId()));
        }
        webPageBean.setWebPageUrl(webUrl.append(ShareUrlBuilder.getCommonParams()).toString());
        return webPageBean;
    }

    /**
     * 权益说明
     *
     * @param tmallShopId 商家ID
     * @param storeId     店铺id
     */
    public static WebPageBean createMemberPrivilegeExplain(String tmallShopId, String storeId) {
        // The shareAgentId and guideId keys are always written, with values taken from empty
        // literals rather than from the session.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/memberPrivilegeExplain?tmallShopId=%s&storeId=%s&shareAgentId=%s&guideId=%s",
                        StringUtils.emptyIfNull(tmallShopId), StringUtils.emptyIfNull(storeId), StringUtils.emptyIfNull(""), StringUtils.emptyIfNull("")))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 通过格式化的URL创建WEBPageBean
     */
    public static WebPageBean createFormattedUrl(String url) {
        // The caller supplies the full URL, including any query. Only the common parameters are
        // appended, directly after it with no separator added, and no base URL is prepended.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer()
                .append(url)
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 砍价玩法
     */
    public static WebPageBean createBargainWay(String id) {
        // Bargain rules page with no page type set. tmallShopId and storeId come from the session,
        // and bargainId comes from the argument.
        WebPageBean webPageBean = new WebPageBean();
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/bargainWay?tmallShopId=%s&storeId=%s&bargainId=%s",
                        StringUtils.emptyIfNull(AppSession.userInfo.getBusinessId()), StringUtils.emptyIfNull(AppSession.userInfo.getStoreId()), StringUtils.emptyIfNull(id)))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 导购招募
     *
     * @param guideRecruitInviteId 邀请码
     */
    public static WebPageBean createShoppingGuideRecruit(@Nullable String guideRecruitInviteId) {
        // Guide recruitment page, type 26. Shop and store ids come from the session, followed by
        // the invite id and the common parameters.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl())
                .append(String.format("/shoppingGuideRecruit?tmallShopId=%s&storeId=%s&guideRecruitInviteId=%s",
                        StringUtils.emptyIfNull(AppSession.userInfo.getBusinessId()), StringUtils.emptyIfNull(AppSession.userInfo.getStoreId()), guideRecruitInviteId))
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    /**
     * 基础地址页面
     */
    public static WebPageBean createBaseWebPage() {
        // The base URL followed only by the common parameters; append("") contributes nothing.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(26);
        StringBuffer webUrl = new StringBuffer(AppSession.getBaseUrl())
                .append("")
                .append(ShareUrlBuilder.getCommonParams());
        webPageBean.setWebPageUrl(webUrl.toString());
        return webPageBean;
    }

    public static WebPageBean createGuideInvitationDescription() {
        // Guide invitation description, type 50. Sharing is disabled, the URL is built in one
        // String.format call, and no common parameters are appended.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(50);
        webPageBean.setSharePage(false);  //不需要分享按钮
        String webUrl = String.format("%s/guideInvitationDescription?tmallShopId=%s", AppSession.getBaseUrl(), AppSession.userInfo.getBusinessId());
        webPageBean.setWebPageUrl(webUrl);
        return webPageBean;
    }

    /**
     * 业务档案列表
     */
    public static WebPageBean createArchiveList() {
        // Archive list, type 57. The business id and customer id come from userInfo, followed by a
        // fixed app=1 and no common parameters.
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(57);
        StringBuffer url = new StringBuffer(AppSession.getBaseUrl())
                .append("/archive/archiveList?tmallShopId=" + AppSession.userInfo.getBusinessId() + "&easyAgentId=" + AppSession.userInfo.getCustomerId() + "&app=1");
        webPageBean.setWebPageUrl(url.toString());
        return webPageBean;
    }
}
