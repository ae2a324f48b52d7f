/*
 * Turns a target page and its ids into an Android Intent and starts it, or hands the page to a new
 * WebPageNavigator for web content. Many methods copy arguments into extras under fixed keys and
 * call startActivity directly. The product-detail and refund paths go through BaseActivity.launch
 * when the context is one. Some methods add FLAG_ACTIVITY_NEW_TASK for non-Activity contexts; the
 * rest add no flag and expect an Activity. openLinkTarget maps numeric link types from ads,
 * posters and icons onto these methods, and several helpers read the login state in AppSession and
 * settings in AppSettings, so that state must be filled in first.
 */
package app.torvelin.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customizedView.OnceCardBean;
import app.torvelin.model.javabean.order.OrderBean;
import app.torvelin.model.javabean.order.OrderOffLineBean;
import app.torvelin.model.javabean.order.RefundGoodsSelectionBean;
import app.torvelin.model.javabean.productDetail.CloseProductDetailEvent;
import app.torvelin.model.javabean.shopcart.CityDeliveryBean;
import app.torvelin.model.webpage.ShareUrlBuilder;
import app.torvelin.presenter.H5.WebPageNavigator;
import app.torvelin.utils.AppSettings;
import app.torvelin.utils.share.ShareDispatcher;
import app.torvelin.view.CommonUpdateDialog;
import app.torvelin.view.MainActivity;
import app.torvelin.view.QrCodeDialogManager;
import app.torvelin.view.bargain.BargainDetailActivity;
import app.torvelin.view.bargain.BusinessBargainListActivity;
import app.torvelin.view.bargain.product.BarginProDetailActivity;
import app.torvelin.view.bargain.productlist.MyBargainListActivity;
import app.torvelin.view.coupon.NewCouponActivity;
import app.torvelin.view.customer.MyWalletActivity;
import app.torvelin.view.customer.addressmanage.citychoose.CityListActivity;
import app.torvelin.view.customer.scanbuy.ScanBuyActivity;
import app.torvelin.view.customer.scanbuy.ScanEatActivity;
import app.torvelin.view.discountpackage.DiscountPackageActivity;
import app.torvelin.view.distribution.downloaddgapp.DownloadDgActivity;
import app.torvelin.view.distribution.invitecode.WriteInviteCodeActivity;
import app.torvelin.view.distribution.inviteguider.InviteGuiderActivity;
import app.torvelin.view.distribution.shopkeeperhome.ShopKeeperHomeActivity;
import app.torvelin.view.evaluate.ProEvalutionListActivity;
import app.torvelin.view.group.GroupOnActivity;
import app.torvelin.view.group.deatil.GroupOnDetailNewActivity;
import app.torvelin.view.guiderTalking.DynamicDetailActivity;
import app.torvelin.view.guiderTalking.NewGuiderTalkingActivity;
import app.torvelin.view.homepage.CateringEntranceActivity;
import app.torvelin.view.homepage.NYuanOptionalActivity;
import app.torvelin.view.homepage.ProFullCutActivity;
import app.torvelin.view.homepage.custompage.CustomPageActivity;
import app.torvelin.view.homepage.storehotnews.StoreHotNewsActivity;
import app.torvelin.view.im.IMGoodsSearchActivity;
import app.torvelin.view.im.IMGoodsSelectActivity;
import app.torvelin.view.integral.IntegralParadiseActivity;
import app.torvelin.view.integral.SignInActivity;
import app.torvelin.view.liveShow.LiveShowListActivity;
import app.torvelin.view.liveShow.LiveShowPresenter;
import app.torvelin.view.liveShow.LiveShowPreviewDetailActivity;
import app.torvelin.view.liveShow.realtime.LiveShowRealTimeActivity;
import app.torvelin.view.liveShow.vod.VODPlayActivity;
import app.torvelin.view.login.DynamicSettingPasswordActivity;
import app.torvelin.view.login.GuiderCodeActivity;
import app.torvelin.view.offlineActivities.OffLineActivitiesListActivity;
import app.torvelin.view.offlineActivities.OfflineActivityDetailActivity;
import app.torvelin.view.order.offlineOrder.OrderOffLineDetailActivity;
import app.torvelin.view.order.orderDetail.OrderDetailNewActivity;
import app.torvelin.view.order.orderExpress.LogisticsDetailActivity;
import app.torvelin.view.order.orderExpress.MultiLogisticsDetailActivity;
import app.torvelin.view.order.orderList.OrdersListActivity;
import app.torvelin.view.order.refundAction.RefundCancelApplyActivity;
import app.torvelin.view.order.refundAction.apply.RefundOrderApplyNewActivity;
import app.torvelin.view.order.refundOrder.RefundCancelDetatilActivity;
import app.torvelin.view.order.refundOrder.RefundOrderDetailActivity;
import app.torvelin.view.pay.PayFailActivity;
import app.torvelin.view.pay.PayVipSuccessActivity;
import app.torvelin.view.pay.common.PayActivity;
import app.torvelin.view.pay.paysuccess.PaySucceedActivity;
import app.torvelin.view.pay.scanPay.CodeForScanPayActivity;
import app.torvelin.view.pay.servicePay.ServicePayActivity;
import app.torvelin.view.product.productArea.brand.BrandPrefectureRcyActivity;
import app.torvelin.view.product.productArea.nextDayService.NextDayServiceActivity;
import app.torvelin.view.product.productArea.speediness.SpeedinessPrefectureActivity;
import app.torvelin.view.product.productList.NewNationalPavilionActivity;
import app.torvelin.view.product.productList.OnceCardMoreActivity;
import app.torvelin.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.torvelin.view.product.productSearch.NewProSearchActivity;
import app.torvelin.view.product.productSearch.TakeAwayGoodsSearchActivity;
import app.torvelin.view.productDetail.GiftProDetailActivity;
import app.torvelin.view.productDetail.ProDetailActivity;
import app.torvelin.view.productList.ScanDefaultActivity;
import app.torvelin.view.promotion.DiscountPromotionActivity;
import app.torvelin.view.shopcart.ShopCartActivity;
import app.torvelin.view.shortvideo.ShortVideoListActivity;
import app.torvelin.view.storeService.MineServiceDetailActivity;
import app.torvelin.view.storeService.ServerModelLookMoreActivity;
import app.torvelin.view.storeService.ServiceApplyStoreActivity;
import app.torvelin.view.storeService.ServiceSubscribeSuccessActivity;
import app.torvelin.view.storeService.StoreServiceActivity;
import app.torvelin.view.storeService.StoreServiceDetailActivity;
import app.torvelin.view.storeService.cardarea.CardContentListActivity;
import app.torvelin.view.storeService.cardarea.CardDetailActivity;
import app.torvelin.view.storeService.cardarea.ServiceCardAreaActivity;
import app.torvelin.view.storeService.mycard.MyServiceCardActivity;
import app.torvelin.view.storeService.mycard.myoncecard.CardApplyStoreActivity;
import app.torvelin.view.storeService.mycard.myoncecard.MyOnceCardDetailActivity;
import app.torvelin.view.storeService.order.RefundServiceDetailActivity;
import app.torvelin.view.storeService.order.ServiceAfterSaleActivity;
import app.torvelin.view.storeService.order.ServiceOrderListActivity;
import app.torvelin.view.storeService.refund.RefundServiceCodeSelectActivity;
import app.torvelin.view.storeService.refund.ServiceRefundApplyActivity;
import app.torvelin.view.storeService.subscribe.ServiceSubscribeActivity;
import app.torvelin.view.widgets.LoadingDialogManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.u1city.androidframe.base.activity.BaseActivity;
import com.u1city.androidframe.common.javabean.BaseModel;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.bean.MiniProgramInfo;
import moncity.umengcenter.share.bean.PosterInfo;
import moncity.umengcenter.share.panel.SharePanelParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 统一页面跳转，尽量由本页面统一跳转
 */
public final class ActivityNavigator {
    /**
     * bundle params
     */
    public static final String PARAMS = "params";

    public static final String UI_HELPER = "UIHelper";


    /**
     * Extra keys shared with the receiving pages. A page reads its arguments under these exact
     * strings, so changing a value changes the contract with the pages that read it, not just this
     * class.
     */
    public static final String ITEM_ID = "itemId";
    public static final String STORE_ID = "storeId";
    public static final String ITEM_TYPE = "itemType";
    public static final String STOCK_TYPE = "stockType";
    public static final String LIVE_ID = "liveId";
    public static final String LIVE_TYPE = "liveType";
    public static final String PACKAGE_ID = "packageId";
    public static final String BUSINESS_TYPE = "businessType";
    public static final String GROUP_ACTIVITY_ID = "groupActivityId"; //拼团活动id
    public static final String PICK_STORE_ID = "pickStoreId";

