/*
 * Checks the navigation helpers by calling each from a plain host activity and reading back the
 * intent it started, rendered as a short text of screen name and sorted extras. Every test runs
 * against a fresh local server with customer 1001 logged in with store 12, a business name and a
 * guide, so helpers that read the session fill those values in. It covers direct screen entries,
 * web-page entries, link-type dispatch, replacing an open live screen, the badge text and the
 * group-buy share panel.
 */
package app.torvelin.navigation;

import static app.torvelin.navigation.ActivityNavigator.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.torvelin.ServerRule;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.model.javabean.customizedView.OnceCardBean;
import app.torvelin.model.javabean.order.OrderBean;
import app.torvelin.model.javabean.order.OrderOffLineBean;
import app.torvelin.model.javabean.order.RefundGoodsSelectionBean;
import app.torvelin.model.javabean.shopcart.CityDeliveryBean;
import app.torvelin.utils.AppSettings;
import app.torvelin.view.liveShow.realtime.LiveShowRealTimeActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.u1city.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import moncity.umengcenter.share.Platform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {
    /**
     * Starts a fresh server and clears the session before each test, ahead of setUp.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Host activity every helper is called from; next(a) reads the intents it started.
     */
    private Activity a;

    /** Logs customer 1001 in with a store (12), a business name and a guide. */
    public static void loginWithStore(ServerRule rule) {
        // Copies the server's record so the added fields never touch the object the server
        // returned.
        JsonObject customer = rule.server.customer(1001).deepCopy();
        // Gson's lenient parsing accepts the unquoted keys and values; each entry then adds or
        // overwrites the same key on the copy.
        new Gson().fromJson("{storeId:'12',businessName:小店,guiderId:5,guiderNick:阿明,guiderAlias:明哥}", JsonObject.class)
                .entrySet().forEach(e -> customer.add(e.getKey(), e.getValue()));
        // The merged object becomes the saved UserBean, so helpers read store 12, guider id 5 and
        // the names from the session.
        AppSession.saveUser(new Gson().fromJson(customer, UserBean.class));
    }

    /** The screen an activity started next, as "Screen{extra=value, ...}" (web pages by their url under "H5"). */
    static String next(Activity activity) {
        // Robolectric hands out each started intent once, so this both reads and consumes it; with
        // none queued the result is "nothing".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return "nothing";
        }
        // A TreeMap sorts the extras by key, which is why every expected string lists keys
        // alphabetically, e.g. businessId before storeId.
        Map<String, String> extras = new TreeMap<>();
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);
            // Web pages show their url with the session's base url replaced by "H5", string arrays
            // their elements, plain values their text (null as "null"), and any other object only
            // its simple class name such as OrderBean.
            extras.put(key, v instanceof WebPageBean ? ((WebPageBean) v).getWebPageUrl().replace(AppSession.getBaseUrl(), "H5")
                    : v instanceof String[] ? Arrays.toString((String[]) v)
                    : v == null || v instanceof String || v instanceof Number || v instanceof Boolean ? String.valueOf(v)
                    : v.getClass().getSimpleName());
        }
        String name = intent.getComponent().getClassName();
        // Strips the package and a trailing "Activity": a ProDetailActivity intent with itemId=8
        // becomes "ProDetail{itemId=8}", and no extras give "{}".
        return name.substring(name.lastIndexOf('.') + 1).replaceAll("Activity$", "") + extras;
    }

    /**
     * Runs one navigation and compares the earliest intent not yet read with the expected text.
     */
    private void opens(String expected, Runnable open) {
        open.run();
        assertEquals(expected, next(a));
    }

    private void link(String expected, int type, String fields) {
        // Builds a BaseModel from JSON: type 13 with "linkId:3" parses "{type:13,linkId:3}", and
        // empty fields give just "{type:13}".
        opens(expected, () -> openLinkTarget(a, new Gson().fromJson("{type:" + type + (fields.isEmpty() ? "" : ",") + fields + "}", BaseModel.class)));
    }

    @Before
    public void setUp() {
        // Runs after the rule has started the server and cleared the session, so the store session
        // is in place for every helper.
        loginWithStore(rule);
        // A bare Activity is enough as host, since only the intents it starts are read.
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachEntryOpensItsScreenWithItsExtras() throws Exception {
        OrderBean order = new OrderBean();
        JSONObject json = new JSONObject().put("customerId", 1);
        // itemType=1 also appears on the live entry, where no argument is "1", so the helpers add
        // it themselves.
        opens("ProDetail{businessType=2, groupActivityId=5, itemId=8, itemType=1, pickStoreId=6, stockType=1, storeId=3}", () -> openProductDetail(a, "8", "3", "1", "2", "5", "6"));
        opens("ProDetail{itemId=8, itemType=1, liveId=L, liveType=2, storeId=3}", () -> openLiveProductDetail(a, "L", "2", "8", "3"));
        opens("ProDetail{CityDelivery=CityDeliveryBean, itemId=8, itemType=1, pickStoreId=P, stockType=1}", () -> openProductDetailForCityDelivery(a, "8", "P", "1", new CityDeliveryBean()));
        opens("ProDetail{RegionCode=R, itemId=8, itemType=1, stockType=1, storeId=3}", () -> openProductDetailForRegion(a, "8", "3", "1", "R"));
        // With no arguments the store comes from the session (12) and businessId is 1.
        opens("ShopCart{businessId=1, storeId=12}", () -> openShopCartDefault(a));
        opens("ShopCart{businessId=1, storeId=3}", () -> openShopCart(a, "1", "3"));
        // Booleans and the sort type pass through; store 12 still comes from the session.
        opens("ShopCart{businessId=1, isDefaultAddress=true, isFromFastSendPage=false, quicklyDeliveryStoreId=Q, sortType=2, storeId=12}", () -> openShopCartWithOptions(a, true, false, 2, "Q"));
        opens("DynamicDetail{dynamicId=D, isComment=1}", () -> openDynamicDetail(a, "D", 1));
        opens("DiscountPackage{itemId=4}", () -> openDiscountPackageByItem(a, 4));
        // Non-text extras such as the order show only as their class name, so these checks confirm
        // the key and type, not the content.
        opens("Pay{model_order=OrderBean}", () -> openPayPageFromActivity(a, order));
        opens("RefundOrderDetail{money_id=M}", () -> openRefundOrderDetailById(a, "M"));
        opens("RefundOrderDetail{OPEN_REFUND_LIST=true, money_id=M}", () -> openRefundOrderDetailList(a, "M", true));
        opens("OrderDetailNew{order_id=O}", () -> openOrderDetail(a, "O"));
        opens("OrderDetailNew{IS_FROM_REFUND_ORDER=true, order_id=O}", () -> openOrderDetailFromRefund(a, "O", true));
        opens("OrderDetailNew{ACTION_OPEN_ORDER_LIST=true, order_id=O}", () -> openOrderDetailWithList(a, "O", true, true));
        opens("PaySucceed{ORDER_PAY_SUCCEED_PARAM_ORDERNO=N, pageType=2}", () -> openPaySucceed(a, "N", 2));
        opens("PaySucceed{EXTRA_FROM_H5=true, ORDER_PAY_SUCCEED_PARAM_ORDERNO=N, pageType=2}", () -> openPaySucceedFromH5(a, "N", 2, true));
        opens("Pay{IS_ORDERLIST_INTO_PAY=0, ORDER_PAY_PARAM_PAGETYPE=1, model_order=OrderBean}", () -> openPayOrder(a, order));
        opens("RefundOrderApplyNew{FROM_PAY_FAIL=true, REFUND_APPLY_TYPE=1, money_id=M}", () -> openRefundApply(a, 1, "M", true, false));
        opens("RefundOrderApplyNew{REFUND_APPLY_TYPE=1, model_order=OrderBean}", () -> openRefundApplyForOrder(a, 1, order));
        opens("RefundOrderApplyNew{EXTRA_REFUND_GOODS_SELECTION=RefundGoodsSelectionBean, REFUND_APPLY_TYPE=0, model_order=OrderBean}", () -> openRefundApplyForGoods(a, new RefundGoodsSelectionBean(), order));
        opens("RefundCancelApply{CANCEL_APPLY_PAGE_TYPE=2, model_order=OrderBean}", () -> openRefundCancelApply(a, 2, order));
        opens("RefundCancelDetatil{money_id=M}", () -> openRefundCancelDetail(a, "M"));
        opens("BrandPrefectureRcy{CURRENT_BRAND_ID=5, CURRENT_BRAND_NAME=R, CURRENT_BRAND_STOREID=3}", () -> openBrandPrefecture(a, 5, 3, "R"));
        opens("OrdersList{EXTRA_ORDER_TAB_ID=2}", () -> openOrdersList(a, 2));
        opens("ProEvalutionList{EXTRA_PRO_ID=8}", () -> openProEvaluationList(a, 8));
        // Fills in isFromPaySuccess, isInvitation and isMyself, in that key order.
        String group = "GroupOnDetailNew{groupOnItemId=G, isFromPaySuccess=%s, isInvitation=%s, isMyself=%s}";
        opens(String.format(group, false, false, true), () -> openGroupOnDetail(a, "G", 1));
        opens(String.format(group, false, true, true), () -> openGroupOnDetailInvitation(a, "G", true));
        // 不是自己的团：不能邀请
        opens(String.format(group, true, false, false), () -> openGroupOnDetailFull(a, "G", true, false, true));
        opens("CodeForScanPay{}", () -> openCodeForScanPay(a));
        opens("ServiceSubscribe{serviceId=S}", () -> openServiceSubscribe(a, "S"));
        opens("ServicePay{OrderId=O, PayMode=W}", () -> openServicePay(a, "O", "W"));
        opens("MineServiceDetail{ServiceOrderDetailId=S}", () -> openMineServiceDetail(a, "S"));
        opens("ServerModelLookMore{serviceModularId=I, serviceModularTitle=T}", () -> openServiceModularLookMore(a, "I", "T"));
        opens("ServiceSubscribeSuccess{OrderId=O}", () -> openServiceSubscribeSuccess(a, "O"));
        opens("ServiceOrderList{}", () -> openServiceOrderList(a));
        opens("ServiceRefundApply{jsonServiceCodeId=C, moneyId=M, orderId=O}", () -> openServiceRefundApply(a, "O", "C", "M"));
        opens("RefundServiceCodeSelect{orderId=O}", () -> openRefundServiceCodeSelect(a, "O"));
        opens("ServiceAfterSale{orderId=O}", () -> openServiceAfterSale(a, "O"));
        opens("RefundServiceDetail{money_id=M}", () -> openRefundServiceDetail(a, "M"));
        opens("LogisticsDetail{key_order_id=O}", () -> openLogisticsDetail(a, "O"));
        // The id array shows through Arrays.toString as [L1, L2].
        opens("MultiLogisticsDetail{key_logistic_ids=[L1, L2], key_order_id=O}", () -> openMultiLogisticsDetail(a, new String[]{"L1", "L2"}, "O"));
        opens("OrderOffLineDetail{store_order=OrderOffLineBean}", () -> openOffLineOrderDetail(a, new OrderOffLineBean()));
        // Arguments fill storeId, storeName, storeNo and isOpenTableManage in that order.
        opens("ScanEat{isOpenTableManage=1, storeId=Z, storeName=N, storeNo=S}", () -> openScanEat(a, "Z", "N", "S", "1"));
        opens("CateringEntrance{}", () -> openCateringEntrance(a));
        opens("PayVipSuccess{orderNo=N}", () -> openPayVipSuccess(a, "N"));
        opens("MyServiceCard{}", () -> openMyServiceCard(a));
        opens("MyOnceCardDetail{CARD_NO=C}", () -> openMyOnceCardDetail(a, "C"));
        opens("CardApplyStore{CARD_ID=C, SERVICE_ID=S, SERVICE_NAME=N}", () -> openCardApplyStore(a, "C", "S", "N"));
        opens("BusinessBargainList{advertisementType=41, excludeBargainId=X}", () -> openBusinessBargainListExcluding(a, "41", "X"));
        opens("BargainDetail{bargainDetailId=B}", () -> openBargainDetail(a, "B"));
        opens("CardContentList{CARD_ID=C}", () -> openCardContentList(a, "C"));
        opens("MyBargainList{}", () -> openMyBargainList(a));
        // The customer JSON shows as its text, so it travels as a String extra; an object extra
        // would show only its class name.
        opens("DynamicSettingPassword{cuastomerResponse={\"customerId\":1}, phone=138, phoneAreaCode=86, verifyCode=V}", () -> openDynamicSettingPassword(a, json, "138", "86", "V"));
        opens("GuiderCode{verifyCode=V}", () -> openGuiderCode(a, "V"));
        opens("Main{}", () -> openMainActivity(a));
        // Arguments 2, "O", "M", "9" give type=2, order_id=O, money_id=M and payment=9.
        opens("PayFail{money_id=M, order_id=O, payment=9, type=2}", () -> openPayFail(a, 2, "O", "M", "9"));
        opens("WriteInviteCode{html5Params=H}", () -> openWriteInviteCode(a, "H"));
        opens("ShopKeeperHome{}", () -> openShopKeeperHome(a));
        opens("DownloadDg{floating_layer_type=2}", () -> openDownloadDg(a, 2));
        opens("InviteGuider{}", () -> openInviteGuider(a));
        opens("GiftProDetail{itemId=8}", () -> openGiftProDetail(a, "8"));
        opens("CityList{curCityName=C}", () -> openCityList(a, "C"));
        opens("IMGoodsSelect{}", () -> openIMGoodsSelect(a));
        opens("IMGoodsSearch{dataType=2}", () -> openIMGoodsSearch(a, 2));
        opens("ServiceApplyStore{SERVICE_ID=S}", () -> openServiceApplyStore(a, "S"));
        opens("VODPlay{liveId=L}", () -> openVodPlay(a, "L"));
        // The trailing true adds no extra of its own.
        opens("NewGuiderTalking{business_name=B, guide_alias=A, guide_id=G, guide_nick=N, store_id=S}", () -> openGuiderTalking(a, "G", "S", "N", "A", "B", true));
        // The card's modularId and modularStyle reach the screen as ModularId and ModularStyle.
        opens("OnceCardMore{ModularId=M, ModularStyle=2}", () -> openOnceCardMore(a, new Gson().fromJson("{modularId:M,modularStyle:2}", OnceCardBean.class)));
        opens("LiveShowPreviewDetail{liveId=L}", () -> openLiveShowPreview(a, "L"));
    }

    @Test
    public void webEntriesOpenTheirPageInTheWebHost() {
        // Every web entry opens the same host screen; only the url in WEB_PAGE_BEAN differs.
        String web = "U1CityWebView{WEB_PAGE_BEAN=%s}";
        // Session values fill the query: tmallShopId=1, storeId=12 and uid=1001, with app=1
        // appended.
        opens(String.format(web, "H5/coupon/getCouponPage?tmallShopId=1&couponId=9&storeId=12&app=1&uid=1001"), () -> openH5CouponPage(a, "1", "9"));
        opens(String.format(web, "H5/djqIntroduce?tmallShopId=1"), () -> openH5DjqIntroduce(a));
        opens(String.format(web, "H5/pay/redeemConfirm?couponId=1&skuId=2&couponDetailId=3&redeemType=4&app=1&uid=1001"), () -> openH5RedeemConfirm(a, "1", "2", "3", 4));
        opens(String.format(web, "H5/pay/scanBuyExplain"), () -> openH5ScanBuyExplain(a));
        // guideId=5 is the session's guider, and the given "3" becomes storeId.
        opens(String.format(web, "H5/paidMember/inviteMember?tmallShopId=1&storeId=3&guideId=5&app=1&uid=1001"), () -> openH5InviteMember(a, "3", true));
        // The null argument and the empty ones all render as empty query values, not as the text
        // null.
        opens("U1CityWebView{WEB_PAGE_BEAN=H5/catering/cateringCustom?tmallShopId=1&storeId=3&tableNo=T&cityPhoneCode=&latitude=&longitude=&buyType=&authToken=K&storeName=N&storeNo=S&isOpenTableManage=1&app=1&uid=1001, isCarteringItemSupportScanBuy=true}",
                () -> openH5ScanBuyPage(a, "3", "N", "S", "1", "T", null, "", "", "", "K", true));
        // Not under the base url, so next() leaves it unchanged; each helper in the loop must open
        // it exactly as given, with no app or uid added.
        String r = "http://m.x/r";
        for (Runnable raw : new Runnable[]{() -> openH5Page(a, r), () -> openServiceH5Page(a, r), () -> openH5Keyed(a, r), () -> openH5Option(a, r),
                () -> openH5Other(a, r), () -> openH5ActivityDetail(a, r),
                () -> openH5ActivityExtra(a, r), () -> openH5ActivityInfo(a, r),
                () -> openH5ActivityList(a, r), () -> openH5ActivityHelp(a, r),
                () -> openH5ActivityRules(a, r), () -> openH5Link(a, "T", r),
                () -> openH5LinkAlt(a, "T", r), () -> openH5LinkOther(a, "T", r),
                () -> openH5Mapped(a, r, "T"), () -> openH5Pair(a, "T", r)}) {
            opens(String.format(web, r), raw);
        }
        // These take no url and open the base url itself with app and uid appended.
        for (Runnable home : new Runnable[]{() -> openH5Refresh(a), () -> openH5More(a), () -> openH5List(a)}) {
            opens(String.format(web, "H5&app=1&uid=1001"), home);
        }
    }

    @Test
    public void linkTargetsDispatchEachTypeToItsScreen() {
        String web = "U1CityWebView{WEB_PAGE_BEAN=%s}";
        // These link types start no screen at all.
        for (int type : new int[]{0, 4, 34, 44}) {
            link("nothing", type, "linkId:7");
        }
        // Type 1 turns linkId into the article id and adds the session store.
        link(String.format(web, "H5/articleDetail?id=77&infoType=0&storeId=12&tmallShopId=1&appOrigin=1&app=1&uid=1001"), 1, "linkId:77");
        // Fields the link lacks become empty extras, except stockType, which is null.
        link("ProDetail{businessType=0, groupActivityId=, itemId=8, itemType=1, pickStoreId=, stockType=null, storeId=12}", 2, "linkId:8");
        // The {memberID} placeholder is replaced by the logged-in customer id 1001.
        link(String.format(web, "http://m.x/p?m=1001"), 3, "url:'http://m.x/p?m={memberID}'");
        link(String.format(web, "H5/announcementDetail?id=12&app=1&uid=1001"), 5, "linkId:12");
        // Type 10 needs no fields: all guide and store values come from the session set up by
        // loginWithStore.
        link("NewGuiderTalking{business_name=小店, guide_alias=明哥, guide_id=5, guide_nick=阿明, store_id=12}", 10, "");
        link("DiscountPromotion{promotionId=7, storeId=12}", 7, "linkId:7");
        link("NewNationalPavilion{CountryId=86, storeId=12}", 8, "linkId:86");
        link("BrandPrefectureRcy{CURRENT_BRAND_ID=5, CURRENT_BRAND_NAME=, CURRENT_BRAND_STOREID=12}", 9, "linkId:5");
        link("GroupOn{advertisementType=11}", 11, "");
        // Type 12 sends only the first level, leaving secondLevelId empty.
        link("NewGoodsCategoryLevel{firstLevelId=3, firstLevelName=T, secondLevelId=}", 12, "linkId:3,title:T");
        // Type 13 reads two comma-separated ids; with only one id, as on the next line, nothing
        // opens.
        link("NewGoodsCategoryLevel{firstLevelId=3, secondLevelId=4, secondLevelName=T}", 13, "linkId:'3,4',title:T");
        link("nothing", 13, "linkId:3");
        link("SignIn{}", 14, "");
        link("NewCoupon{}", 15, "");
        link("IntegralParadise{}", 16, "");
        link("StoreHotNews{EXTRA_HAS_TO_CALL_REFREASH=false}", 17, "");
        link("ProFullCut{fullReduceId=9, storeId=12}", 18, "linkId:9");
        // For type 19 linkId becomes storeId (5), not the session store 12.
        link(String.format(web, "H5/memberPrivilegeExplain?tmallShopId=1&storeId=5&shareAgentId=&guideId=&app=1&uid=1001"), 19, "linkId:5");
        link("NewGoodsCategoryLevel{firstLevelId=3, secondLevelId=4, threeLevelId=5}", 20, "linkId:'3,4,5'");
        link("SpeedinessPrefecture{}", 21, "");
        link("LiveShowList{}", 22, "");
        link("LiveShowRealTime{liveId=3}", 24, "linkId:3");
        // A keyword opens search; an empty keyword opens nothing.
        link("NewProSearch{keyWord=鞋}", 25, "keyWords:鞋");
        link("nothing", 25, "keyWords:''");
        link("NextDayService{}", 26, "");
        link("DiscountPackage{packageId=4}", 27, "linkId:4");
        link("CustomPage{linkValues=v, templateId=6}", 28, "linkId:6,linkValue:v");
        // Opens the wallet while balance payment is still on; a later check turns it off.
        link("MyWallet{}", 29, "");
        link("OffLineActivitiesList{}", 30, "");
        link("OfflineActivityDetail{activityId=7}", 31, "linkId:7");
        link("StoreService{}", 32, "");
        link("StoreServiceDetail{serverId=7}", 33, "linkId:7");
        link("ScanBuy{}", 35, "");
        // Type 36 carries no store, so all four scan-eat extras are empty.
        link("ScanEat{isOpenTableManage=, storeId=, storeName=, storeNo=}", 36, "");
        link(String.format(web, "H5/home?tmallShopId=1&storeId=12&fromType=5&app=1&uid=1001"), 37, "");
        link("ServiceCardArea{}", 38, "");
        link("CardDetail{cardId=7}", 39, "linkId:7");
        link("BusinessBargainList{advertisementType=41, excludeBargainId=}", 41, "");
        link("NYuanOptional{promotionId=7}", 43, "linkId:7");
        // Type 52 puts linkId into both barginId and itemId.
        link("BarginProDetail{RegionCode=, StockType=, barginId=7, itemId=7}", 52, "linkId:7");
        link(String.format(web, "H5/shoppingGuideRecruit?tmallShopId=1&storeId=12&guideRecruitInviteId=&app=1&uid=1001"), 54, "");
        link("ShortVideoList{}", 56, "");
        link(String.format(web, "H5&app=1&uid=1001"), 60, "");

        // 当面付：二维码弹窗，确认后打开付款码页
        link("nothing", 23, "");
        // Confirms the QR dialog that type 23 raised instead of starting a screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the work queued by the click before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CodeForScanPay{}", next(a));
        // 商家关闭余额支付：只提示
        AppSettings.saveBusinessConfig("{balancePayStatus:0}");
        link("nothing", 29, "");
        assertEquals("商家已关闭余额支付", ShadowToast.getTextOfLatestToast());
        // 不认识的类型：提示升级
        link("nothing", 99, "");
        // The message is compared with the string resource, not a literal.
        assertEquals(a.getString(app.torvelin.R.string.common_update_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void liveScreenReplacesTheOneAlreadyOpen() {
        // Already open before the helper runs; opening a live screen must finish it.
        Activity live = Robolectric.buildActivity(LiveShowRealTimeActivity.class).setup().get();
        opens("LiveShowRealTime{liveId=L}", () -> openLiveShowRealTime(a, "L"));
        assertTrue(live.isFinishing());
    }

    @Test
    public void badgeShowsTheCountUpTo99Plus() {
        TextView badge = new TextView(a);
        a.setContentView(badge);
        String[] shown = new String[3];
        // 42 shows as is, 150 is capped to "99+", and 0 hides the badge.
        String[] counts = {"42", "150", "0"};
        for (int i = 0; i < counts.length; i++) {
            setBadgeText(badge, counts[i]);
            // Runs any update the setter posted before visibility and text are read.
            shadowOf(Looper.getMainLooper()).idle();
            shown[i] = badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "hidden";
        }
        assertEquals("[42, 99+, hidden]", Arrays.toString(shown));
    }

    @Test
    public void groupBuyShareBuildsTheShortLinkAndShowsThePanel() {
        List<Platform> chosen = new ArrayList<>();
        // Returns the short link and shows the share panel; the listener records each platform
        // picked.
        String shortUrl = shareGroupBuyWithPlatforms(a, "9", "拼团标题", "img", "3", "主题", "", "内容", "", "",
                (state, platform) -> chosen.add(platform));
        JsonObject links = rule.server.data().getAsJsonObject("shortUrls");
        // Takes the first stored code; the checks below tie it to this share's link.
        String code = links.keySet().iterator().next();
        // The short link is the server url the rule set, then "s/" and the code.
        assertEquals(AppSession.serverUrl + "s/" + code, shortUrl);
        // The long link carries the group detail id 9 and store 3 from the arguments, with
        // tmallShopId 1 and uid 1001 from the session.
        assertEquals(AppSession.getBaseUrl() + "/easyPromotionGroupDetail?tmallShopId=1&groupBuyingSponDetailId=9&storeId=3&uid=1001",
                links.get(code).getAsString());
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拼团标题", shadowOf(panel).getTitle().toString());
        assertEquals("[微信, 朋友圈, QQ, QQ空间, 微博, 海报]", Arrays.toString(shadowOf(panel).getItems()));
        // Item 1, the second entry, reaches the listener as Platform.WEIXIN_CIRCLE.
        shadowOf(panel).clickOnItem(1);
        assertEquals(Arrays.asList(Platform.WEIXIN_CIRCLE), chosen);

        // 带小程序卡片时平台少一些；同一链接换到同一短链
        shareGroupBuy(a, "9", "拼团标题", "img", "3", "主题", "内容", "描述", "滚动描述");
        assertEquals(1, links.size());
        assertEquals("[微信, 朋友圈, 海报]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }
}
