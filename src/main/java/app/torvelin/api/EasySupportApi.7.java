package app.torvelin.api;
import android.support.annotation.af;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customer.CityBean;
import app.torvelin.model.javabean.customer.ProvinceBean;
import app.torvelin.utils.AppSettings;

import com.u1city.androidframe.common.app.AppUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.callback.StandardCallback;
import com.u1city.module.request.RequestClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

// Request builders for the EasySupport API: each one fills a JSON body and sends it.
public class EasySupportApi {

    /**
     * One client is built per instance from the app version, sign key and session config read at
     * construction. Later changes to those values do not reach this client.
     */
    private final RequestClient requestClient = new RequestClient(App.getInstance(), AppUtils.getVersionName(App.getInstance()), App.getInstance().signKey, AppSession.config);
    private static EasySupportApi instance;

    public void getCartItemList(String deliveryTypeId, String pickStoreId, String regionCode,String scanPurchaseStoreId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("DeliveryTypeId", deliveryTypeId);
            params.put("PickStoreId", pickStoreId);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId",scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCartItemList", params, callback);
    }

    public void getCartPromotionList(String itemCartId, String deliveryTypeId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCartPromotionList", params, callback);
    }

    public void submitSwitchCartPromotion(String itemCartId, String promotionId, String promotionType, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("PromotionId", promotionId);
            params.put("PromotionType", promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitSwitchCartPromotion", params, callback);
    }

    public void submitCartItemStatistics(String jsonItemCartIds, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // Here the token is refreshed and the body signed before JsonItemCartIds is added.
            // Whatever sign reads from params at this point therefore holds only CustomerId.
            // Moving the put above this call changes what gets signed.
            refreshToken();
            requestClient.sign(params, "EasySupport.SubmitCartItemStatistics");
            params.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This uses the retry path, not sendWithToken, after the body has already been signed
        // above.
        sendWithTokenRetry(AppSession.apiUrl, "EasySupport.SubmitCartItemStatistics", params, callback);
    }

    public void submitAddShoppingCart(String itemId, String itemCount, String skuId, String liveId, String liveType, String stockType, String regionCode, String scanPurchaseStoreId, String processingId,String promotionId,String promotionType, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemId", itemId);
            // The item count is passed through as a string, so the caller decides its format.
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            params.put("LiveId", liveId);
            params.put("LiveType", liveType);
            params.put("StockType", stockType);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            params.put("ProcessingId", processingId);
            // The key is spelled PromtionId here but PromotionType on the next line. Both strings
            // are sent exactly as written.
            params.put("PromtionId", promotionId);
            params.put("PromotionType",promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitAddShoppingCart", params, callback);
    }

    public void getCartPromotionCount(String itemCartId, String deliveryTypeId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCartPromotionCount", params, callback);
    }

    public void getEnableStorePickList(int pageIndex, int pageSize, String longitude, String latitude,String currentCity, String storeId,String jsonItemId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // The callback hears that the request has started before the body is even built, so it
        // fires even when building the body fails.
        callback.onRequestStart();
        try {
            // This reads the customer object directly. If AppSession.customer is null, the
            // exception is caught below, and the request is sent with an empty body.
            params.put("CustomerId", AppSession.customer.getCustomerId());
            // Paging values are put as numbers here. Some other list requests in this class send
            // them as strings.
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
            params.put("CurrentCity", currentCity);
            params.put("StoreId",storeId);
            params.put("JsonItemId",jsonItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetEnableStorePickList", params, callback);
    }

    public void getShortUrl(String originalUrl, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OriginalUrl", originalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetShortUrl", params, callback);
    }

    public void getCateringCartItemList(String cateringStoreId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CateringStoreId", cateringStoreId);
            refreshToken();
            // This is the same order as in submitCartItemStatistics. The signature is taken while
            // only CustomerId and CateringStoreId are present. JsonItemCartIds is then added,
            // always as an empty string.
            requestClient.sign(params, "EasySupport.GetCateringCartItemList");
            params.put("JsonItemCartIds", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.apiUrl, "EasySupport.GetCateringCartItemList", params, callback);
    }

    public void addCateringShoppingCart(String itemId, String itemCount, String skuId, String cateringStoreId, String processingId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemId", itemId);
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            // The delivery type is fixed to "6" for catering carts. getCateringShopCartCount sends
            // the same value, so the two requests agree.
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
            params.put("ProcessingId", processingId);
            // AddMethod is always "1" here. Callers cannot choose another add method.
            params.put("AddMethod", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.AddCateringShoppingCart", params, callback);
    }

    public void getCateringShopCartCount(String cateringStoreId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // This must stay equal to the DeliveryTypeId sent by addCateringShoppingCart, or the
            // count would be taken for a different delivery type.
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCateringShopCartCount", params, callback);
    }

    /**
     * 得到修改时间的日期列表
     * @param orderId               订单号
     */
    public void getCustomerOrderModifyDateList(String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerOrderModifyDateList", params, callback);
    }

    /**
     * 获取用户修改商品的时间段列表
     * @param orderId           订单号
     * @param date              日期
     */
    public void getCustomerOrderModifyTimeList(String orderId, String date, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("Date", date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerOrderModifyTimeList", params, callback);
    }

    /**
     * 更改送货时间
     * @param orderId           订单号
     * @param dateTime          时间
     */
    public void submitCustomerOrderModifyTime(String orderId, String dateTime, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("DateTime", dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCustomerOrderModifyTime", params, callback);
    }

    /**
     * 获取当前用户所属T粉的微信号
     * @param callback               回调
     */
    public void getReccommWechatNumber(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetReccommWechatNumber", params, callback);
    }

    /**
     * 获取当前用户是否能弹出邀请T粉框
     * @param callback 回调
     */
    public void getCustomerInviteGuiderPopup(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerInviteGuiderPopup", params, callback);
    }

    /**
     * 获取T粉
     * @param callback 回调
     */
    public void getCustomerGuiderHome(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerGuiderHome", params, callback);
    }

    /**
     * 提交分享记录
     * @param shareType  分享类型
     * @param objectId  分享对象Id
     * @param callback 回调
     */
    public void submitShareLogDetail(String shareType, String objectId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // TmallShopId is filled from the customer's business id, so a null AppSession.customer
            // throws out of this method before anything is sent.
            params.put("TmallShopId", AppSession.customer.getBusinessId());
            params.put("ShareType", shareType);
            params.put("ObjectId", objectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitShareLogDetail", params, callback);
    }

    /**
     * 获取T粉的信息
     * @param callback 回调
     */
    public void getCustomerInviteGuider(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerInviteGuider", params, callback);
    }

    /**
     * 获取APP信息
     * @param callback 回调
     */
    public void getCustomerDownloadGuiderApp(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerDownloadGuiderApp", params, callback);
    }

    public void getInDeliveryByLocationAddress(double longitude, double latitude, int isFromMap, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // Only JSONException is caught in this method. A null AppSession.customer throws out
            // of the method, and nothing is sent.
            params.put("CustomerId", AppSession.customer.getCustomerId());
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
            // IsFromMap is sent as the int the caller passed, with no check on its range.
            params.put("IsFromMap", isFromMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetInDeliveryByLocationAddress", params, callback);
    }

    /**
     * Unlike most methods here, the customer id comes from the caller rather than from AppSession.
     */
    public void getNewQuickDeliveryItemList(String customerId, String pickStoreId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String jsonItemCategoryId, String keyWord, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PickStoreId", pickStoreId);
            params.put("OrderType", orderType);
            params.put("OrderTypeIndex", orderTypeIndex);
            params.put("JsonItemCategoryId", jsonItemCategoryId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("KeyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetNewQuickDeliveryItemList", params, callback);
    }

    public void getQuickDeliveryCityList(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // As in getInDeliveryByLocationAddress, only JSONException is caught. A null
            // AppSession.customer stops the request here.
            params.put("CustomerId", AppSession.customer.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetQuickDeliveryCityList", params, callback);
    }

    /**
     * 获取聊天用Token
     */
    public void getCustomerIMToken(@af StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // A null AppSession.customer escapes this method, because the catch handles only
            // JSONException.
            params.put("CustomerId", AppSession.customer.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerIMToken", params, callback);
    }

    /**
     * 获取首页弹框广告
     */
    public void getCustomerHomeAdvertPopup(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The request is never sent if AppSession.customer is null, since that exception is
            // not caught here.
            params.put("CustomerId", AppSession.customer.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerHomeAdvertPopup", params, callback);
    }

    /**
     * 获取IM商品列表
     * @param keyWord           聊天商品关键字
     * @param pageIndex         页
     * @param pageSize          大小
     * @param dataType          数据类型
     * @param callback          回调
     */
    public void getIMItemList(String keyWord, int pageIndex, int pageSize, int dataType, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("KeyWord", keyWord);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("DataType", dataType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetIMItemList", params, callback);
    }

    public void getServiceStoreList(Double longitude, Double latitude, String serviceId, String pageIndex, String pageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ServiceId", serviceId);
            // Both coordinates must be exactly 0.0 for them to be sent as empty strings. A single
            // zero coordinate is still sent as a number. If either Double is null, unboxing
            // throws. The catch below then sends the request without Longitude, Latitude,
            // PageIndex or PageSize.
            if (longitude == 0.0 && latitude == 0.0) {
                // The server is sent empty strings rather than 0, so an unknown location is not
                // treated as the point at 0,0.
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetServiceStoreList", params, callback);
    }

    /**
     * 根据guiderId得到对应的T粉是否在线
     * @param guiderId 查询聊天的
     * @param mC 回调
     */
    public void getCustomerIMCheckOnline(String guiderId, @af StandardCallback mC) {
        JSONObject params = new JSONObject();
        try {
            // GuiderId is put before CustomerId. The order of keys in the JSON body does not
            // matter to JSONObject.
            params.put("GuiderId", guiderId);
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerIMCheckOnline", params, mC);
    }

    /**
     * 标记已读当前广告
     * @param recordId 当前广告RecordId
     * @param callback 回调
     */
    public void submitReadAdvertPopup(String recordId, @af StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("RecordId", recordId);
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitReadAdvertPopup", params, callback);
    }

    /**
     * 放入未读消息中
     * @param guiderId  T粉Id
     * @param callback 回调
     */
    public void submitPushIMMsgInGuiderOffline(String guiderId, @af StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitPushIMMsgInGuiderOffline", params, callback);
    }

    public void getRecommItemList(int pageIndex, int pageSize, @af StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetRecommItemList", params, callback);
    }

    /**
     * 获取动态首页标签
     * @param callback 回调
     */
    public void getCustomerTabBarList(@af StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerTabBarList", params, callback);
    }

    /**
     * 获取商品海报信息
     * @param itemId 商品Id
     * @param callback 回调
     */
    public void getItemPosterInfo(String itemId, @af StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemId", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetItemPosterInfo", params, callback);
    }

    /**
     * 获取短视频列表
     * @param pageIndex 页
     * @param pageSize 大小
     * @param keyword 关键字
     * @param callback 回调
     */
    public void getCustomerShortVideoList(String pageIndex, String pageSize, String keyword, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            // Keyword is spelled with a lower-case w here, whereas GetIMItemList sends KeyWord.
            params.put("Keyword", keyword);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerShortVideoList", params, callback);
    }

    /**
     * 获取某一短视频商品列表
     * @param shortVideoId 视频ID
     * @param callback 回调
     */
    public void getCustomerShortVideoItemList(String shortVideoId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ShortVideoId", shortVideoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerShortVideoItemList", params, callback);
    }

    /**
     * 给某一个短视频点赞
     */
    public void submitCustomerShortVideoLike(String shortVideoId, String likeType, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ShortVideoId", shortVideoId);
            params.put("LikeType", likeType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCustomerShortVideoLike", params, callback);
    }

    /**
     * 给某一个短视频分享(增加)
     */
    public void submitCustomerShortVideoShare(String shortVideoId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ShortVideoId", shortVideoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCustomerShortVideoShare", params, callback);
    }

    /**
     * 获取活动和资讯信息列表
     * @param pageIndex     页
     * @param pageSize      大小
     * @param callback      回调
     */
    public void getNewActiveInfomationList(String pageIndex, String pageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // BusinessId needs AppSession.customer. Only JSONException is caught, so a null
            // customer prevents the request.
            params.put("BusinessId", AppSession.customer.getBusinessId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetNewActiveInfomationList", params, callback);
    }

    /**
     * 获取礼品券分享信息
     */
    public void getGiftCouponShareInfo(String recordId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("RecordId", recordId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetGiftCouponShareInfo", params, callback);
    }

    /**
     * 获取直播广场列表, 分页
     */
    public void getLiveSquareList(int customerId, int pageIndex, int pageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The customer id is an int supplied by the caller, not the session value used by most
            // other requests.
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetLiveSquareList", params, callback);
    }

    /**
     * 获取直播预告列表, 分页
     * @param customerId       顾客编号
     * @param pageIndex        页
     * @param pageSize         大小
     * @param callback         回调
     */
    public void getLiveNoticeList(int customerId, int pageIndex, int pageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // As in getLiveSquareList, the caller supplies the customer id as an int.
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetLiveNoticeList", params, callback);
    }

    /**
     * 获取直播预告信息
     */
    public void getLiveNoticeDetail(String liveId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.customer.getCustomerId());
            params.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetLiveNoticeDetail", params, callback);
    }

    /**
     * 领用礼包
     */
    public void submitExchangeExportCoupon(String couponDetailNo, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.customer.getCustomerId());
            params.put("CouponDetailNo", couponDetailNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitExchangeExportCoupon", params, callback);
    }

    /**
     * 用户注销操作
     */
    public void submitCustomerLoginOffConfirm(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCustomerLoginOffConfirm", params, callback);
    }

    /**
     * 获取注销原因数据
     */
    public void getCustomerLoginOffReasonList(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerLoginOffReasonList", params, callback);
    }


    /**
     * 提交注销信息
     */
    public void submitCustomerLoginOff(String reasonRecordId, String reason, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.customer.getCustomerId());
            params.put("ReasonRecordId", reasonRecordId);
            params.put("Reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCustomerLoginOff", params, callback);
    }

    /**
     * 更新选中位置信息
     */
    public void submitLocateNearestAddress(String longitude,String latitude,String storeId,String province,String provinceCode,String city,String cityCode,
                                           String districtName,String districtCode,String address,
                                           StandardCallback callback){
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppSession.customer.getCustomerId());
            params.put("Longitude",longitude);
            params.put("Latitude",latitude);
            params.put("StoreId",storeId);
            params.put("Province",province);
            params.put("ProvinceCode",provinceCode);
            //缓存增加CityCode；
            String cityStr = AppSettings.getProvinceJson();
            // CityCode is only added when a cached province list exists and one of its cities
            // matches. Otherwise the body carries no CityCode key at all, not an empty one.
            if (!StringUtils.isEmpty(cityStr)) {
                // If the cached JSON cannot be parsed, the exception falls to the catch below, and
                // every field from City onward is missing from the request.
                List<ProvinceBean> listData = JsonUtils.getInstance()
                        .fromJsonList(cityStr, ProvinceBean.class);
                for (ProvinceBean provinceBean : listData) {
                    // Each province whose code equals provinceCode is searched. If the cached list
                    // holds two such provinces, the later match overwrites CityCode, because the
                    // outer loop does not stop after the first hit.
                    if(provinceBean.getProvinceCode().equals(provinceCode)){
                        // The rules are tried city by city, in list order, and the first city that
                        // meets any of them wins. The first rule is a substring test. With
                        // cityCode "0592", a city code "350200" fails it, but a city whose phone
                        // area code is "0592" passes the second rule.
                        for (CityBean subCityBean : provinceBean.getCityList()) {
                            // An empty cityCode is contained in every string, so the first city in
                            // the province is picked. A null cityCode throws here. That exception
                            // is caught below, so City, DistrictName, DistrictCode and Address are
                            // then left out of the body as well.
                            if(subCityBean.getCityCode().contains(cityCode)){
                                params.put("CityCode", subCityBean.getCityCode());
                                break;
                            }else if(!StringUtils.isEmpty(subCityBean.getPhoneAreaCode())&&subCityBean.getPhoneAreaCode().equals(cityCode)){
                                params.put("CityCode", subCityBean.getCityCode());
                                break;
                            }else if(subCityBean.getCityName().equals(city)){
                                params.put("CityCode", subCityBean.getCityCode());
                                break;
                            }
                        }
                    }
                }
            }
            params.put("City",city);
            params.put("DistrictName",districtName);
            params.put("DistrictCode",districtCode);
            params.put("Address",address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request here is signed and sent by sendWithToken under the method name passed as
        // its second argument. That name is sent exactly as written, so changing its spelling
        // changes which call the server receives.
        sendWithToken(AppSession.apiUrl,"EasySupport.SubmitLocateNearesAddress",params,callback);
    }
}