    /**
     * The class holds only static members and is never instantiated.
     */
    private ActivityNavigator() {
    }

    /**
     * 打开商品详情页
     */
    public static void openProductDetailSimple(Context context, String itemId) {

        // Starts an overload chain that fills one default per level. The current store id from
        // AppSettings is turned into text by concatenation, WithStore adds a null stockType,
        // WithStock adds businessType "0", WithBusiness adds an empty groupActivityId and
        // WithGroup adds an empty pickStoreId. Example: item "88" in store 5 ends as itemId "88",
        // storeId "5", stockType null, businessType "0", groupActivityId "", pickStoreId "".
        openProductDetailWithStore(context, itemId, AppSettings.getStoreId(context) + "");
    }

    /**
     * 打开商品详情页
     */
    public static void openProductDetailWithStore(Context context, String itemId, String storeId) {
        // The null stock type is stored in the bundle as null, so the detail page gets null for
        // STOCK_TYPE rather than an empty string.
        openProductDetailWithStock(context, itemId, storeId, null);
    }

    /**
     * 打开商品详情
     *
     * @param itemId    商品id
     * @param storeId   店铺id
     * @param stockType 库存类型，如果传null，则为普通商品
     */
    public static void openProductDetailWithStock(Context context, String itemId, String storeId, String stockType) {
        // Business type defaults to the text "0" here, not to null.
        openProductDetailWithBusiness(context, itemId, storeId, stockType, "0");
    }

    /**
     * 打开商品详情
     *
     * @param itemId       商品id
     * @param storeId      店铺id
     * @param stockType    库存类型，如果传null，则为普通商品
     * @param businessType 业务类型，如果传null，则为普通商品
     */
    public static void openProductDetailWithBusiness(Context context, String itemId, String storeId,
                                                     String stockType, String businessType) {
        openProductDetailWithGroup(context, itemId, storeId, stockType, businessType, "");
    }

    /**
     * 打开商品详情
     *
     * @param itemId          商品id
     * @param storeId         店铺id
     * @param stockType       库存类型，如果传null，则为普通商品
     * @param businessType    业务类型，如果传null，则为普通商品
     * @param groupActivityId 拼团id
     */
    public static void openProductDetailWithGroup(Context context, String itemId, String storeId,
                                                  String stockType, String businessType, String groupActivityId) {
        openProductDetail(context, itemId, storeId, stockType, businessType, groupActivityId, "");
    }

    /**
     * 打开商品详情
     *
     * @param itemId          商品id
     * @param storeId         店铺id
     * @param stockType       库存类型，如果传null，则为普通商品
     * @param businessType    业务类型，如果传null，则为普通商品
     * @param groupActivityId 拼团id
     */
    public static void openProductDetail(Context context, String itemId, String storeId,
                                         String stockType, String businessType, String groupActivityId, String pickStoreId) {

        // openProductDetail, openLiveProductDetail, openProductDetailForCityDelivery and
        // openProductDetailForRegion all target ProDetailActivity with ITEM_TYPE "1". They differ
        // only in which other keys they fill.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(ITEM_ID, itemId);
        bundle.putString(ITEM_TYPE, "1");
        bundle.putString(STORE_ID, storeId);
        bundle.putString(STOCK_TYPE, stockType);
        bundle.putString(BUSINESS_TYPE, businessType);
        bundle.putString(GROUP_ACTIVITY_ID, groupActivityId);
        bundle.putString(PICK_STORE_ID, pickStoreId);

        intent.putExtras(bundle);

        // A BaseActivity starts the page through its own launch method with false as the second
        // argument, the same value openRefundApply passes when no result is wanted. Any other
        // context, including a plain Activity that is not a BaseActivity, takes the else branch
        // and gets FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from a
        // non-Activity context such as the Application.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.launch(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Opens a product seen in a live broadcast. LIVE_ID and LIVE_TYPE replace the stock, business,
     * group and pickup keys that openProductDetail writes.
     */
    public static void openLiveProductDetail(Context context, String liveId, String liveType, String itemId, String storeId) {

        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(ITEM_ID, itemId);
        bundle.putString(ITEM_TYPE, "1");
        bundle.putString(STORE_ID, storeId);
        bundle.putString(LIVE_ID, liveId);
        bundle.putString(LIVE_TYPE, liveType);

        intent.putExtras(bundle);

        // The event is posted before the launch below. The new page is created only after this
        // method returns, so the post cannot reach the page being opened.
        EventBus.getDefault().post(new CloseProductDetailEvent()); // 关闭之前的ProDetailActivity

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.launch(intent, false);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 打开城市配送详情页
     *
     * @param pickupPointId 自提点ID
     */
    public static void openProductDetailForCityDelivery(Context context, String itemId,@Nullable final  String pickupPointId, String stockType, CityDeliveryBean cityDeliveryBean) {

        // No STORE_ID is written for city delivery. The pickup point goes under PICK_STORE_ID and
        // may be null. The CityDeliveryBean is stored as a Serializable under "CityDelivery", so
        // its class has to stay Serializable for putSerializable to compile.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(ITEM_ID, itemId);
        bundle.putString(ITEM_TYPE, "1");
        bundle.putString(PICK_STORE_ID, pickupPointId);
        bundle.putString(STOCK_TYPE, stockType);
        bundle.putSerializable("CityDelivery", cityDeliveryBean);

        intent.putExtras(bundle);

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.launch(intent, false);
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * Opens one offline event under the "activityId" extra. openLinkTarget type 31 reaches it with
     * the link id turned into text. The launch rules match openProductDetail.
     */
    public static void openOfflineActivityDetail(Context context, @NonNull String activityId) {

        Intent intent = new Intent();
        intent.setClass(context, OfflineActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.launch(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Regional variant. It adds a "RegionCode" extra, the same key name openBargainProDetail
     * writes for its own page.
     */
    public static void openProductDetailForRegion(Context context, String itemId, String storeId, String stockType, String regionCode) {

        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(ITEM_ID, itemId);
        bundle.putString(ITEM_TYPE, "1");
        bundle.putString(STORE_ID, storeId);
        bundle.putString(STOCK_TYPE, stockType);
        bundle.putString("RegionCode", regionCode);

        intent.putExtras(bundle);

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.launch(intent, false);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 打开购物车
     */
    public static void openShopCartDefault(Activity activity) {
        // The business id comes from the logged-in user in AppSession and the store from
        // AppSettings, so AppSession.userInfo must be set before this is called.
        openShopCart(activity, AppSession.userInfo.getBusinessId(), AppSettings.getStoreId(activity) + "");
    }

    /**
     * Both ids are passed as given. No task flag is added, so the context is expected to be an
     * Activity.
     */
    public static void openShopCart(Context context, String businessId, String storeId) {
        Intent intent = new Intent();
        intent.setClass(context, ShopCartActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    public static void openShopCartWithOptions(
            Activity activity,
            Boolean isDefaultAddress,
            Boolean isFromFastSendPage,
            int sortType,
            @Nullable String quicklyDeliveryStoreId) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopCartActivity.class);
        intent.putExtra("businessId", AppSession.userInfo.getBusinessId());
        // storeId is stored with whatever type getStoreId returns, without the conversion to
        // String that openShopCartDefault applies before calling openShopCart.
        intent.putExtra("storeId", AppSettings.getStoreId(activity));
        // The two flags are boxed Booleans. Java therefore resolves these calls to
        // putExtra(String, Serializable) without unboxing, and a null argument is stored as null
        // instead of throwing.
        intent.putExtra("isDefaultAddress", isDefaultAddress);
        intent.putExtra("isFromFastSendPage", isFromFastSendPage);
        intent.putExtra("sortType", sortType);
        intent.putExtra("quicklyDeliveryStoreId", quicklyDeliveryStoreId);
        activity.startActivity(intent);
    }

    /**
     * 打开动态详情
     *
     * @param dynamicId 动态ID
     * @param isComment 是否显示评论
     */
    public static void openDynamicDetail(Activity activity, String dynamicId, int isComment) {
        // Started for a result with request code 1, so the caller's onActivityResult sees
        // requestCode 1 when this page finishes. isComment travels as an int, not a boolean.
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("isComment", isComment);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 打开链接
     *
     * @param model 可以是广告位、海报Item、图标Item对象
     */
    public static void openLinkTarget(Context context, BaseModel model) {
        // Dispatches on the model's numeric link type. Types 0, 4, 34 and 44 have cases that do
        // nothing. A type with no case falls to default and shows the update dialog: negative
        // values, 45 to 51, 53, 55, 57 to 59, and anything above 60. That dialog casts context to
        // Activity.
        int type = model.getType();
        switch (type) {
            // 0内部链接
            case 0:
                break;
            // 1H5
            case 1:
                // Type 1 passes the link id as an article id with info type "0", not as a URL.
                ActivityNavigator.openH5WithParams(context, model.getLinkId() + "", "0");
                break;
            // 2商品详情
            case 2:
                // Type 2 uses the simplest product overload, so the current AppSettings store and
                // every default of that chain apply.
                openProductDetailSimple(context, String.valueOf(model.getLinkId()));
                break;
            // 3H5
            case 3:
                // 替换{memberID}为会员ID
                String url = model.getUrl();
                // String.replace substitutes every occurrence. For example, "/page?id={memberID}"
                // with customer 42 becomes "/page?id=42". A null or empty URL skips the check and
                // is passed on unchanged with an empty title.
                if (!StringUtils.isEmpty(url) && url.contains("{memberID}")) {
                    url = url.replace("{memberID}", AppSession.getCustomerId() + "");
                }
                new WebPageNavigator(context).openTitledPage("", url);
                break;
            // 4 备用，请勿使用
            case 4:
                break;
            // 5应用商店链接
            case 5:
                // Type 5 treats the link id itself as the URL text and opens it through the
                // announcement-detail route, as openH5Url does.
                openH5Url(context, model.getLinkId() + "");
                break;
            // 6我的导购
            case 6:
                // Types 6 and 10 make the same call. The guider chat gets the guider, store, nick,
                // alias and business name from the logged-in user, and isDoLogin false, so no task
                // flag is set.
                openGuiderTalking(context, "" + AppSession.userInfo.getGuiderId(),
                        AppSession.userInfo.getStoreId(), AppSession.userInfo.getGuiderNick(), AppSession.userInfo.getGuiderAlias(),
                        AppSession.userInfo.getBusinessName(), false);
                break;
            // 7满减
            case 7:
                // The store for type 7 comes from the user's session store id, not from
                // AppSettings as in type 8.
                openDiscountPromotion(context, model.getLinkId() + "", AppSession.userInfo.getStoreId());
                break;
            // 8国家馆
            case 8:
                // Type 8 builds its intent inline. Both extras are text: the store id from
                // AppSettings and the country id from the link id.
                Intent intent = new Intent(context, NewNationalPavilionActivity.class);
                intent.putExtra(STORE_ID, String.valueOf(AppSettings.getStoreId(context)));
                intent.putExtra("CountryId", String.valueOf(model.getLinkId()));
                context.startActivity(intent);
                break;
            // 9品牌馆
            case 9:
                // The session store id goes through Integer.parseInt because openBrandPrefecture
                // takes an int. A non-numeric or null id throws NumberFormatException here. The
                // remark name is left empty.
                ActivityNavigator.openBrandPrefecture(context, model.getLinkId(),
                        Integer.parseInt(AppSession.userInfo.getStoreId()),
                        "");
                break;
            // 10亲加导购
            case 10:
                openGuiderTalking(context, "" + AppSession.userInfo.getGuiderId(),
                        AppSession.userInfo.getStoreId(), AppSession.userInfo.getGuiderNick(), AppSession.userInfo.getGuiderAlias(),
                        AppSession.userInfo.getBusinessName(), false);
                break;
            // 11 拼团
            case 11:
                openGroupOnList(context, "11");
                break;
            // 12 一级类目
            case 12:
                Intent firstIntent = new Intent(context, NewGoodsCategoryLevelActivity.class);
                // Type 12 carries the raw link id text as the first level, an empty second level,
                // and the model title as the first-level name.
                firstIntent.putExtra("firstLevelId", model.getLinkIdString());
                firstIntent.putExtra("secondLevelId", "");
                firstIntent.putExtra("firstLevelName", model.getTitle());
                context.startActivity(firstIntent);
                break;
            // 13 二级类目
            case 13:
                Intent secondIntent = new Intent(context, NewGoodsCategoryLevelActivity.class);
                String linkIds = model.getLinkIdString();
                // Type 13 needs exactly two comma-separated ids. "12,34" opens with first 12 and
                // second 34. "12" and "1,2,3" open nothing and the switch just breaks. Because
                // split drops trailing empty strings, "12," yields one element and is also
                // ignored.
                if (linkIds.contains(",")) {
                    String[] linkIdsArray = linkIds.split(",");
                    if (linkIdsArray != null && linkIdsArray.length == 2) {
                        secondIntent.putExtra("firstLevelId", linkIdsArray[0]);
                        secondIntent.putExtra("secondLevelId", linkIdsArray[1]);
                        secondIntent.putExtra("secondLevelName", model.getTitle());
                        context.startActivity(secondIntent);
                    }
                }
                break;
            // 14 签到有礼
            case 14:
                Intent signInIntent = new Intent(context, SignInActivity.class);
                // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, so the sign-in
                // page can start from any kind of context.
                signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(signInIntent);
                break;
            // 15领券中心
            case 15:
                context.startActivity(new Intent(context, NewCouponActivity.class));
                break;
            // 16积分乐园
            case 16:
                context.startActivity(new Intent(context, IntegralParadiseActivity.class));
                break;
            // 17店铺资讯
            case 17:
                Intent storeNewsIntent = new Intent(context, StoreHotNewsActivity.class);
                // The store news page receives false under EXTRA_HAS_TO_CALL_REFREASH when opened
                // from a link.
                storeNewsIntent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
                context.startActivity(storeNewsIntent);
                break;
            // 18单品满减
            case 18:
                ActivityNavigator.openProFullCut(context, model.getLinkId() + "");
                break;
            // 19会员中心
            case 19:
                openH5MemberPage(context, AppSession.userInfo.getBusinessId(), String.valueOf(model.getLinkId()));
                break;
            // 20 三级类目
            case 20:
                Intent threeCategoryIntent = new Intent(context, NewGoodsCategoryLevelActivity.class);
                String threeLinkIds = model.getLinkIdString();
                // Type 20 is the three-level form of type 13. "1,2,3" opens with all three ids,
                // and any other count opens nothing. Unlike type 13, no level name is passed.
                if (threeLinkIds.contains(",")) {
                    String[] threeLinkIdsArray = threeLinkIds.split(",");
                    if (threeLinkIdsArray != null && threeLinkIdsArray.length == 3) {
                        threeCategoryIntent.putExtra("firstLevelId", threeLinkIdsArray[0]);
                        threeCategoryIntent.putExtra("secondLevelId", threeLinkIdsArray[1]);
                        threeCategoryIntent.putExtra("threeLevelId", threeLinkIdsArray[2]);
                        context.startActivity(threeCategoryIntent);
                    }
                }
                break;
            // 21 速减专区
            case 21:
                openSpeedinessPrefecture(context);
                break;
            // 22 直播列表
            case 22:
                context.startActivity(new Intent(context, LiveShowListActivity.class));
                break;
            // 23 当面付
            case 23:
                // When AppSettings reports face pay as restricted, only the loading dialog is
                // shown and no page opens. Otherwise the QR dialog gets the face-pay info and a
                // callback that opens the scan-pay code page.
                if (AppSettings.isFacePayRestricted()) {
                    LoadingDialogManager.getInstance().show(context);
                } else {
                    QrCodeDialogManager.getInstance().show(context, AppSettings.getFacePayInfo(context), () -> openCodeForScanPay(context));
                }
                break;
            // 24 查看某个直播
            case 24:
                // Type 24 enters the broadcast through a new LiveShowPresenter, passing the id as
                // text and true as the second argument.
                int linkId = model.getLinkId();
                LiveShowPresenter lsp = new LiveShowPresenter(context);
                lsp.enterLive("" + linkId, true);
                break;
            // 25 商品搜索
            case 25:
                String keyWords = model.getKeyWords();
                // The only case that returns instead of breaking. Since nothing follows the
                // switch, the effect is the same: null or empty keywords open nothing.
                if (StringUtils.isEmpty(keyWords)) {
                    return;
                }
                openProductSearch(context, keyWords);
                break;
            //26 次日达专区
            case 26:
                openNextDayService(context);
                break;
            //27 超值券包 （VIP专享券包）
            case 27:
                // Type 27 passes the int link id, which openDiscountPackage stores as a text
                // package id.
                openDiscountPackage(context, model.getLinkId());
                break;
            //28 自定义页面
            case 28:
                // Type 28 forwards the template id and the raw link value text unchanged.
                openCustomPage(context, String.valueOf(model.getLinkId()), model.getLinkValue());
                break;
            // 29 余额支付
            case 29:
                // The wallet opens only when the balance pay status equals exactly 1. Any other
                // value shows a toast instead.
                if (AppSettings.getBalancePayStatus(context) == 1) {
                    context.startActivity(new Intent(context, MyWalletActivity.class));
                } else {
                    ToastUtil.show(context, "商家已关闭余额支付");
                }
                break;
            // 30 线下活动列表
            case 30:
                openOffLineActivitiesList(context);
                break;
            // 31 线下活动详情
            case 31:
                openOfflineActivityDetail(context, String.valueOf(model.getLinkId()));
                break;
            // 32 售后（服务列表）
            case 32:
                openStoreService(context);
                break;
            // 33 服务详情
            case 33:
                openStoreServiceDetail(context, String.valueOf(model.getLinkId()));
                break;
            // 34 备用，请勿使用
            case 34:
                break;
            // 35 扫码购（个性版）
            case 35:
                openScanBuy(context);
                break;
            // 36 扫码点菜（个性版）
            case 36:
                openScanEatDefault(context);
                break;
            case 37:
                // Type 37 opens the store web page for the session's store id, or for an empty id
                // when no user is set.
                openH5StoreId(context);
                break;
            //38 服务卡区
            case 38:
                openServiceCardArea(context);
                break;
            // 39 服务卡详情
            case 39:
                openCardDetail(context, String.valueOf(model.getLinkId()));
                break;
            case 40:
                openGroupOnList(context,"40");
                break;
            case 41:
            case 42:
                // Types 41 and 42 share one branch and pass the type itself, "41" or "42", as the
                // business type.
                openBusinessBargainList(context, String.valueOf(type));
                break;
            case 43:
                openNYuanOptional(context, String.valueOf(model.getLinkId()));
                break;
            // 44 备用，请勿使用
            case 44:
                break;
            case 52:
                openBargainProDetail(context, Integer.toString(model.getLinkId()), String.valueOf(model.getLinkId()), "", "");
                break;
            case 54:
                openH5Default(context);
                break;
            case 56:
                openShortVideoList(context);
                break;
            case 60:
                openH5Home2(context);
                break;
            default:
                showCommonUpdateDialog(context);
                break;
        }
    }




    public static void openOffLineActivitiesList(Context context) {

        context.startActivity(new Intent(context, OffLineActivitiesListActivity.class));
    }

    public static void openNextDayService(Context context) {

        Intent intent = new Intent(context, NextDayServiceActivity.class);
        // This check is on Activity, not BaseActivity. Any Activity starts the page in its current
        // task, and only non-Activity contexts get FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openDiscountPackageByItem(Context context, int itemId) {
        Intent intent = new Intent(context, DiscountPackageActivity.class);
        // Opens the same page as openDiscountPackage but keyed by ITEM_ID instead of PACKAGE_ID;
        // the int becomes text, so 7 is stored as "7". No task flag is added here.
        intent.putExtra(ITEM_ID, itemId + "");
        context.startActivity(intent);
    }

    public static void openDiscountPackage(Context context, int packageId) {
        Intent intent = new Intent(context, DiscountPackageActivity.class);
        intent.putExtra(PACKAGE_ID, packageId + "");
        // This check is on BaseActivity, so a plain Activity that is not a BaseActivity also gets
        // FLAG_ACTIVITY_NEW_TASK. openNextDayService checks Activity instead.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSpeedinessPrefecture(Context context) {

        Intent intent = new Intent(context, SpeedinessPrefectureActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    public static void openCustomPage(Context context, String templateId, String linkValues) {
        Intent intent = new Intent(context, CustomPageActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("linkValues", linkValues);
        // Same BaseActivity rule as openDiscountPackage. The template id and link values are
        // passed as received from type 28.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openProductSearch(Context context, String keyWord) {
        Intent intent ;
        // Business type 4 switches to the takeaway search page. Any other value uses the general
        // search. Both pages get the keyword under the same "keyWord" extra.
        if (AppSettings.getBusinessType() !=4){
            intent = new Intent(context, NewProSearchActivity.class);
        }else {
            intent = new Intent(context, TakeAwayGoodsSearchActivity.class);
        }

        intent.putExtra("keyWord", keyWord);
        context.startActivity(intent);
    }


    public static void openH5MemberPage(Context context, String businessId, String storeId) {
        // Each web helper in this class creates a new WebPageNavigator bound to the given context
        // and makes a single call on it. Nothing is kept between calls here.
        new WebPageNavigator(context).openMemberPage(businessId,storeId);
    }

    public static void openH5CouponPage(Context context, String businessId, String couponId) {
        new WebPageNavigator(context).openCouponPage(businessId, couponId);
    }

    public static void openH5Page(Context context, String url) {
        new WebPageNavigator(context).openPage(url);
    }

    public static void openH5DjqIntroduce(Context context) {
        new WebPageNavigator(context).openDjqIntroduce();
    }

    public static void openProFullCut(Context context, String fullReduceId) {
        Intent intent = new Intent(context, ProFullCutActivity.class);
        // The store id always comes from AppSettings, not from the caller, so type 18 links open
        // for the current store.
        intent.putExtra(STORE_ID, String.valueOf(AppSettings.getStoreId(context)));
        intent.putExtra("fullReduceId", fullReduceId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openH5WithParams(Context context, String articleId, String infoType) {
        new WebPageNavigator(context).openWithParams(articleId, infoType);
    }

    public static void openH5Url(Context context, String url) {
        // Uses the announcement-detail route, which type 5 links also reach through this method.
        new WebPageNavigator(context).openAnnouncementDetail(url);
    }

    public static void openH5ActivityDetail(Activity activity, String param) {
        new WebPageNavigator(activity).openActivityDetail(param);
    }

    public static void openH5ActivityPage(Activity activity, String param) {
        // Calls openBargainPayCheck on the navigator, whatever the helper's name suggests.
        new WebPageNavigator(activity).openBargainPayCheck(param);
    }

    public static void openH5ActivityInfo(Activity activity, String param) {
        new WebPageNavigator(activity).openActivityInfo(param);
    }

    public static void openH5ActivityList(Activity activity, String param) {
        new WebPageNavigator(activity).openActivityList(param);
    }

    public static void openH5ActivityExtra(Activity activity, String param) {
        // Makes the same navigator call as openH5ActivityDetail with the same parameter.
        new WebPageNavigator(activity).openActivityDetail(param);
    }

    public static void openH5ActivityHelp(Activity activity, String param) {
        new WebPageNavigator(activity).openActivityHelp(param);
    }

    public static void openH5ActivityRules(Activity activity, String param) {
        new WebPageNavigator(activity).openActivityRules(param);
    }

    // 注意：两个参数以相反顺序传入
    public static void openH5Link(Context context, String title, String url) {
        // WebPageNavigator takes the url first and the title second.
        new WebPageNavigator(context).openLink(url, title);
    }

    public static void openH5LinkAlt(Context context, String title, String url) {
        // Same reversed order as openH5Link: url first, then title.
        new WebPageNavigator(context).openLinkAlt(url, title);
    }

    public static void openH5LinkOther(Context context, String title, String url) {
        // Same reversed order as openH5Link: url first, then title.
        new WebPageNavigator(context).openLinkOther(url, title);
    }


    public static void openH5RedeemConfirm(Context context, String couponId, String skuId, String couponDetailId, int redeemType) {
        // All four values are forwarded unchanged, and redeemType stays an int.
        new WebPageNavigator(context).openRedeemConfirm(couponId, skuId, couponDetailId, redeemType);
    }

    public static void openPayPageFromActivity(Activity activity, OrderBean model) {

        // Sends the order without the ORDER_PAY_PARAM_PAGETYPE and IS_ORDERLIST_INTO_PAY extras
        // that openPayOrder writes, so the pay page gets whatever it reads for missing keys.
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("model_order", model);
        activity.startActivity(intent);
    }

    public static void openRefundOrderDetailById(Context context, String moneyId) {

        Intent intent = new Intent();
        // Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK. Setting the flag before the
        // extras and the class has no effect on the result.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("money_id", moneyId);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openRefundOrderDetailList(Context context, String moneyId, boolean isOpenRefundList) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("money_id", moneyId);
        // Same as openRefundOrderDetailById, plus the OPEN_REFUND_LIST boolean.
        intent.putExtra("OPEN_REFUND_LIST", isOpenRefundList);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderId) {
        Intent intent = new Intent();

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("order_id", orderId);
        intent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(intent);
    }

    public static void openOrderDetailFromRefund(Context context, String orderId, boolean isFromRefundOrder) {

        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        // Adds IS_FROM_REFUND_ORDER next to the order id, with no task flag, so an Activity
        // context is expected.
        intent.putExtra("IS_FROM_REFUND_ORDER", isFromRefundOrder);

        intent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开订单详情，并且打开订单列表
     *
     * @param context       上下文
     * @param orderId       订单ID
     * @param isOpenOrderList 是否打开订单列表
     */
    public static void openOrderDetailWithList(Context context, String orderId, boolean isOpenOrderList, boolean isTopActivity) {

        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With FLAG_ACTIVITY_CLEAR_TOP, when an OrderDetailNewActivity already exists in the task,
        // Android finishes the activities above it and brings that instance back to the top
        // instead of stacking a second copy.
        if (isTopActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        intent.putExtra("order_id", orderId);
        intent.putExtra("ACTION_OPEN_ORDER_LIST", isOpenOrderList);

        intent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付成功界面
     *
     * @param context   上下文context对象
     * @param orderno   订单号
     */
    public static void openPaySucceed(Context context, String orderno, int pageType) {

        Intent intent = new Intent();
        // Both pay-success helpers write the same two keys. openPaySucceedFromH5 adds
        // EXTRA_FROM_H5.
        intent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderno);
        intent.putExtra("pageType", pageType);
        intent.setClass(context, PaySucceedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付成功界面
     *
     * @param context   上下文context对象
     * @param isFromH5  是否来自H5
     */
    public static void openPaySucceedFromH5(Context context, String orderno, int pageType, boolean isFromH5) {

        Intent intent = new Intent();
        intent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderno);
        intent.putExtra("pageType", pageType);
        intent.putExtra("EXTRA_FROM_H5", isFromH5);
        intent.setClass(context, PaySucceedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付界面
     *
     * @param model 订单对象
     */
    public static void openPayOrder(Context context, OrderBean model) {

        Intent intent = new Intent();
        intent.putExtra("model_order", model);
        intent.putExtra("ORDER_PAY_PARAM_PAGETYPE", 1);//1首次支付

        // Written as int 0 under IS_ORDERLIST_INTO_PAY.
        intent.putExtra("IS_ORDERLIST_INTO_PAY", 0);

        intent.setClass(context, PayActivity.class);
        context.startActivity(intent);
    }

    /**
     * 申请售后
     *
     * @param activity    上下文
     * @param type        0退货或1退款
     * @param orderId     退的订单id
     * @param payFail     支付失败异常处理
     */
    public static void openRefundApply(Activity activity, int type, String orderId, boolean payFail, boolean isForResult) {
        Intent intent = new Intent(activity, RefundOrderApplyNewActivity.class);
        intent.putExtra("REFUND_APPLY_TYPE", type);
        intent.putExtra("money_id", orderId);
        intent.putExtra("FROM_PAY_FAIL", payFail);
        // isForResult only takes effect through BaseActivity.launch. A plain Activity is started
        // with startActivity and the value is ignored.
        if (activity instanceof BaseActivity) {
            BaseActivity base = (BaseActivity) activity;
            base.launch(intent, isForResult);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * 打开申请售后页面（非支付失败）
     *
     * @param context   上下文
     * @param type      0退货或1退款
     * @param moneyId   售后订单ID
     */
    public static void openRefundApplyDefault(Activity context, int type, String moneyId, boolean isForResult) {
        // payFail is fixed to false, and moneyId goes in the orderId position, which
        // openRefundApply writes under "money_id".
        openRefundApply(context, type, moneyId, false, isForResult);
    }

    /**
     * 申请退款
     *
     * @param type            0退货或1退款
     * @param orderModel      退的订单
     */
    public static void openRefundApplyForOrder(Activity context, int type, @NonNull OrderBean orderModel) {

        Intent intent = new Intent();
        // Passes the whole OrderBean under model_order instead of a money_id string.
        intent.putExtra("REFUND_APPLY_TYPE", type);
        intent.putExtra("model_order", orderModel);
        intent.setClass(context, RefundOrderApplyNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 申请售后，退货或退款
     *
     * @param goodsSelectionModel 选择的退款商品
     * @param orderModel          商品所属订单
     */
    public static void openRefundApplyForGoods(Activity context, @NonNull RefundGoodsSelectionBean goodsSelectionModel, @NonNull OrderBean orderModel) {

        Intent intent = new Intent();
        // type is fixed at 0, the return-goods value in openRefundApply's doc. The goods selection
        // and its order travel together in one intent.
        intent.putExtra("REFUND_APPLY_TYPE", 0);
        intent.putExtra("EXTRA_REFUND_GOODS_SELECTION", goodsSelectionModel);
        intent.putExtra("model_order", orderModel);
        intent.setClass(context, RefundOrderApplyNewActivity.class);

        context.startActivity(intent);
    }

    public static void openRefundCancelApply(Activity context, int type, OrderBean orderModel) {

        Intent intent = new Intent();
        // The page type goes under CANCEL_APPLY_PAGE_TYPE and the order under model_order, the key
        // the refund apply pages also use.
        intent.putExtra("CANCEL_APPLY_PAGE_TYPE", type);
        intent.putExtra("model_order", orderModel);
        intent.setClass(context, RefundCancelApplyActivity.class);

        context.startActivity(intent);
    }

    public static void openRefundCancelDetail(Activity context, String orderId) {

        Intent intent = new Intent();
        // The order id is stored under money_id, the same key the other refund detail pages here
        // use.
        intent.putExtra("money_id", orderId);
        intent.setClass(context, RefundCancelDetatilActivity.class);

        context.startActivity(intent);
    }

    /**
     * 品牌专区
     *
     * @param brandId    品牌ID
     * @param storeId    所属店铺
     * @param remarkName 店长备注名
     */
    public static void openBrandPrefecture(Context context, int brandId, int storeId, String remarkName) {
        // All three values go under CURRENT_BRAND_ keys. The store is an int, not text as in the
        // product pages, so callers holding a text id must parse it, as openLinkTarget type 9
        // does.
        Intent intent = new Intent();
        intent.putExtra("CURRENT_BRAND_ID", brandId);
        intent.putExtra("CURRENT_BRAND_STOREID", storeId);
        intent.putExtra("CURRENT_BRAND_NAME", remarkName);
        intent.setClass(context, BrandPrefectureRcyActivity.class);
        context.startActivity(intent);
    }

    public static void openOrdersList(Context context, int tabId) {

        Intent intent = new Intent(context, OrdersListActivity.class);
        // The starting tab is passed as an int under EXTRA_ORDER_TAB_ID.
        intent.putExtra("EXTRA_ORDER_TAB_ID", tabId);
        context.startActivity(intent);
    }

    public static void openProEvaluationList(Context context, int proId) {
        Intent intent = new Intent(context, ProEvalutionListActivity.class);
        intent.putExtra("EXTRA_PRO_ID", proId);
        context.startActivity(intent);
    }

    public static void openDiscountPromotion(Context context, String promotionId, String storeId) {
        Intent intent = new Intent(context, DiscountPromotionActivity.class);
        intent.putExtra("promotionId", promotionId);
        intent.putExtra("storeId", storeId);
        // Only non-Activity contexts get the task flag. Type 7 links reach here with the session
        // store id.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 拼团详情
     *
     * @param groupOnItemId 拼团商品参加的活动id
     */
    public static void openGroupOnDetail(Context context, String groupOnItemId, int orderId) {
        // Fixes the defaults: no invitation, isMyself true, and not from the pay success page.
        openGroupOnDetailFull(context, groupOnItemId, false, true, false);
    }


    /**
     * 拼团详情
     *
     * @param groupOnItemId 拼团商品参加的活动id
     * @param isInvitation  自己还是邀请朋友
     */
    public static void openGroupOnDetailInvitation(Context context, String groupOnItemId, boolean isInvitation) {
        openGroupOnDetailFull(context, groupOnItemId, isInvitation, true, false);
    }

    /**
     * 拼团详情
     *
     * @param groupOnItemId    拼团商品参加的活动id
     * @param isInvitation     自己还是邀请朋友
     * @param isMyself         是否我自己在该活动图
     * @param isFromPaySuccess 是否从支付页面跳转过来的
     */
    public static void openGroupOnDetailFull(Context context, String groupOnItemId, boolean isInvitation, boolean isMyself,
                                             boolean isFromPaySuccess) {

        // The invitation flag only survives when the viewer is in the group. isInvitation true
        // with isMyself false is stored as false, while true with true stays true.
        if (!isMyself) {
            isInvitation = false;
        }

        Intent intent = new Intent(context, GroupOnDetailNewActivity.class);
        intent.putExtra("groupOnItemId", groupOnItemId);
        intent.putExtra("isInvitation", isInvitation);
        intent.putExtra("isMyself", isMyself);
        intent.putExtra("isFromPaySuccess", isFromPaySuccess);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    /**
     * 分享拼团
     *
     * @param context            上下文
     * @param title              标题
     * @param imageUrl           图片Url
     * @param storeId            店铺id
     * @param subject            分享标题
     * @param content            分享内容
     */
    public static void shareGroupBuy(Context context, final String refId, String title, String imageUrl,
                                     String storeId, String subject, String content, String description, String scrollDescription) {
        // Passes an empty msgLink, so the default text applies, and a null callback.
        shareGroupBuyWithPlatforms(context, refId, title, imageUrl, storeId,
                subject, "", content, description, scrollDescription, null);
    }

    /**
     * 分享拼团
     *
     * @param context            上下文
     * @param title              标题
     * @param imageUrl           图片Url
     * @param storeId            店铺id
     * @param subject            分享标题
     * @param msgLink            分享文案，为空时使用默认文案
     * @param content            分享内容
     * @param description        小程序分享参数，与scrollDescription均不为空时分享小程序
     * @param scrollDescription  小程序分享参数
     * @param wechatCallBack     分享回调
     * @return 分享短链接
     */
    public static String shareGroupBuyWithPlatforms(Context context, final String sendId, String title,
                                                    String imageUrl, String storeId,
                                                    String subject, String msgLink, String content, String description,
                                                    String scrollDescription, ShareCallback wechatCallBack) {
        // The full link is built first and shortened by ShareUrlBuilder. The short form becomes
        // both the shared link and the method's return value.
        String url = getShareGroupLink(sendId, storeId);
        ShareContent shareBean = new ShareContent();
        shareBean.setSubject(subject);
        shareBean.setContent(content);
        // The default text is the business name followed by the fixed slogan when userInfo exists
        // and the name is non-empty. Otherwise it is the slogan alone.
        String defaultText = (AppSession.userInfo != null && !StringUtils.isEmpty(AppSession.userInfo.getBusinessName())
                ? AppSession.userInfo.getBusinessName() : "") + "拼团活动火热进行中，赶快来看看吧~";
        // A non-empty msgLink replaces the default text entirely.
        shareBean.setText(!StringUtils.isEmpty(msgLink) ? msgLink : defaultText);
        String shortUrl = ShareUrlBuilder.buildShortUrl(url);
        shareBean.setLinkUrl(shortUrl);
        PosterInfo uAppShareBean = new PosterInfo();
        uAppShareBean.setTip("扫码查看更多商品信息");
        shareBean.setPosterInfo(uAppShareBean);
        // 友盟内置平台分享菜单
        Platform[] platFromResultList;
        // Both description and scrollDescription must be non-empty. Only then is mini-program info
        // attached and platform set 3 used instead of 4; if either is empty, nothing mini-program
        // related is set.
        if (!StringUtils.isEmpty(description) && !StringUtils.isEmpty(scrollDescription)) {
            // 第三方平台分享
            platFromResultList = ShareHelper.getPlatforms(3);
            // 小程序分享
            MiniProgramInfo miniProgram = new MiniProgramInfo();
            miniProgram.setDescription(description);
            miniProgram.setScrollDescription(scrollDescription);
            shareBean.setMiniProgramInfo(miniProgram);
        } else {
            // 第三方平台分享
            platFromResultList = ShareHelper.getPlatforms(4);
        }
        // The share panel header shows the given title and image.
        SharePanelParams shareParams = new SharePanelParams(context);
        shareParams.setHeader(title, imageUrl);
        // The callback may be null, which is what shareGroupBuy passes.
        ShareDispatcher.share(context, shareBean, platFromResultList, shareParams, wechatCallBack);
        return shortUrl;
    }

    /**
     * 显示版本升级提醒dialog
     */
    static void showCommonUpdateDialog(Context context) {
        // The context must be an Activity, because the cast throws ClassCastException otherwise.
        // openLinkTarget's default case calls this for unknown link types.
        CommonUpdateDialog dlg = new CommonUpdateDialog((Activity) context);
        dlg.show();
    }

    /**
     * Examples: 0 or -3 give "", 7 gives "7", 99 gives "99", 100 gives "99+". setBadgeText treats
     * the empty result as "hide the badge".
     */
    private static String formatBadgeCount(int count) {
        if (count <= 0) {
            return "";
        } else if (count > 0 && count <= 99) {
            return count + "";
        } else {
            return "99+";
        }
    }

    // 当面付跳转.
    public static void openCodeForScanPay(Context context) {
        // Also the callback target of the QR dialog in openLinkTarget type 23.
        Intent intent = new Intent(context, CodeForScanPayActivity.class);
        context.startActivity(intent);
    }

    public static void openServiceSubscribe(Context context, String serviceId) {

        Intent intent = new Intent(context, ServiceSubscribeActivity.class);
        // The service id is stored under "serviceId".
        intent.putExtra("serviceId", serviceId);
        context.startActivity(intent);
    }

    public static void openServicePay(Context context, String orderId, String paymentMethod) {

        Intent intent = new Intent(context, ServicePayActivity.class);
        // Both keys start with a capital letter, unlike the "orderId" key the service refund pages
        // use.
        intent.putExtra("OrderId", orderId);
        intent.putExtra("PayMode", paymentMethod);

        context.startActivity(intent);
    }

    public static void openStoreServiceDetail(Context context, String serviceId) {

        Intent intent = new Intent(context, StoreServiceDetailActivity.class);
        // The service id is stored under the key "serverId", not "serviceId".
        intent.putExtra("serverId", serviceId);

        context.startActivity(intent);
    }

    public static void openMineServiceDetail(Context context, String serviceOrderDetailId) {

        Intent intent = new Intent(context, MineServiceDetailActivity.class);
        intent.putExtra("ServiceOrderDetailId", serviceOrderDetailId);

        context.startActivity(intent);
    }

    public static void openServiceModularLookMore(Context context, String serviceModularId, String serviceModularTitle) {

        Intent intent = new Intent(context, ServerModelLookMoreActivity.class);
        intent.putExtra("serviceModularId", serviceModularId);
        intent.putExtra("serviceModularTitle", serviceModularTitle);
        context.startActivity(intent);
    }

    public static void openServiceSubscribeSuccess(Context context, String orderId) {

        Intent intent = new Intent(context, ServiceSubscribeSuccessActivity.class);
        intent.putExtra("OrderId", orderId);

        context.startActivity(intent);
    }

    public static void openScanBuy(Context context) {
        Intent intent = new Intent();
        // When scan-buy is disabled in AppSettings, ScanDefaultActivity opens instead. Neither
        // page gets extras.
        if (AppSettings.isScanBuyEnabled(context)) {
            intent.setClass(context, ScanBuyActivity.class);
        } else {
            //扫码购未开启
            intent.setClass(context, ScanDefaultActivity.class);
        }

        context.startActivity(intent);
    }

    public static void openStoreService(Context context) {
        Intent intent = new Intent(context, StoreServiceActivity.class);
        context.startActivity(intent);
    }

    public static void openServiceOrderList(Context context) {

        Intent intent = new Intent(context, ServiceOrderListActivity.class);
        context.startActivity(intent);
    }

    public static void openServiceRefundApply(Context context, String orderId, String orderServiceCodeId, String moneyId) {

        Intent intent = new Intent(context, ServiceRefundApplyActivity.class);
        intent.putExtra("orderId", orderId);
        // The order service code id goes under "jsonServiceCodeId", not under a name matching the
        // parameter.
        intent.putExtra("jsonServiceCodeId", orderServiceCodeId);
        intent.putExtra("moneyId", moneyId);
        context.startActivity(intent);
    }

    public static void openRefundServiceCodeSelect(Context context, String orderId) {

        Intent intent = new Intent(context, RefundServiceCodeSelectActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openServiceAfterSale(Context context, String orderId) {

        Intent intent = new Intent(context, ServiceAfterSaleActivity.class);
        intent.putExtra("orderId", orderId);

        context.startActivity(intent);
    }

    public static void openRefundServiceDetail(Context context, String serviceMoneyId) {

        Intent intent = new Intent(context, RefundServiceDetailActivity.class);
        // Service refunds use the money_id key, as the goods refund pages do.
        intent.putExtra("money_id", serviceMoneyId);
        context.startActivity(intent);
    }

    /**
     * 服务模块中的H5跳转
     */
    public static void openServiceH5Page(Context context, String url) {
        new WebPageNavigator(context).openTitledPage("", url);
    }

    public static void openLogisticsDetail(Context context, String orderId) {
        // The analytics event is recorded before the page is started.
        MobclickAgent.onEvent(context, "memberWatchLogisticsEvent");
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        context.startActivity(intent);
    }

    public static void openMultiLogisticsDetail(Context context, String[] logistic, String orderId) {
        Intent intent = new Intent(context, MultiLogisticsDetailActivity.class);
        // The logistics ids travel as a String array extra next to the order id.
        intent.putExtra("key_logistic_ids", logistic);
        intent.putExtra("key_order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * 到店自提订单详情
     */
    public static void openOffLineOrderDetail(Context context, OrderOffLineBean storeOrder) {
        Intent intent = new Intent(context, OrderOffLineDetailActivity.class);
        // The whole bean is passed under store_order, so putExtra needs it to be Serializable or
        // Parcelable.
        intent.putExtra("store_order", storeOrder);
        context.startActivity(intent);
    }

    public static void openScanEatDefault(Context context) {
        // Opens scan-to-order with empty store id, name, number and table-management values.
        openScanEat(context, "", "", "", "");
    }

    public static void openScanEat(Context context, String storeId, String storeName, String storeNo, String isOpenTableManage) {
        Intent intent = new Intent(context, ScanEatActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeNo", storeNo);
        intent.putExtra("isOpenTableManage", isOpenTableManage);
        context.startActivity(intent);
    }

    public static void openCateringEntrance(Context context) {

        Intent intent = new Intent(context, CateringEntranceActivity.class);
        context.startActivity(intent);
    }

    /**
     * H5接收参数
     */
    public static void openH5ScanBuyPage(Context context, String storeId, String storeName, String storeNo,
                                         String isOpenTableManage, String tableNo, String phoneCode, String latitude,
                                         String longitude, String buyType, String authToken, boolean isSupportScanBuy) {
        // All eleven values are forwarded in the same order to the navigator.
        new WebPageNavigator(context).openScanBuyPage(storeId, storeName, storeNo, isOpenTableManage, tableNo, phoneCode, latitude, longitude,
                buyType, authToken, isSupportScanBuy);
    }

    public static void openH5StoreId(@NonNull Context context) {
        // A missing user gives an empty store id instead of a NullPointerException.
        new WebPageNavigator(context).openStorePage(AppSession.userInfo == null ? "" : AppSession.userInfo.getStoreId());
    }

    public static void openH5Mapped(@NonNull Context context, String url, String title) {
        new WebPageNavigator(context).openMappedPage(url, title);
    }

    public static void openH5InviteMember(@NonNull Context context, String storeId, boolean isGuide) {
        new WebPageNavigator(context).openInviteMember(storeId, isGuide);
    }

    public static void openH5Keyed(@NonNull Context context, String url) {
        new WebPageNavigator(context).openKeyedPage(url);
    }

    public static void openPayVipSuccess(Context context, String orderNo) {
        Intent payVipSuccessIntent = new Intent(context, PayVipSuccessActivity.class);
        payVipSuccessIntent.putExtra("orderNo", orderNo);
        // FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing PayVipSuccessActivity in the task to
        // the front instead of creating a new instance.
        payVipSuccessIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(payVipSuccessIntent);
    }

    /**
     * 我的服务卡
     */
    public static void openMyServiceCard(Context context) {
        Intent intent = new Intent(context, MyServiceCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 服务卡专区
     */
    public static void openServiceCardArea(Context context) {
        Intent intent = new Intent(context, ServiceCardAreaActivity.class);
        context.startActivity(intent);
    }

    /**
     * 服务卡详情
     */
    public static void openCardDetail(Context context, String cardId) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    /**
     * 新的服务卡详情
     */
    public static void openMyOnceCardDetail(Context context, String cardNo) {
        Intent intent = new Intent(context, MyOnceCardDetailActivity.class);
        // The card number is stored under "CARD_NO".
        intent.putExtra("CARD_NO", cardNo);
        context.startActivity(intent);
    }

    /**
     * 新的服务卡门店列表
     */
    public static void openCardApplyStore(Context context, String cardNo, String serviceId, String serviceName) {
        Intent intent = new Intent(context, CardApplyStoreActivity.class);
        // The card number is stored under "CARD_ID", next to the service id and name.
        intent.putExtra("CARD_ID", cardNo);
        intent.putExtra("SERVICE_ID", serviceId);
        intent.putExtra("SERVICE_NAME", serviceName);
        context.startActivity(intent);
    }


    public static void openH5Option(@NonNull Context context, String url) {
        new WebPageNavigator(context).openOptionPage(url);
    }

    public static void openBusinessBargainList(Context context, String bizType) {
        Intent intent = new Intent(context, BusinessBargainListActivity.class);
        intent.putExtra("advertisementType", bizType);
        // An empty exclude id means no bargain is left out. openBusinessBargainListExcluding
        // passes a real one.
        intent.putExtra("excludeBargainId", "");
        context.startActivity(intent);
    }


    public static void openBusinessBargainListExcluding(Context context, String bizType, String excludeBargainId) {
        Intent intent = new Intent(context, BusinessBargainListActivity.class);
        intent.putExtra("advertisementType", bizType);
        intent.putExtra("excludeBargainId", excludeBargainId);
        context.startActivity(intent);
    }

    /**
     * 砍价活动详情页
     */
    public static void openBargainDetail(Context context, String bargainDetailId) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        // The bargain detail id is stored under "bargainDetailId".
        intent.putExtra("bargainDetailId", bargainDetailId);
        context.startActivity(intent);
    }

    /**
     * 打开服务+内容列表
     */
    public static void openCardContentList(Context context, String cardId) {
        Intent intent = new Intent(context, CardContentListActivity.class);
        // The card id is stored under "CARD_ID".
        intent.putExtra("CARD_ID", cardId);
        context.startActivity(intent);
    }


    /**
     * 砍价的商品详情页
     */
    public static void openBargainProDetail(Context context, String itemId, String barginId, String stockType, String regionCode) {
        // The keys mix cases: "itemId" and "barginId" are lowercase, while "StockType" and
        // "RegionCode" start with capitals.
        Intent intent = new Intent(context, BarginProDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("barginId", barginId);
        intent.putExtra("StockType", stockType);
        intent.putExtra("RegionCode", regionCode);
        context.startActivity(intent);
    }

    public static void openH5Other(@NonNull Context context, String url) {
        new WebPageNavigator(context).openOtherPage(url);
    }

    /**
     * 我的砍价
     */
    public static void openMyBargainList(@NonNull Context context) {
        Intent intent = new Intent(context, MyBargainListActivity.class);
        context.startActivity(intent);
    }

    public static void openGroupOnList(Context context, String bizType) {
        Intent intent = new Intent(context, GroupOnActivity.class);
        // bizType goes under "advertisementType". openLinkTarget passes "11" or "40".
        intent.putExtra("advertisementType", bizType);
        context.startActivity(intent);
    }

    public static void openNYuanOptional(Context context, String promotionId) {
        Intent intent = new Intent(context, NYuanOptionalActivity.class);
        intent.putExtra("promotionId", promotionId);
        context.startActivity(intent);
    }

    /**
     * 打开设置密码界面
     *
     * @param customerResponse 上个页面请求接口（验证接口）的返回结果（需要拿到里面的customerId）
     * @param phone            手机号
     * @param phoneAreaCode    手机区域（原来是86/886...）
     * @param verificationCode 上一个页面输入的验证吗
     */
    public static void openDynamicSettingPassword(Context context, JSONObject customerResponse, String phone, String phoneAreaCode, String verificationCode) {
        Intent intent = new Intent(context, DynamicSettingPasswordActivity.class);
        // The JSON is passed as text via toString, so a null customerResponse throws
        // NullPointerException. The key is "cuastomerResponse" as written.
        intent.putExtra("cuastomerResponse", customerResponse.toString());
        intent.putExtra("phone", phone);
        intent.putExtra("phoneAreaCode", phoneAreaCode);
        intent.putExtra("verifyCode", verificationCode);
        context.startActivity(intent);
    }

    /**
     * 打开填写导购码界面
     *
     * @param verificationCode 上一个页面输入的验证吗
     */
    public static void openGuiderCode(Context context, String verificationCode) {
        Intent intent = new Intent(context, GuiderCodeActivity.class);
        // The code is stored under "verifyCode", the same key openDynamicSettingPassword uses.
        intent.putExtra("verifyCode", verificationCode);
        context.startActivity(intent);
    }

    public static void openMainActivity(Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void openPayFail(Context context, int pageType, String orderid, String moneyId, String payMoney) {
        Intent intent = new Intent();
        // The page type goes under "type" and the amount under "payment", next to the order and
        // money ids.
        intent.putExtra("order_id", orderid);
        intent.putExtra("money_id", moneyId);
        intent.putExtra("payment", payMoney);
        intent.putExtra("type", pageType);
        intent.setClass(context, PayFailActivity.class);

        context.startActivity(intent);
    }

    public static void openH5Settings(@NonNull Context context, @Nullable String url) {
        new WebPageNavigator(context).openSettingsPage(url);
    }

    public static void openH5Default(@NonNull Context context) {
        // Opens the settings page with an empty URL; openLinkTarget type 54 comes here.
        openH5Settings(context, "");
    }

    public static void openH5ScanBuyExplain(@NonNull Context context) {
        new WebPageNavigator(context).openScanBuyExplain();
    }

    public static void openWriteInviteCode(@NonNull Context context, String paramFromH5) {
        Intent intent = new Intent(context, WriteInviteCodeActivity.class);
        // The raw text from the web page is stored under "html5Params".
        intent.putExtra("html5Params", paramFromH5);
        context.startActivity(intent);
    }

    public static void openShopKeeperHome(@NonNull Context context) {
        Intent intent = new Intent(context, ShopKeeperHomeActivity.class);
        context.startActivity(intent);
    }

    public static void openDownloadDg(@NonNull Context context, int layerType) {
        Intent intent = new Intent(context, DownloadDgActivity.class);
        // The layer type is stored under "floating_layer_type".
        intent.putExtra("floating_layer_type", layerType);
        context.startActivity(intent);
    }

    public static void openInviteGuider(@NonNull Context context) {
        Intent intent = new Intent(context, InviteGuiderActivity.class);
        context.startActivity(intent);
    }

    public static void openH5Refresh(Context context) {
        new WebPageNavigator(context).openRefreshPage();
    }

    public static void openGiftProDetail(Context context, String itemId) {
        Intent intent = new Intent(context, GiftProDetailActivity.class);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    public static void openCityList(Context context, @Nullable String curCityName) {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.putExtra("curCityName", curCityName);
        context.startActivity(intent);
    }

    public static void openIMGoodsSelect(Context context) {
        Intent intent = new Intent(context, IMGoodsSelectActivity.class);
        // Always sets FLAG_ACTIVITY_NEW_TASK, whatever the context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openIMGoodsSearch(Context context, int dataType) {
        Intent intent = new Intent(context, IMGoodsSearchActivity.class);
        // dataType travels as an int.
        intent.putExtra("dataType", dataType);
        context.startActivity(intent);
    }

    public static void openServiceApplyStore(Context context, String serviceId) {
        Intent intent = new Intent(context, ServiceApplyStoreActivity.class);
        intent.putExtra("SERVICE_ID", serviceId);
        context.startActivity(intent);
    }

    /**
     * 打开实时直播界面
     */
    public static void openLiveShowRealTime(Context context, String liveId) {
        // Any running real-time live page is finished first, so only one instance remains in the
        // stack. The new one then opens with the given liveId.
        if (ActivityUtils.isActivityExistsInStack(LiveShowRealTimeActivity.class)) {
            ActivityUtils.finishActivity(LiveShowRealTimeActivity.class);
        }

        Intent intent = new Intent(context, LiveShowRealTimeActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    public static void openVodPlay(Context context, String liveId) {
        Intent intent = new Intent(context, VODPlayActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }


    public static void openGuiderTalking(Context context, String guideId, String goodsStoreId,
                                         String guiderNick, String guiderAlias, String guiderBusinessName, boolean isDoLogin) {
        Intent intent = new Intent(context, NewGuiderTalkingActivity.class);
        intent.putExtra("guide_id", guideId);
        intent.putExtra("store_id", goodsStoreId);
        intent.putExtra("guide_nick", guiderNick);
        intent.putExtra("guide_alias", guiderAlias);
        intent.putExtra("business_name", guiderBusinessName);
        // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK, and only when isDoLogin is
        // true. openLinkTarget passes false.
        if (isDoLogin) {
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openOnceCardMore(@NonNull Context context, @NonNull OnceCardBean oneBean) {
        Intent intent = new Intent();
        // The more-cards page gets the module id and style read from the bean; the bean itself is
        // not passed.
        intent.putExtra("ModularId", oneBean.getModularId());
        intent.putExtra("ModularStyle", oneBean.getModularStyle());
        intent.setClass(context, OnceCardMoreActivity.class);
        context.startActivity(intent);
    }

    public static void openH5More(@NonNull Context context) {
        new WebPageNavigator(context).openMorePage();
    }

    public static void openH5List(@NonNull Context context) {
        new WebPageNavigator(context).openListPage();
    }

    /**
     * 分享拼团进入时的地址
     */
    private static String getShareGroupLink(String sendId, String storeId) {
        // Requires AppSession.userInfo to be non-null. The values are inserted by String.format
        // without URL encoding. Example: base B, business 9, send 100, store 5 give
        // "B/easyPromotionGroupDetail?tmallShopId=9&groupBuyingSponDetailId=100&storeId=5".
        String hostAddress = AppSession.getBaseUrl();
        String bId = AppSession.userInfo.getBusinessId();
        String shareGroupLink = String.format("%s/easyPromotionGroupDetail?tmallShopId=%s&groupBuyingSponDetailId=%s&storeId=%s",
                hostAddress, bId, sendId, storeId);
        return shareGroupLink;
    }

    /**
     * 设置徽章展示数字
     */
    public static void setBadgeText(TextView badgeTextView, String badgeContent) {

        // A null view is ignored.
        if (badgeTextView == null) {
            return;
        }
        // The content is turned into an int by NumberUtils.toInt, then formatted by
        // formatBadgeCount.
        int totalCount = NumberUtils.toInt(badgeContent);
        final String badgeTxt = formatBadgeCount(totalCount);
        if (!StringUtils.isEmpty(badgeTxt)) {
            // Visibility changes at once, while the background and text are set in a Runnable
            // posted to the view's message queue. INVISIBLE, rather than GONE, keeps the badge's
            // layout space when it is hidden.
            badgeTextView.setVisibility(View.VISIBLE);
            badgeTextView.post(new Runnable() {
                @Override
                public void run() {
                    badgeTextView.setBackgroundResource(R.drawable.bg_red_corner_gradient);
                    badgeTextView.setText(badgeTxt);
                }
            });
        } else {
            badgeTextView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 打开视频短片页
     */
    public static void openShortVideoList(Context context) {
        Intent intent = new Intent(context, ShortVideoListActivity.class);
        context.startActivity(intent);
    }

    /**
     * H5跳转接收参数
     *
     * @param url     H5地址
     */
    public static void openH5Pair(Context context, String title, String url) {
        new WebPageNavigator(context).openPairPage(title, url);
    }

    public static void openLiveShowPreview(Context context, String liveId) {
        // putExtra returns the same Intent, so the extra is added in the constructor expression.
        Intent intent = new Intent(context, LiveShowPreviewDetailActivity.class).putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    public static void openH5Home2(Context context) {
        // openLinkTarget type 60 comes here.
        new WebPageNavigator(context).openSilentHomePage();
    }

    /* ---------- 会员中心的入口（MemberCenterFragment） ---------- */

    /**
     * 个人档案
     */
    public static void toCustomerArchive(Activity activity) {
        new WebPageNavigator(activity).openArchiveList();
    }

    /**
     * 黑卡会员礼包订单，params 如 "guideId=1&storeId=2&isGiftOrder=1"
     */
    public static void toGiftOrderDetail(Activity activity, String params) {
        // Built by concatenation. Example: params "guideId=1&storeId=2" give base +
        // "/paidMember/giftOrder?guideId=1&storeId=2" followed directly by the common parameters.
        openH5Page(activity, AppSession.getBaseUrl() + "/paidMember/giftOrder?" + params + ShareUrlBuilder.getCommonParams());
    }

    /**
     * 开通黑卡会员：会员权益说明
     */
    public static void toOpenSvip(Activity activity) {
        // Uses the store id from AppSession.
        new WebPageNavigator(activity).openMemberPrivilegeExplain(AppSession.getStoreId());
    }

    /**
     * 导购招募（无邀请码）
     */
    public static void toGuiderRecruit(Activity activity) {
        // Passes an empty id to the page-by-id route.
        new WebPageNavigator(activity).openSilentPageById("");
    }
}
