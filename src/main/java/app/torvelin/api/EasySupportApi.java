/*
 * Builds request bodies for a large set of remote calls and posts them through one shared
 * RequestClient, mostly to AppSession.serverUrl under method names that start with "EasySupport.".
 * Each public method fills a JSONObject (or a string map) from its arguments and from AppSession,
 * then hands it to sendWithToken, sendWithTokenRetry or sendRequest. Those set the session token
 * and, when a user is logged in, register a refresh callback that re-sends a copy of the body with
 * the newer token. A few calls, such as login and the verify-code requests, blank the token with
 * clearToken and post directly. Another group sets the token and passes the body to
 * requestClient.sign before adding its last fields, then sends through the retry path, while some
 * live and IM calls go to AppSession.liveUrl or AppSession.imUrl through requestUrl. Because the
 * client and its token are shared, every post sets the token on it immediately beforehand.
 */
package app.torvelin.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customer.CityBean;
import app.torvelin.model.javabean.customer.ProvinceBean;
import app.torvelin.model.javabean.order.RefundAccountBean;
import app.torvelin.model.javabean.productList.TakeAwayConfigBean;
import app.torvelin.model.javabean.productList.TakeAwaySearchConfigBean;
import app.torvelin.utils.AppSettings;

import com.u1city.androidframe.common.device.DeviceUtil;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.prefs.PreferencesUtil;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.callback.BaseCallback;
import com.u1city.module.http.RequestClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method returns void; the outcome reaches the caller only through the BaseCallback
 * handed on to the shared client.
 */
public class EasySupportApi {

    /**
     * The one shared instance. It is created by the first getInstance call and returned by every
     * later one.
     */
    private static EasySupportApi instance;

    /**
     * A plain flag that callers store and read back through setEnabled and isEnabled. It starts
     * false, and no other method in this class changes it.
     */
    private boolean enabled = false;

    /**
     * The single client that every request in this class goes through. It is built together with
     * the singleton, so it takes the device id, request config and AppSession.isLogin as they
     * stand at that moment. Later session changes reach it only through setUserToken calls.
     */
    private final RequestClient requestClient = new RequestClient(App.getInstance(),
            DeviceUtil.getDeviceId(App.getInstance()), App.getInstance().requestConfig, AppSession.isLogin);

    /**
     * Double-checked creation. The unlocked null test skips the lock once the instance exists, and
     * the second test under the class lock stops two threads that both saw null from each building
     * their own client.
     */
    public static EasySupportApi getInstance() {
        if (instance == null) {
            synchronized (EasySupportApi.class) {
                if (instance == null) {
                    instance = new EasySupportApi();
                }
            }
        }
        return instance;
    }

    /**
     * Only records the value; the request methods here send the same way whatever it holds.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Prefix joined with "." to the server method name, as in SERVICE_FACTORY +
     * ".GetCustomerHome". Methods further down that write "EasySupport." out literally produce the
     * same prefix.
     */
    private final String SERVICE_FACTORY = "EasySupport";

    /**
     * Passes sender straight to the shared client's register. Whatever registration means is
     * decided inside RequestClient, so this class keeps no list of its own.
     */
    public void registerListener(Object sender) {
        requestClient.register(sender);
    }

    /**
     * Posts params to url under methodName with the session token. Token and secret are read only
     * when AppSession.isLogin is true and userInfo is non-null. Otherwise both stay empty strings,
     * so a logged-out caller posts with a blank token. When logged in, it first gives callback a
     * TokenRefreshCallback that holds a copy of params made by a toString-and-reparse round trip.
     * A later resend therefore uses the body as it was at this call, even if the caller changes
     * params afterwards.
     */
    private void sendWithToken(final String url, final String methodName, final JSONObject params, final BaseCallback callback) {
        String userToken = "";
        String userSecret = "";
        if (AppSession.isLogin && AppSession.userInfo != null) {
            userToken = AppSession.userInfo.getUserToken();
            userSecret = AppSession.userInfo.getUserSecret();
        }
        // The refresh callback is set before the first post, so it is in place before the request
        // leaves. When nobody is logged in, no refresh callback is set for this call. A null
        // callback throws here when logged in, before anything is sent, because only JSONException
        // is caught.
        if (AppSession.isLogin && AppSession.userInfo != null) {
            try {
                final JSONObject copiedParams = new JSONObject(
                        params.toString());
                callback.setTokenRefreshCallback(new TokenRefreshCallback(methodName) {
                    @Override
                    public void request() {
                        // The token is read again from AppSession.userInfo when the refresh fires, not
                        // taken from the values captured above. So the resend carries the
                        // refreshed token. This also assumes AppSession.userInfo is still non-null at
                        // that moment.
                        requestClient.setUserToken(AppSession.userInfo.getUserToken(),
                                AppSession.userInfo.getUserSecret());
                        // The resend posts to url, the same address as the first attempt below.
                        requestClient.post(url, methodName, copiedParams, callback);
                    }
                });
            } catch (JSONException e) {
                // If the copy cannot be made, no refresh callback is registered, but the first
                // post below still goes out with the original params.
                e.printStackTrace();
            }
        }
        // The token is set right before posting because the client is shared, and the previous
        // call may have left a different or blank token on it.
        requestClient.setUserToken(userToken, userSecret);
        requestClient.post(url, methodName, params, callback);
    }

    /**
     * Same flow as sendWithToken, except that the first send and any refresh resend both use
     * postWithRetry. The signed calls arrive here after their own applySessionToken and sign
     * steps, and this method sets the same token again just before posting.
     */
    private void sendWithTokenRetry(final String url, final String methodName,
                                    final JSONObject params, final BaseCallback callback) {
        String userToken = "";
        String userSecret = "";
        if (AppSession.isLogin && AppSession.userInfo != null) {
            userToken = AppSession.userInfo.getUserToken();
            userSecret = AppSession.userInfo.getUserSecret();
        }
        // The copy below is taken after the caller has finished building params. It therefore
        // includes the fields that the signed calls add after sign.
        if (AppSession.isLogin && AppSession.userInfo != null) {
            try {
                final JSONObject copiedParams = new JSONObject(
                        params.toString());
                callback.setTokenRefreshCallback(new TokenRefreshCallback(methodName) {
                    @Override
                    public void request() {
                        // As in sendWithToken, the token is re-read from AppSession.userInfo at
                        // the moment the refresh fires, so it holds whatever the session has by
                        // then.
                        requestClient.setUserToken(AppSession.userInfo.getUserToken(),
                                AppSession.userInfo.getUserSecret());
                        requestClient.postWithRetry(url, methodName, copiedParams,
                                callback);
                    }
                });
            } catch (JSONException e) {
                // A failed copy leaves no refresh callback, but the retrying post below still
                // runs.
                e.printStackTrace();
            }
        }
        requestClient.setUserToken(userToken, userSecret);
        requestClient.postWithRetry(url, methodName, params, callback);
    }

    /**
     * Map counterpart of sendWithToken, using postMap. The resend copy is a fresh HashMap filled
     * entry by entry, so later changes to params do not reach it. There is no parse step here, so
     * the refresh callback is set on every logged-in call.
     */
    private void sendMapWithToken(final String url, final String methodName,
                                  final Map<String, String> params, final BaseCallback callback) {
        String userToken = "";
        String userSecret = "";
        if (AppSession.isLogin && AppSession.userInfo != null) {
            userToken = AppSession.userInfo.getUserToken();
            userSecret = AppSession.userInfo.getUserSecret();
        }
        if (AppSession.isLogin && AppSession.userInfo != null) {
            // Copying before the first post means the map the refresh resends is fixed at this
            // point. A null params throws on entrySet before anything is sent.
            final Map<String, String> copiedParams = new HashMap<String, String>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                copiedParams.put(entry.getKey(), entry.getValue());
            }
            callback.setTokenRefreshCallback(new TokenRefreshCallback(methodName) {
                @Override
                public void request() {
                    requestClient.setUserToken(AppSession.userInfo.getUserToken(),
                            AppSession.userInfo.getUserSecret());
                    // The resend posts the copied map with the token current when the refresh
                    // fires, to the same url as the first attempt.
                    requestClient.postMap(url, methodName, copiedParams, callback);
                }
            });
        }
        // The first attempt uses the token captured at the top, or blanks when logged out.
        requestClient.setUserToken(userToken, userSecret);
        requestClient.postMap(url, methodName, params, callback);
    }

    /**
     * Puts the current session token on the client, or a blank token and secret when logged out.
     * The signed calls run this just before sign, so the client already holds the session token
     * when sign is called.
     */
    private void applySessionToken() {
        if (AppSession.isLogin && AppSession.userInfo != null) {
            requestClient.setUserToken(AppSession.userInfo.getUserToken(),
                    AppSession.userInfo.getUserSecret());
        } else {
            requestClient.setUserToken("", "");
        }
    }

    /**
     * Blanks token and secret on the shared client. Each direct post calls this first, so a token
     * left by an earlier call is not sent with it.
     */
    private void clearToken() {
        requestClient.setUserToken("", "");
    }

    /**
     * Thin alias for sendWithToken. Calls that use it get exactly the same token and refresh
     * handling.
     */
    private void sendRequest(String url, String methodName, JSONObject params, BaseCallback callback) {
        sendWithToken(url, methodName, params, callback);
    }

    /**
     * This request runs without a token, since the token is cleared just before the post. It needs
     * AppSession.userInfo to be non-null. If it is null, the exception is caught, OldRefreshToken is
     * never added, and the request is still sent.
     */
    public void getUserTokenInfo(BaseCallback callback) {
        // CustomerId comes from AppSession.getCustomerId(), and the old refresh token from the
        // customer object. Both are read at call time.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OldRefreshToken", AppSession.userInfo.getRefreshToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        clearToken();
        // This posts directly rather than through sendWithToken, so no token-refresh callback is
        // placed on callback for this request.
        requestClient.post(AppSession.serverUrl, SERVICE_FACTORY
                + ".GetUserTokenInfo", params, callback);
    }

    /**
     * 获取自定义首页信息
     *
     * @param customerId
     * @param templateId
     * @param longitude
     * @param latitude
     * @param version
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerHome(String customerId, String templateId, String longitude, String latitude, String version,
                                int pageIndex, int pageSize, BaseCallback callback) {
        // When a put throws, the catch only prints the trace. The request below is still sent with
        // whatever fields were already added.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            // Two coordinates that both equal the string "0" mean "no location", and each is then
            // sent as an empty string. Only the pair counts: "0" with "31.2" sends both values
            // unchanged, and a null longitude fails the test and is put as null, which drops the
            // key.
            if ("0".equals(longitude) && "0".equals(latitude)) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }
            // Paging and template values come straight from the caller. The int paging values are
            // sent as JSON numbers, and the string ids as strings.
            params.put("Version", version);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("TemplateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerHome", params, callback);
    }

    /**
     * 获取导购员信息
     *
     * @param customerId
     * @param guiderId
     * @param pageIndex
     * @param callback
     */
    public void getNewGuiderInfo(int customerId, int guiderId, int pageIndex, BaseCallback callback) {
        // The page size is fixed at 20, so callers choose only the page index. Both ids are ints
        // and go out as JSON numbers.
        JSONObject params = new JSONObject();
        try {

            params.put("GuiderId", guiderId);
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetNewGuiderInfo", params, callback);
    }

    public void getPointExchangeList(int customerId, int pageIndex, BaseCallback callback) {
        // Another fixed page size of 20, with the customer id taken from the argument rather than
        // the session.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetPointExchangeList", params, callback);
    }

    /**
     * 获取版本更新信息
     *
     * @param businessId
     * @param version
     * @param innerVersion
     * @param callback
     */
    public void getCustomerVersionInfo(String businessId, String version, String innerVersion, BaseCallback callback) {
        // Sends device details with the version check. SystemVersion is the platform API level
        // from Build.VERSION.SDK_INT, as an int. PhoneType is Build.MODEL, and AppType is always
        // "android".
        JSONObject params = new JSONObject();
        try {
            params.put("BusinessId", businessId);
            params.put("Version", version);
            params.put("AppType", "android");
            params.put("MoreStoreId", "");
            params.put("SystemVersion", Build.VERSION.SDK_INT);
            params.put("PhoneType", Build.MODEL);
            params.put("InnerVersion", innerVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request goes out with an empty token whether or not a user is logged in, and it has
        // no refresh callback.
        clearToken();
        requestClient.post(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerVersionInfo", params, callback);
    }

    /**
     * Adds CurrentCity from the stored "currentCity" preference. A missing preference yields the
     * default "000000", which is treated like an empty code and sent as an empty string; any other
     * stored code is sent unchanged. The comparison ignores case. JSONException propagates to the
     * caller's catch.
     */
    private void addCurrentCity(JSONObject params) throws JSONException {
        String cityCode = PreferencesUtil.getString(App.getInstance(), "currentCity", "000000");
        if (StringUtils.isEmpty(cityCode) || cityCode.equalsIgnoreCase("000000")) {
            params.put("CurrentCity", "");
        } else {
            params.put("CurrentCity", cityCode);
        }
    }

    /**
     * 根据关键字搜索商品列表
     *
     * @param customerId
     * @param guiderId
     * @param keyWord
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonBrandId
     * @param jsonItemCategoryId
     * @param categoryPlatformType
     * @param callback
     */
    public void getNewSearchProductListByKeyword(String customerId, int guiderId, String keyWord, int pageIndex,
                                                 int pageSize, int orderType, int orderTypeIndex, String jsonBrandId, String jsonItemCategoryId,
                                                 int categoryPlatformType, BaseCallback callback) {
        // Here CustomerId is a string argument, GuiderId an int, and the brand and category
        // filters are JSON text built by the caller and passed through as strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("GuiderId", guiderId);
            params.put("KeyWord", keyWord);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("OrderType", orderType);
            params.put("OrderTypeIndex", orderTypeIndex);
            params.put("JsonBrandId", jsonBrandId);
            params.put("JsonItemCategoryId", jsonItemCategoryId);
            params.put("CategoryPlatformType", categoryPlatformType);
            // CurrentCity is read from preferences, not from the arguments, so it reflects the
            // last city stored on the device. Because this call comes last, a failure inside it
            // loses no other field.
            addCurrentCity(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetNewSearchProductListByKeyword", params, callback);
    }

    /**
     * 根据优惠券获查询对应商品列表
     *
     * @param customerId
     * @param recordId
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonBrandId
     * @param type
     * @param callback
     */
    public void getItemListByCouponRecordId(String customerId, String recordId, int pageIndex, int pageSize,
                                            int orderType, int orderTypeIndex, String jsonBrandId, int type, BaseCallback callback) {
        // RecordId selects the coupon whose items are listed. Sorting, brand filter and type come
        // from the caller unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("RecordId", recordId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("OrderType", orderType);
            params.put("OrderTypeIndex", orderTypeIndex);
            params.put("JsonBrandId", jsonBrandId);
            params.put("Type", type);
            // The same preference-based CurrentCity as the keyword search.
            addCurrentCity(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetItemListByCouponRecordId", params, callback);
    }

    /**
     * 查询品牌商品列表
     *
     * @param brandId
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonCategoryId
     * @param callback
     */
    public void getBrandItemList(String brandId, String customerId, int pageIndex, int pageSize, int orderType,
                                 int orderTypeIndex, String jsonCategoryId, BaseCallback callback) {
        // The jsonCategoryId argument is sent under the JsonItemCategoryId key, as a string
        // holding whatever JSON the caller built.
        JSONObject params = new JSONObject();
        try {
            params.put("BrandId", brandId);
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("OrderType", orderType);
            params.put("OrderTypeIndex", orderTypeIndex);
            params.put("JsonItemCategoryId", jsonCategoryId);
            // CurrentCity again comes from preferences, so brand listings follow the stored city
            // as well.
            addCurrentCity(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetBrandItemList", params, callback);
    }

    /**
     * 根据消息类型获取消息列表信息
     *
     * @param customerId
     * @param businessId
     * @param messageFrom
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public void getCustomerMessageList(String customerId, String businessId, String messageFrom, int pageIndex,
                                       int pageSize, BaseCallback callback) {
        // Note that the signature takes pageIndex before pageSize, while the javadoc lists them
        // the other way round. Each value is still put under its own key.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);

            params.put("BusinessId", businessId);
            params.put("MessageFrom", messageFrom);
            params.put("PageSize", pageSize);
            params.put("PageIndex", pageIndex);


        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerMessageList", params, callback);
    }

    /**
     * 获取热搜关键字
     *
     * @param customerId
     * @param callback
     */
    public void getHotSearchWordList(int customerId, BaseCallback callback) {
        // Only the customer id is sent. The int is put as a JSON number.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetHotSearchWordList", params, callback);
    }

    /**
     * 获取商城 商品分类
     *
     * @param customerId
     * @param businessId
     * @param callback
     */
    public void getCustomerProTypeList(String customerId, String businessId, BaseCallback callback) {
        // Two string ids are sent as given. A null value removes its key, because JSONObject.put
        // with a null value deletes the entry instead of storing null.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerProTypeList", params, callback);
    }

    /**
     * 获取商城商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param business
     * @param itemCategoryId
     * @param businessId
     * @param orderType
     * @param callback
     */
    public void getNewCustomerProductList(String customerId, int pageIndex, String business, String itemCategoryId,
                                          String businessId, int orderType, BaseCallback callback) {
        // business goes under BusinessType and itemCategoryId under TypeId. The page size is fixed
        // at 20.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("BusinessId", businessId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", 20);
            params.put("BusinessType", business);
            params.put("TypeId", itemCategoryId);
            params.put("OrderType", orderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetNewCustomerProductList", params, callback);
    }

    /**
     * 获取消息详情
     *
     * @param messageId
     * @param callback
     */
    public void getCustomerMessageDetail(String messageId, BaseCallback callback) {
        // CustomerId comes from AppSession.getCustomerId(), not from an argument, so the detail is
        // always requested for the session's customer.
        JSONObject params = new JSONObject();
        try {
            params.put("MessageId", messageId);
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerMessageDetail", params, callback);
    }

    /**
     * 地图获取附近线下店铺
     *
     * @param customerId
     * @param businessId
     * @param longitude
     * @param latitude
     * @param currentCity
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getStoreListByLocation(int customerId, String businessId, String longitude, String latitude,
                                       String currentCity, int pageIndex, int pageSize, BaseCallback callback) {
        // Both ids go first, so a failure in the coordinate handling below still leaves them in
        // the body.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("BusinessId", businessId);
            // The same "0" and "0" rule as getCustomerHome. The currentCity here comes from the
            // caller, unlike the product searches that read it from preferences.
            if ("0".equals(longitude) && "0".equals(latitude)) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }

            params.put("CurrentCity", currentCity);

            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetStoreListByLocation", params, callback);

    }

    /**
     * 根据导购编码获取导购信息
     *
     * @param guiderCode
     * @param callback
     */
    public void getGuiderInfoByGuiderCode(String guiderCode, BaseCallback callback) {
        // MoreStoreId is always an empty string in this call.
        JSONObject params = new JSONObject();
        try {
            params.put("GuiderCode", guiderCode);
            params.put("MoreStoreId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This posts with a blanked token through requestClient.post directly, so no refresh
        // callback is attached.
        clearToken();
        requestClient.post(AppSession.serverUrl, SERVICE_FACTORY + ".GetGuiderInfoByGuiderCode", params, callback);
    }

    /**
     * 根据GuiderId获取导购信息
     *
     * @param customerId
     * @param guiderId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getGuiderInfoByGuiderId(String customerId, String guiderId, String longitude, String latitude, BaseCallback callback) {
        // The coordinates are sent exactly as passed, with no blanking of "0" values, unlike
        // getCustomerHome and getStoreListByLocation.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("GuiderId", guiderId);
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetGuiderInfoByGuiderId", params, callback);
    }

    /**
     * 获取活动列表
     * @param customerId
     * @param businessId
     * @param pageIndex
     * @param pageType
     * @param callback
     */
    public void getActiveInformationList(int customerId, String businessId, int pageIndex, int pageType, BaseCallback callback) {
        // The page size is fixed at 20. PageType comes from the caller as an int.
        JSONObject params = new JSONObject();
        try {
            params.put("BusinessId", businessId);
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", 20);
            params.put("PageType", pageType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetActiveInfomationList", params, callback);
    }

    /**
     * 系统BUG建议反馈
     * @param customerId
     * @param adviseContent
     * @param mobile
     * @param qq
     * @param deviceModel
     * @param deviceSysName
     * @param deviceSysVersion
     * @param appVersion
     * @param callback
     */
    public void submitCustomerAdvise(int customerId, String adviseContent, String mobile, String qq, String deviceModel,
                                     String deviceSysName, String deviceSysVersion, String appVersion, BaseCallback callback) {

        // Every device and contact field comes from the caller; none is read from Build or
        // AppSession here. The customer id is an int, so it is sent as a number.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("AdviseContent", adviseContent);
            params.put("Mobile", mobile);
            params.put("QQ", qq);
            params.put("DeviceModel", deviceModel);
            params.put("DeviceSysName", deviceSysName);
            params.put("DeviceSysVersion", deviceSysVersion);
            params.put("AppVersion", appVersion);

        } catch (Exception e) {
            e.printStackTrace();

        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitCustomerAdvise", params, callback);
    }

    /**
     * 获取用户信息
     * @param customerId
     * @param guiderId
     * @param callback
     */
    public void getCustomerInfo(int customerId, int guiderId, BaseCallback callback) {
        // Both ids are ints, sent as JSON numbers.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("GuiderId", guiderId);


        } catch (Exception e) {
            e.printStackTrace();

        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerInfo", params, callback);
    }

    /**
     * 编辑用户信息
     * @param customerId
     * @param sex
     * @param province
     * @param city
     * @param area
     * @param mobile
     * @param address
     * @param nickName
     * @param realName
     * @param birthDay
     * @param logo
     * @param callback
     */
    public void updateCustomerInfo(String customerId, String sex, String province, String city, String area, String mobile,
                                   String address, String nickName, String realName, String birthDay, String logo, BaseCallback callback) {

        // The JSON keys are in a fixed order, so a throw partway leaves only the fields put before
        // it.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("RealName", realName);
            params.put("NickName", nickName);
            // Mobile is left out when it is the masked number the form shows, so the stored one is
            // kept. For example, "138****0000" is omitted, while "13800000000" is sent.
            if (!mobile.contains("*")) {
                params.put("Mobile", mobile);
            }
            // If mobile was null, the contains check above threw. This field and all later ones
            // are then skipped, yet the update is still sent with only CustomerId, RealName and
            // NickName.
            params.put("Sex", sex);
            params.put("Province", province);
            params.put("City", city);
            params.put("Area", area);
            params.put("Address", address);
            params.put("BirthDay", birthDay);
            params.put("Logo", logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".UpdateCustomerInfo", params, callback);
    }

    /**
     * 获取收藏列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getNewCustomerFavorList(String customerId, String pageIndex, String pageSize, BaseCallback callback) {
        // Paging arrives as strings and is sent as JSON strings, unlike the int paging in most
        // list calls.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetNewCustomerFavorList", params, callback);
    }

    /**
     * 获取品牌馆收藏列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getBrandFavorList(String customerId, String pageIndex, String pageSize, BaseCallback callback) {
        // The same string paging as getNewCustomerFavorList, but for the brand collection.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetBrandFavorList", params, callback);
    }

    /**
     * 品牌馆收藏
     * @param customerId
     * @param brandId
     * @param favorType
     * @param callback
     */
    public void submitBrandFavor(String customerId, String brandId, String favorType, BaseCallback callback) {
        // favorType is passed through as a string. The values it may take are set by the caller,
        // not checked here.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("BrandId", brandId);
            params.put("FavorType", favorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitBrandFavor", params, callback);
    }

    /**
     * 获取国家馆商品列表
     * @param customerId
     * @param countryId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCountryItemList(String customerId, String countryId, String pageIndex, String pageSize, BaseCallback callback) {
        // The country id and the string paging are all sent unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("CountryId", countryId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCountryItemList", params, callback);
    }

    /**
     * 获取模块商品列表
     * @param modularType
     * @param customerId
     * @param modularId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getModularItemList(int modularType, String customerId, String modularId, String pageIndex, String pageSize, BaseCallback callback) {
        // modularType is an int, while modularId and the paging are strings. Each is sent in the
        // JSON type it arrives in.
        JSONObject params = new JSONObject();
        try {
            params.put("ModularType", modularType);
            params.put("CustomerId", customerId);
            params.put("ModularId", modularId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetModularItemList", params, callback);
    }

    /**
     * 提交收藏
     * @param itemType
     * @param customerId
     * @param favorTypeId
     * @param favorType
     * @param callback
     */
    public void submitNewCustomerFavor(int itemType, String customerId, String favorTypeId, int favorType, BaseCallback callback) {
        // itemType and favorType are ints, and the two ids are strings.
        JSONObject params = new JSONObject();
        try {
            params.put("ItemType", itemType);
            params.put("CustomerId", customerId);
            params.put("FavorTypeId", favorTypeId);
            params.put("FavorType", favorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitNewCustomerFavor", params, callback);
    }

    /**
     * 商品详情
     * @param customerId
     * @param localItemId
     * @param callback
     */
    public void getItemInfo(String customerId, String localItemId, BaseCallback callback) {
        // Only the two ids are sent; any location or stock context belongs to other detail calls.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetItemInfo", params, callback);
    }

    /**
     * 根据条码获取商品信息
     * @param customerId
     * @param barCode
     * @param cateringStoreId
     * @param callback
     */
    public void getItemInfoByBarCode(String customerId, String barCode, String cateringStoreId, BaseCallback callback) {
        // cateringStoreId is always put. A null value simply leaves the key out.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("BarCode", barCode);
            params.put("CateringStoreId", cateringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetItemInfoByBarCode", params, callback);
    }

    /**
     * 获取附近店铺的优惠信息列表
     * @param customerId
     * @param storeId
     * @param pageIndex
     * @param pageSize
     * @param longitude
     * @param latitude
     * @param currentCity
     * @param callback
     */
    public void getStoreSaleInfoList(String customerId, String storeId, String pageIndex, String pageSize, double longitude, double latitude, String currentCity, BaseCallback callback) {
        // Mixed types: the ids and paging are strings, and the coordinates are doubles.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("StoreId", storeId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            // The no-location test needs both doubles to equal 0. Then both are sent as empty
            // strings; otherwise both go as JSON numbers. For example, (120.5, 0) sends 120.5 and
            // 0. A NaN or infinite value makes put throw, and the catch drops CurrentCity as well.
            if (longitude == 0 && latitude == 0) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }

            params.put("CurrentCity", currentCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetStoreSaleInfoList", params, callback);
    }

    /**
     * 门店的促销活动（按时间段与活动类型）
     */
    public void getSubbranchSaleInfo(String customerId, String storeId, String pageIndex, String pageSize,
                                     String startTime, String endTime, String saleType, BaseCallback callback) {
        // The time range and sale type are strings passed through unchanged. Their format is
        // whatever the caller builds.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("StoreId", storeId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("StartTime", startTime);
            params.put("EndTime", endTime);
            params.put("SaleType", saleType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetSubbranchSaleInfo", params, callback);
    }

    /**
     * 到门店的路线（出发门店为空时从所给位置出发）
     */
    public void getRouteDetail(int searchMode, double latitude, double longitude, String origin, String destination,
                               int pageIndex, int pageSize, BaseCallback callback) {
        // CustomerId comes from the session. searchMode and paging are ints from the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("SearchMode", searchMode);
            // Like the coupon stores: no location is sent as two empty strings.
            params.put("Longitude", longitude == 0 && latitude == 0 ? "" : String.valueOf(longitude));
            // Latitude uses the same both-zero test as Longitude, so a point with latitude 0 and a
            // non-zero longitude still sends "0.0", the String.valueOf form of 0.0.
            params.put("Latitude", longitude == 0 && latitude == 0 ? "" : String.valueOf(latitude));
            params.put("Origin", origin);
            params.put("Destination", destination);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetRouteDetail", params, callback);
    }

    /**
     * 积分明细列表
     * @param customerId
     * @param pointType
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getPointDetailList(String customerId, String pointType, int pageIndex, String pageSize, BaseCallback callback) {
        // pageIndex is an int but pageSize is a string, and each keeps its own JSON type.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PointType", pointType);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetPointDetailList", params, callback);
    }

    /**
     * 优惠券信息详情
     * @param customerId
     * @param couponId
     * @param callback
     */
    public void getCouponInfo(String customerId, String couponId, BaseCallback callback) {
        // Both ids are strings from the caller, and there is no session lookup.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCouponInfo", params, callback);
    }

    /**
     * 领取优惠券
     * @param couponId
     * @param callback
     */
    public void submitCoupon(String couponId, BaseCallback callback) {
        // CustomerId is taken from the session rather than passed in, so a coupon is always
        // claimed for the current customer.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitCoupon", params, callback);
    }

    /**
     * 领取商品优惠券
     * @param customerId
     * @param couponId
     * @param localItemId
     * @param callback
     */
    public void submitItemCoupon(int customerId, String couponId, String localItemId, BaseCallback callback) {
        // Here the customer id is an int argument, unlike submitCoupon, which reads it from the
        // session.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("CouponId", couponId);
            params.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitItemCoupon", params, callback);
    }

    /**
     * 我的页面获取指定用户信息
     * @param customerId
     * @param callback
     */
    public void getCustomerMineInfo(int customerId, BaseCallback callback) {
        // A single int id in the body.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerMineInfo", params, callback);
    }

    /**
     * 兑换列表查询
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getNewPointExchangeList(String customerId, int pageIndex, int pageSize, BaseCallback callback) {
        // Int paging with a caller-supplied customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetNewPointExchaneList", params, callback);
    }

    /**
     * 兑换
     * @param customerId
     * @param exchangeId
     * @param callback
     */
    public void submitPointExchange(String customerId, String exchangeId, BaseCallback callback) {
        // Both values are strings from the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("ExchageId", exchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitPointExchane", params, callback);
    }

    /**
     * 核对兑换
     * @param exchangeId
     * @param callback
     */
    public void submitCheckPointExchange(String exchangeId, BaseCallback callback) {
        // This needs AppSession.userInfo to be non-null. If it is null, the exception is caught,
        // neither field is added, and an empty request is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
            params.put("ExchangeId", exchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even if the body is empty, with the usual token handling.
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitCheckPointExchange", params, callback);
    }


    /**
     * 手机号登录
     */
    public void loginByMobile(String guiderCode, String mobile, int type, String password, String businessId,
                              String verifyCode, String phoneAreaCode, BaseCallback callback) {
        // The body is named object here. It follows the same put-then-send pattern, but the send
        // is a direct post.
        JSONObject object = new JSONObject();
        try {
            object.put("GuiderCode", guiderCode);//导购员编号
            object.put("Mobile", mobile);
            object.put("Password", password);
            object.put("Type", type);
            object.put("BusinessId", businessId);
            object.put("MoreStoreId", "");
            object.put("VerifyCode", verifyCode);
            object.put("PhoneAreaCode", phoneAreaCode);
            // The mobile number is saved locally while the body is built, before the request is
            // sent and whatever its outcome. If an earlier put throws, the save is skipped.
            AppSettings.saveMobile(mobile);
            // Coordinates are only sent when type is 0 and the business id is not "000" or "0".
            // Otherwise the body has no Longitude or Latitude keys at all.
            if (type == 0 && (!"000".equals(businessId) && !"0".equals(businessId))) {
                // Coordinates come from the App instance's last stored location. When both are
                // zero, each is sent as an empty string; otherwise both go as numbers.
                double longitude = App.getInstance().longitude;
                double latitude = App.getInstance().latitude;
                if (longitude == 0 && latitude == 0) {

                    object.put("Longitude", "");
                    object.put("Latitude", "");
                } else {
                    object.put("Longitude", longitude);
                    object.put("Latitude", latitude);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is blanked and the body posted directly, so a login never carries an earlier
        // user's token and gets no refresh callback.
        clearToken();
        requestClient.post(AppSession.serverUrl, "EasySupport.GetMobileLogin", object,
                callback);
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String mobile, int type, String businessId, String phoneAreaCode, BaseCallback callback) {
        // PhoneAreaCode goes with the mobile number so the code is sent to the right number.
        // MoreStoreId is always empty.
        JSONObject object = new JSONObject();
        try {
            object.put("Mobile", mobile);
            object.put("Type", type);
            object.put("BusinessId", businessId);
            object.put("MoreStoreId", "");
            object.put("PhoneAreaCode", phoneAreaCode);//国际区号
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Verify codes are requested with a blanked token, like login.
        clearToken();
        requestClient.post(AppSession.serverUrl, "EasySupport.GetNewVerifyCode", object, callback);
    }

    /**
     * Unlike most methods, the sends sit inside the try. An exception while building the body
     * therefore means nothing is sent and the callback is never handed to the client.
     */
    public void bindNickAndMobile(int customerId, String mobile, String nickName, String avatar, String password, BaseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("Mobile", mobile);
            // Avatar is added only when StringUtils.isEmpty says it is not empty; otherwise the
            // key is absent.
            if (!StringUtils.isEmpty(avatar))
                object.put("Avatar", avatar);
            object.put("Password", password);
            // With a nickname, the request goes through applySessionToken, sign and sendWithTokenRetry.
            // Without one, it takes the plain sendWithToken path and sign is never called.
            if (!StringUtils.isEmpty(nickName)) {
                applySessionToken();
                // 昵称在签名之后加入
                requestClient.sign(object, "EasySupport.BindNickAndMobile");
                object.put("UserNick", nickName);
                sendWithTokenRetry(AppSession.serverUrl, "EasySupport.BindNickAndMobile", object, callback);
            } else
                sendWithToken(AppSession.serverUrl, "EasySupport.BindNickAndMobile", object, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取或修改密码（验证码）
     */
    public void requestPasswordResetCode(String mobile, String password, String businessId, String verifyCode, String phoneAreaCode, BaseCallback callback) {
        // Password and verify code travel together in one body. MoreStoreId is always empty.
        JSONObject object = new JSONObject();
        try {
            object.put("Mobile", mobile);
            object.put("Password", password);
            object.put("BusinessId", businessId);
            object.put("MoreStoreId", "");
            object.put("VerifyCode", verifyCode);
            object.put("PhoneAreaCode", phoneAreaCode);//国际区号
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted with a blank token and no refresh callback, so it behaves the same for logged-in
        // and logged-out users.
        clearToken();
        requestClient.post(AppSession.serverUrl, "EasySupport.GetMobileUpatePwd", object, callback);
    }

    /**
     * 通知-删除消息
     */
    public void deleteCustomerMessage(String customerId, int messageId, BaseCallback callback) {
        // MessageId is an int and is sent as a number.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("MessageId", messageId);//消息id
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.DeleteCustomerMessage", object, callback);
    }

    /**
     * 通过优惠券获取门店列表
     */
    public void getStoreListByCoupon(String couponId, String businessId, Double longitude, Double latitude, String customerId, BaseCallback callback) {
        // CouponId and BusinessId go in first, so they survive a failure in the coordinate check
        // below.
        JSONObject object = new JSONObject();
        try {
            object.put("CouponId", couponId);//优惠券Id
            object.put("BusinessId", businessId);//城市businessId
            // longitude and latitude are boxed Doubles. A null one throws on this comparison, and
            // the catch then leaves out both coordinates and CustomerId while the request is still
            // sent.
            if (longitude == 0 && latitude == 0) {
                object.put("Longitude", "");
                object.put("Latitude", "");
            } else {
                object.put("Longitude", longitude);
                object.put("Latitude", latitude);
            }
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetStoreListByCoupon", object, callback);
    }

    /**
     * 获取门店列表
     */
    @Deprecated
    public void getStoreListByBusinessId(String businessId, String longitude, String latitude, BaseCallback callback) {
        // CustomerId is read from the session here, although the other arguments come from the
        // caller.
        JSONObject object = new JSONObject();
        try {
            object.put("BusinessId", businessId);// 城市businessId
            object.put("CustomerId", AppSession.getCustomerId());
            // The same "0" and "0" string rule for no location as getCustomerHome.
            if ("0".equals(longitude) && "0".equals(latitude)) {
                object.put("Longitude", "");
                object.put("Latitude", "");
            } else {
                object.put("Longitude", longitude);
                object.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.serverUrl, "EasySupport.GetStoreListByBusinessId", object,
                callback);
    }

    /**
     * 获取新优惠券信息
     */
    public void getNewCouponInfo(int customerId, BaseCallback callback) {
        // A single int id, sent as a number.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerNewCouponInfo", object,
                callback);
    }

    /**
     * 上传图片
     */
    public void uploadImage(String imageData, String imageName, BaseCallback callback) {
        // The image goes through a string map and postMap rather than JSON.
        Map<String, String> map = new HashMap<>();
        try {//图片数据在签名之后加入
            map.put("ImageName", imageName);
            // clearToken runs before sign, so sign is called while the client holds a blank token.
            // The post below then uses postMap directly with no refresh callback.
            clearToken();
            requestClient.sign(map, "EasySupport.PostEasyPostImageTwoUrl");
            map.put("ImageData", imageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even if building the map failed. In that case the map may lack ImageData.
        requestClient.postMap(AppSession.serverUrl, "EasySupport.PostEasyPostImageTwoUrl", map, callback);
    }

    /**
     * 根据导购员id获取导购电话
     */
    public void getGuiderMobile(int guiderId, BaseCallback callback) {
        // GuiderId comes from the caller and CustomerId from the session.
        JSONObject object = new JSONObject();
        try {
            object.put("GuiderId", guiderId);//导购员id
            object.put("CustomerId", AppSession.getCustomerId());//顾客Id
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetGuiderMobile", object, callback);
    }

    /**
     * 获取福利优惠券列表
     */
    public void getWelfareCouponList(int pageIndex, int pageSize, BaseCallback callback) {
        // Session customer id with caller paging.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetConponaWelfareList", object,
                callback);
    }

    /**
     * 获取优惠券详情
     */
    public void getCouponDetail(int recordId, double longitude, double latitude, BaseCallback callback) {
        // recordId is an int. CustomerId comes from the session.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("RecordId", recordId);//优惠券主键Id
            // Primitive doubles, so there is no null case here. Both zero sends empty strings,
            // anything else sends numbers.
            if (longitude == 0 && latitude == 0) {
                object.put("Longitude", "");
                object.put("Latitude", "");
            } else {
                object.put("Longitude", longitude);
                object.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCouponDetail", object,
                callback);
    }

    /**
     * 获取优惠券列表
     */
    public void getUpdateCouponList(String customerId, int type, int couponType, int pageIndex, int pageSize, BaseCallback callback) {
        // Takes the customer id as an argument, where getCustomerCouponList reads it from the
        // session. Otherwise the bodies have the same keys.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("Type", type);
            object.put("CouponType", couponType);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetUpdateCouponList", object,
                callback);
    }

    /**
     * (检验后)可用优惠券
     */
    public void getCustomerCouponList(int type, int couponType, int pageIndex, int pageSize, BaseCallback callback) {
        // The same keys as getUpdateCouponList, but with CustomerId from the session and a
        // different server method.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("Type", type);
            object.put("CouponType", couponType);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCouponList", object,
                callback);
    }

    /**
     * 获取全部订单
     */
    public void getAllOrderList(int customerId, int pageIndex, int pageSize, int dataType, String orderId, BaseCallback callback) {
        // OrderId is a string, so a null value drops the key while the list request still goes
        // out.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("DataType", dataType);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
            object.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNewCustomerAllOrderList", object,
                callback);
    }

    /**
     * 获取门店订单
     */
    public void getStoreOrderList(int customerId, int pageIndex, int pageSize, BaseCallback callback) {
        // Plain paging with an int customer id.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerStoreOrderList", object,
                callback);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(int customerId, String orderId, BaseCallback callback) {
        // The order id is a string. The customer id is an int argument.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCancleOrder", object,
                callback);
    }

    /**
     * 获取物流信息
     */
    public void getExpressInfoList(String orderId, String packageId, BaseCallback callback) {
        // PackageId narrows the query to one package of the order. A null value leaves it out.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("OrderId", orderId);//订单号
            object.put("PackageId", packageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetExpressInfoList", object,
                callback);
    }

    /**
     * 提交退货物流信息
     */
    public void submitReturnExpressInfo(int customerId, String orderId, String expressName, String expressNo, String expressRemark, int expressId, String returnGoodsId, BaseCallback callback) {
        // expressId is an int and goes out as a number. The other express fields are strings.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ExpressName", expressName);
            object.put("ExpressNo", expressNo);
            object.put("ReturnGoodsId", returnGoodsId);
            object.put("ExpressId", expressId);
            // applySessionToken and sign run before ExpressRemark is added. The remark is therefore
            // absent when sign runs.
            applySessionToken();
            requestClient.sign(object, "EasySupport.SubmitReturnGoodExpressInfo");
            object.put("ExpressRemark", expressRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent through the retry path whether or not sign succeeded above.
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitReturnGoodExpressInfo", object, callback);
    }

    /**
     * 获取退款原因
     */
    public void getReasonList(int customerId, int reasonType, BaseCallback callback) {
        // reasonType picks which list of reasons the server returns. It is passed through as an
        // int.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ReasonType", reasonType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetReasonList", object,
                callback);
    }

    /**
     * 提交退货申请
     */
    public void submitReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String picInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean bean, BaseCallback callback) {
        // The fields before the account block go in first, so a null bean still leaves them in the
        // body.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReasonId", reasonId);
            object.put("PicInfo", picInfo);
            object.put("ReturnType", returnType);
            object.put("ReturnGoodsId", returnGoodsId);
            object.put("BusinessId", businessId);
            // A null bean throws here. The catch skips applySessionToken and sign, but the request is
            // still sent with only the fields added so far.
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
            applySessionToken();
            requestClient.sign(object, "EasySupport.SubmitApplyReturnGoods");
            // JsonItemInfo and ReasonRemark are added after sign, so sign gets the account fields
            // but neither of these.
            object.put("JsonItemInfo", jsonItemInfo);
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitApplyReturnGoods", object, callback);
    }

    /**
     * 提交退款申请
     */
    public void submitRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RefundAccountBean bean, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // onStart is called before anything else, so a null callback throws here before any body
        // is built.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReasonId", reasonId);
            object.put("RefundType", refundType);
            object.put("MoneyId", moneyId);
            // A null bean throws here. The catch then skips the rest of the account fields,
            // applySessionToken and sign, and the refund is still sent without ReasonRemark.
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
            applySessionToken();
            requestClient.sign(object, "EasySupport.SubmitApplyRefund");
            // ReasonRemark is the one field added after sign in this call.
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitApplyRefund", object, callback);
    }

    /**
     * 提交退款申请
     */
    public void submitRefundDefaultAccount(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // The same flow as submitRefund, but no bean is needed, so this version cannot fail on a
        // null account.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReasonId", reasonId);
            object.put("RefundType", refundType);
            object.put("MoneyId", moneyId);
            // The account type is fixed at 5, and every account detail is sent as an empty string
            // in place of a RefundAccountBean.
            object.put("RefundAccountType", 5);
            object.put("AlipayAccount", "");
            object.put("AlipayRealName", "");
            object.put("BankRealName", "");
            object.put("BankName", "");
            object.put("BankCardNo", "");
            applySessionToken();
            requestClient.sign(object, "EasySupport.SubmitApplyRefund");
            // ReasonRemark is again the only field put after sign.
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitApplyRefund", object, callback);
    }

    /**
     * 获取退货单物流信息
     */
    public void getExpressInfoByOrderId(String customerId, String orderId, String returnGoodsId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // onStart fires first, so the callback sees the start even if the body turns out
        // incomplete.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReturnGoodsId", returnGoodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetExpressInfoByOrderId", object,
                callback);
    }

    /**
     * 获取退款方式
     */
    public void getRefundAccount(String customerId, int orderType, String typeId, String jsonItemInfo, BaseCallback callback) {
        // onStart runs before the body exists.
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderType", orderType);
            object.put("TypeId", typeId);
            applySessionToken();
            requestClient.sign(object, "EasySupport.GetNewCustomerRefundAccount");
            // JsonItemInfo is added after sign, so sign receives only CustomerId, OrderType and
            // TypeId.
            object.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.GetNewCustomerRefundAccount", object, callback);
    }

    /**
     * 提交退货退款方式
     */
    public void submitRefundAccountByGoodsId(String customerId, String orderId, String returnGoodsId, RefundAccountBean bean, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // This uses the plain send with no sign step, unlike the refund and return submissions
        // above.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReturnGoodsId", returnGoodsId);
            // A null bean throws here. The catch leaves out all account fields, and the request is
            // still sent with only the three ids.
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitRefundAccountByGoodsId", object,
                callback);
    }

    /**
     * 提交退款退款方式
     */
    public void submitRefundAccountByMoneyId(String customerId, String orderId, String moneyId, RefundAccountBean bean, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // The money-id counterpart of submitRefundAccountByGoodsId, with the same null-bean
        // behaviour.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("MoneyId", moneyId);
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitRefundAccountByMoneyId", object,
                callback);
    }

    /**
     * 获取退款信息
     */
    public void getRefundInfoByMoneyId(String customerId, String moneyId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // onStart first, then two string ids.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetRefundInfoByMoneyId", object,
                callback);
    }

    /**
     * 获取退货单信息
     */
    public void getReturnGoodsInfoByGoodsId(String customerId, String goodsId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // goodsId is sent under GoodsId.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("GoodsId", goodsId);//退货单id
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetReturnGoodsInfoByGoodsId", object,
                callback);
    }

    /**
     * 获取快递公司列表
     */
    public void getExpressNameList(String customerId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // Only the customer id is needed to fetch the list.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetExpressNameList", object,
                callback);
    }

    /**
     * 获取待支付订单信息
     */
    public void getWaitPayOrderInfo(String orderId, String pointsExchangeId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // CustomerId comes from the session, and IsTabaoOrder is always 0.
        callback.onStart();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("OrderId", orderId);
            // PointsExchangeId is added only when StringUtils.isNotEmpty is true for it; otherwise
            // the key is absent.
            if (StringUtils.isNotEmpty(pointsExchangeId))
                object.put("PointsExchangeId", pointsExchangeId);
            object.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetWaitPayOrderInfoByOrderId", object,
                callback);
    }

    /**
     * 计算购物车商品的数量及其金额
     */
    public void getCartItemCount(String itemCartId, String itemNum, String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            // Every cart context value is a caller string: delivery type, pick store, region and
            // scan-purchase store.
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("ItemCartId", itemCartId);
            object.put("ItemNum", itemNum);
            object.put("DeliveryTypeId", deliveryTypeId);
            object.put("PickStoreId", pickStoreId);
            object.put("RegionCode", regionCode);
            object.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCartItemCountInfo", object,
                callback);
    }

    /**
     * 删除购物车商品
     */
    public void deleteCartItem(String itemCartIds, BaseCallback callback) {
        // itemCartIds is one string, so several ids must already be joined by the caller.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("ItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.DeleteCartItem", object,
                callback);
    }

    /**
     * 购物车商品数量
     */
    public void getShopCartCount(String deliveryTypeId, String pickStoreId, String regionCode, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // onStart runs first. The three context values narrow which cart is counted.
        callback.onStart();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("DeliveryTypeId", deliveryTypeId);
            object.put("PickStoreId", pickStoreId);
            object.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetShopCartCount", object,
                callback);
    }

    /**
     * 通过会员Id 来获取会员当前等级
     */
    public void getUpdateCustomerPrivilegeInfo(int customerId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // A single int id after onStart.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetUpdateCustomerPrivilegeInfo", object, callback);
    }

    /**
     * 通过等级获取升级礼包列表
     */
    public void getPackageByLevelList(int customerId, int vipLevel, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // vipLevel is sent under VIPLevel as an int.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetPackageByLevelList", object, callback);
    }

    /**
     * 通过积分升级等级
     */
    public void submitUpdateLevelByPoint(int customerId, int vipLevel, BaseCallback callback) {
        JSONObject object = new JSONObject();
        // The same body as getPackageByLevelList but for a different server method, so the level
        // sent is the one the caller wants to reach.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitUpdateLevelByPoint", object,
                callback);
    }

    /**
     * 计算购物车商品的数量及其金额
     */
    public void submitShoppingCartCalc(String customerId, String jsonItemCartIds, String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, BaseCallback callback) {
        // The context fields go in before sign.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("DeliveryTypeId", deliveryTypeId);
            object.put("PickStoreId", pickStoreId);
            object.put("RegionCode", regionCode);
            object.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            applySessionToken();
            requestClient.sign(object, "EasySupport.SubmitNewShoppingCartCalc");
            // JsonItemCartIds is added after sign, so the cart id list is not among the fields
            // sign receives.
            object.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitNewShoppingCartCalc", object, callback);
    }

    /**
     * 获取商品评价列表
     */
    public void getItemEvaluationList(String customerId, int evaluationType, int pageSize, int pageIndex, BaseCallback callback) {
        // The signature takes pageSize before pageIndex. Swapping them at a call site sends the
        // size as the index.
        JSONObject object = new JSONObject();
        // This overload posts to GetItemOrderEvaluationList. The string-paged overload below posts
        // to GetItemEvaluationList for one item.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("EvaluationType", evaluationType);
            object.put("PageSize", pageSize);
            object.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetItemOrderEvaluationList", object,
                callback);
    }

    /**
     * 提交商品评价
     */
    public void submitItemEvaluation(String localItemId, String itemOrderId, String evaluationContent, String picUrls, BaseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            // CustomerId comes from the session, and the item, order and picture fields go in
            // before sign.
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("LocalItemId", localItemId);
            object.put("ItemOrderId", itemOrderId);
            object.put("PicUrls", picUrls);
            applySessionToken();
            requestClient.sign(object, "EasySupport.SubmitItemEvaluation");
            // EvaluationContent is put after sign, so the free text is not part of what sign
            // receives.
            object.put("EvaluationContent", evaluationContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitItemEvaluation", object, callback);
    }

    /**
     * 获取商品详情
     */
    public void getItemDetail(Map<String, String> map, BaseCallback callback) {
        // Passes the caller's map through sendMapRequest, so a null map or callback sends nothing.
        sendMapRequest("EasySupport.GetNewItemDetail", map, callback);
    }

    /**
     * 获取商品评论列表
     */
    public void getItemEvaluationList(String pageIndex, String pageSize, String localItemId, String EvaluationType, BaseCallback callback) {
        // All paging values are strings in this overload. LocalItemId limits the list to one item.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("LocalItemId", localItemId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("EvaluationType", EvaluationType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetItemEvaluationList", param, callback);
    }

    /**
     *提交加入购物车
     */
    public void submitAddShoppingCart(Map<String, String> params, BaseCallback callback) {
        // The map overload. A separate overload further down builds the same server call from
        // explicit arguments.
        sendMapRequest("EasySupport.SubmitAddShoppingCart", params, callback);
    }

    /**
     *
     提交立即购买
     */
    public void submitBuyItem(Map<String, String> params, BaseCallback callback) {
        // The caller's map becomes the body unchanged, apart from null values being dropped.
        sendMapRequest("EasySupport.SubmitBuyItem", params, callback);
    }

    /**
     * Converts a string map to a JSONObject and sends it with the session token. Every map-based
     * call in this class passes through here.
     */
    public void sendMapRequest(String method, Map<String, String> params, BaseCallback callback) {
        // Returns without sending or notifying anyone when either argument is null, so the
        // callback never learns that the call was skipped.
        if (params == null || callback == null) {
            return;
        }

        JSONObject param = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Values are put as strings. A null value removes the key instead of storing null.
                param.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes through sendWithToken, so map-based calls get the same token and refresh handling
        // as JSON ones.
        sendWithToken(AppSession.serverUrl, method, param, callback);
    }
    /**
     *
     获取我的订单详情
     */
    public void getOrderDetailByOrderId(String customerId, String orderId, BaseCallback callback){
        // IsTabaoOrder is always 0 here, as in getWaitPayOrderInfo.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
            param.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetOrderDetailByOrderId", param, callback);
    }

    /**
     *
     获取二维码ImageUrl
     */
    public void getQrCodeUrl(String qrCode, BaseCallback callback){
        // The code is sent under the QRCode key, with CustomerId from the session.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("QRCode", qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetQRCodeUrl", param, callback);
    }
    /**
     *
     朋友圈详情
     */
    public void getDynamicDetail(Map<String, String> params, BaseCallback callback) {
        // A map-driven call; the caller decides every key.
        sendMapRequest("EasySupport.GetDynamicDetail", params, callback);
    }

    /**
     *
     判断IM账号是否存在
     */
    public void isExistImAccount(int customerId, BaseCallback callback) {
        // A single int id after onStart.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.IsExistIMAccount", param, callback);
    }
    /**
     * 切换/取消关注该商家
     * @param type 操作类型
     */
    public void submitFavorBusiness(int customerId, int businessId, int type, BaseCallback callback) {
        // Both ids and the type are ints here, sent as numbers.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("BusinessId", businessId);
            param.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitFavorBusiness", param, callback);
    }

    /**
     * 获取用户钱包信息
     */
    public void getCustomerWallet(String customerId, BaseCallback callback){
        // The customer id is a string argument here.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerWallet", param, callback);
    }

    /**
     *
     获取支付成功信息
     *
     * @param customerId 用户ID
     * @param orderNo 订单编号
     */
    public void getPaySuccessInfo(int customerId, String orderNo, BaseCallback callback) {
        // The order number goes under OrderNo, which is not the OrderId key.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetPaySuccessInfo", param, callback);
    }

    /**
     *
     发送新用户账户验证码
     *
     * @param orderId 订单ID
     */
    public void getNewAccountVerifyCode(String orderId, String phoneAreaCode, BaseCallback callback) {
        // CustomerId comes from the session, and the area code travels with the order id.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("OrderId", orderId);
            param.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNewAccountVerifyCode", param, callback);
    }

    /**
     *
     获取商家支付方式
     *
     * @param orderId 订单ID
     * @param pointsExchangeId 积分换购ID，为空时不传
     */
    public void getBusinessPayMethod(String orderId, String pointsExchangeId, BaseCallback callback) {
        // The same optional PointsExchangeId rule as getWaitPayOrderInfo: the key is left out when
        // the id is empty.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("OrderId", orderId);
            if (StringUtils.isNotEmpty(pointsExchangeId)) {
                param.put("PointsExchangeId", pointsExchangeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetBusinessPayMethod", param, callback);
    }

    /**
     *
     提交支付订单
     *
     * @param orderNo 订单编号
     * @param pageFrom 来源页面
     * @param payType 支付类型
     * @param accountBalancePwd 账户余额密码
     */
    public void submitUpdatePayOrder(String orderNo, int pageFrom, int payType, String verifyCode, String accountBalancePwd, BaseCallback callback) {
        // VerifyCode and AccountBalancePwd are sent as given; either may be null, which drops its
        // key.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("OrderNo", orderNo);
            param.put("PageFrom", pageFrom);
            param.put("PayType", payType);
            param.put("VerifyCode", verifyCode);
            param.put("AccountBalancePwd", accountBalancePwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitUpdatePayOrderByOrderId", param, callback);
    }

    /**
     *
     提交支付订单
     *
     * @param orderNo 订单编号
     * @param pointsExchangeId 积分换购ID
     * @param pageFrom 来源页面
     * @param payType 支付类型
     * @param accountBalancePwd 账户余额密码
     */
    public void submitUpdatePayOrderWithPoints(String orderNo, String pointsExchangeId, int pageFrom, int payType, String verifyCode, String accountBalancePwd, BaseCallback callback) {
        // This posts to the same server method as submitUpdatePayOrder but always puts
        // PointsExchangeId. A null id still just drops the key.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("OrderNo", orderNo);
            param.put("PointsExchangeId", pointsExchangeId);
            param.put("PageFrom", pageFrom);
            param.put("PayType", payType);
            param.put("VerifyCode", verifyCode);
            param.put("AccountBalancePwd", accountBalancePwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitUpdatePayOrderByOrderId", param, callback);
    }


    /**
     *
     获取用户消费列表
     *
     */
    public void getAccountConsumptionList(int customerId, int pageIndex, int pageSize, BaseCallback callback){
        // Plain int paging after onStart.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {

            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetAccountConsumptionList", param, callback);
    }

    /**
     *
     获取充值列表
     *
     */
    public void getRechargeAccountList(int customerId, int pageIndex, int pageSize, BaseCallback callback){
        // The same shape as getAccountConsumptionList but for the recharge history.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {

            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetRechargeAccountList", param, callback);
    }

    /**
     * 领取卡券的顾客列表
     *
     * @param couponId 卡券的Id
     * @param pageIndex 页码
     * @param pageSize  一页要显示的条目数
     */
    public void getReceivedCouponCustomerList(int couponId, int pageIndex, int pageSize, BaseCallback callback) {
        // couponId is an int here. CustomerId comes from the session.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("CouponId", couponId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetReceiveWalfCouponCustomerList", param, callback);
    }

    /**
     * 获取动态关注列表
     */
    public void getDynamicFavorList(int customerId, int pageIndex, int pageSize, BaseCallback callback) {
        // onStart, then int paging for the caller's customer id.
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.serverUrl, "EasySupport.GetDynamicFavorList", param, callback);
    }

    /**
     * 点赞
     *
     * @param customerId  提交点赞用户的顾客ID
     * @param dynamicId 动态Id
     * @param praiseType 点赞的类型
     */
    public void submitDynamicPraise(String customerId, String dynamicId, int praiseType, BaseCallback callback) {
        // praiseType is an int passed through unchanged.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DynamicId", dynamicId);
            param.put("PraiseType", praiseType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitDynamicPraise", param, callback);
    }

    /**
     * 回复评论
     *
     * @param customerId 提交评论的顾客的Id
     * @param replyedId  要被回复的评论ID
     * @param replyType  回复的类型
     * @param replyContent 回复内容
     */
    public void submitDynamicReply(String customerId, long replyedId, int replyType, String replyContent, BaseCallback callback) {
        // replyedId is a long, so ids beyond the int range are kept whole.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("ReplyedId", replyedId);
            param.put("ReplyType", replyType);
            applySessionToken();
            // the content is added only after signing
            requestClient.sign(param, "EasySupport.SubmitDynamicReply");
            param.put("ReplyContent", replyContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply goes through the retry path, carrying the content added after sign.
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitDynamicReply", param, callback);
    }

    /**
     * 删除评论回复
     *
     * @param customerId 顾客的Id
     * @param replyId  要删除回复的Id
     */
    public void deleteDynamicReply(String customerId, String replyId, BaseCallback callback) {
        // Two string ids, plain send.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("ReplyId", replyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.DeleteDynamicReply", param, callback);
    }


    /**
     * 获取动态的评论列表
     *
     * @param customerId   顾客的Id
     * @param pageSize     页面大小
     * @param pageIndex    当前页索引
     * @param dynamicId 当前要获取评论列表的Id
     */
    public void getDynamicCommentList(String customerId, int pageSize, int pageIndex, String dynamicId, BaseCallback callback) {
        // The signature takes pageSize before pageIndex, the reverse of most list calls here.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DynamicId", dynamicId);
            param.put("PageSize", pageSize);
            param.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetDynamicCommentList", param, callback);
    }

    /**
     * 提交评论
     *
     * @param customerId     顾客的Id
     * @param dynamicId   要提交评论的动态Id
     * @param commentContent 要发布的评论内容
     */
    public void submitDynamicComment(String customerId, String dynamicId, String commentContent, BaseCallback callback) {
        // Only the customer and dynamic ids go in before sign.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DynamicId", dynamicId);
            applySessionToken();
            // the content is added only after signing
            requestClient.sign(param, "EasySupport.SubmitDynamicComment");
            param.put("CommentContent", commentContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent with retries, including CommentContent.
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitDynamicComment", param, callback);
    }

    /**
     * 删除评论
     *
     * @param customerId 顾客的Id
     * @param commentId  要删除评论的Id
     */
    public void deleteDynamicComment(String customerId, String commentId, BaseCallback callback) {
        // Deleting a comment uses the plain send with no sign step, unlike submitting one.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("CommentId", commentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.DeleteDynamicComment", param, callback);
    }

    /**
     * 用户确认订单收货
     *
     * @param customerId 顾客Id
     * @param orderId    订单Id
     */
    public void submitOrderConfirmReceipt(String customerId, String orderId, BaseCallback callback) {
        // Two string ids after onStart.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitOrderConfirmReceipt", param, callback);
    }


    /**
     * 获取区域列表
     */
    public void getAreaList(int customerId, BaseCallback callback) {
        // Only the int customer id is sent.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetAreaList", param, callback);
    }

    /**
     * 删除领货地址
     *
     * @param customerId  用户Id
     * @param deliveryIds 收货地址ID
     */
    public void deleteDeliveryDetail(int customerId, String deliveryIds, BaseCallback callback) {
        // deliveryIds is a single string, so several ids must already be joined by the caller.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DeliveryIds", deliveryIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.DeleteDeliveryDetail", param, callback);
    }

    /**
     * 设置默认收货地址
     *
     * @param customerId 用户Id
     * @param deliveryId 收货地址ID
     * @param isDefault  操作类型
     */
    public void submitDefaultDelivery(String customerId, String deliveryId, String isDefault, BaseCallback callback) {
        // isDefault is a caller string and is sent unchanged.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DeliveryId", deliveryId);
            param.put("IsDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitDefaultDelivery", param, callback);
    }

    /**
     * 提交领货地址
     *
     * @param customerId       用户ID
     * @param provinceName     省
     * @param cityName         市
     * @param regionName       县
     * @param detailAddress    街道
     * @param isDefault        是否为默认地址
     * @param deliveryId       收货地址ID
     * @param realName         真实姓名
     * @param cardNo           身份证号
     * @param cardPositivePic  身份证正面照
     * @param cardNativePic    身份证反面照
     * @param locationAddress  通过定位获取的详细地址
     * @param longitude        经度
     * @param latitude         纬度
     * @param addressType      地址类型
     * @param isFromHomeAddress 是否为家庭地址
     */
    public void submitDeliveryDetail(String customerId, String provinceName, String cityName, String regionName,
                                     String provinceCode, String cityCode, String regionCode, String detailAddress, String isDefault, String deliveryId,
                                     String receiverName, String receiverMobile, String realName, String cardNo, String cardPositivePic,
                                     String cardNativePic, String locationAddress, double longitude, double latitude, String addressType, int isFromHomeAddress, int isSelected, BaseCallback callback) {
        // The CityCode lookup runs before most fields are added. A throw inside it therefore drops
        // every field from RegionCode onward, yet the request is still sent.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("ProvinceCode", provinceCode);
            // Reads the cached province list. When nothing is cached, no CityCode is added at all.
            String areaJson = AppSettings.getProvinceJson();
            if (!StringUtils.isEmpty(areaJson)){
                // Every province whose code equals provinceCode is searched, because the break
                // below exits only the city loop.
                for (ProvinceBean provinceBean : JsonUtils.getInstance().fromJsonList(areaJson, ProvinceBean.class)){
                    if (provinceBean.getProvinceCode().equals(provinceCode)){
                        for (CityBean cityBean : provinceBean.getCityList()){
                            // The first city that matches in any of three ways supplies CityCode.
                            // The city code must contain cityCode, the phone area code must equal
                            // cityCode, or the name must equal cityName. For example, cityCode
                            // "12" picks a city whose code is "1200". A null cityCode throws on
                            // contains and ends the lookup in the catch.
                            if (cityBean.getCityCode().contains(cityCode)){
                                param.put("CityCode", cityBean.getCityCode());
                                break;
                            }
                            else if (!StringUtils.isEmpty(cityBean.getPhoneAreaCode()) && cityBean.getPhoneAreaCode().equals(cityCode)){
                                param.put("CityCode", cityBean.getCityCode());
                                break;
                            }
                            else if (cityBean.getCityName().equals(cityName)){
                                param.put("CityCode", cityBean.getCityCode());
                                break;
                            }
                        }
                    }
                }
            }
            // From here on every field is a plain copy of its argument. The coordinates are put as
            // numbers even when both are 0.
            param.put("RegionCode", regionCode);
            param.put("DetailAdress", detailAddress);
            param.put("IsDefault", isDefault);
            param.put("DeliveryId", deliveryId);
            param.put("ReceiverName", receiverName);
            param.put("ReceiverMobile", receiverMobile);
            param.put("ProvinceName", provinceName);
            param.put("CityName", cityName);
            param.put("RegionName", regionName);
            param.put("RealName", realName);
            param.put("CardNo", cardNo);
            param.put("CardPositivePic", cardPositivePic);
            param.put("CardNativePic", cardNativePic);
            param.put("LocationAdress", locationAddress);
            param.put("Longitude", longitude);
            param.put("Latitude", latitude);
            param.put("AddressType", addressType);
            param.put("IsFromHomeAddress", isFromHomeAddress);
            param.put("IsSelected", isSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitDeliveryDetail", param, callback);
    }

    /**
     * 获取领货地址列表
     */
    public void getDeliveryDetailList(int customerId, int pageIndex, int pageSize, double longitude, double latitude, BaseCallback callback) {
        // Coordinates are sent as numbers with no both-zero blanking, so a missing location goes
        // out as 0 and 0.
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("Longitude", longitude);
            param.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetDeliveryDetailList", param, callback);
    }

    /**
     * 获取消息中心
     *
     * @param customerId 顾客ID
     */
    public void getMessageCenter(String customerId, BaseCallback callback) {
        // A single string id after onStart.
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetMessageCenter", param, callback);
    }


    /**
     * 获取评论回复列表
     */
    public void getCommentReplyList(String customerId, int pageIndex, int pageSize, BaseCallback callback) {
        // String customer id with int paging.
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCommentReplyList", param, callback);
    }

    /**
     * 获取积分任务列表
     */
    public void getPointNumTaskList(String customerId, BaseCallback callback) {
        // Only the customer id; the server returns the whole task list.
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetPointNumTaskList", param, callback);
    }

    /**
     * 获取签到详情
     */
    public void getCustomerSignPointList(int customerId, BaseCallback callback) {
        // An int customer id, sent as a number.
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerSignPointList", param, callback);
    }

    /**
     * 签到提醒及推送
     */
    public void submitSignPushTips(int customerId, int pushType, BaseCallback callback) {
        // pushType is an int passed through unchanged.
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
            param.put("PushType", pushType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitSignPushTips", param, callback);
    }

    /**
     *获取订单状态
     */
    public void getOrderStatusByOrderId(int customerId, int orderId, BaseCallback callback) {
        // Both ids are ints. This posts to GetOrderStatusByOrderId, which two other methods below
        // also post to.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetOrderStatusByOrderId", param, callback);
    }

    /**
    获取积分换购订单的订单状态
     */
    public void getOrderStatusByPointsExchange(int customerId, int orderId, String pointsExchangeId, BaseCallback callback){
        // The same server method as getOrderStatusByOrderId, plus PointsExchangeId. A null id
        // drops that key.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
            param.put("PointsExchangeId", pointsExchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetOrderStatusByOrderId", param, callback);
    }

    /**
     *按传入参数获取订单状态，CustomerId取当前用户
     */
    public void getOrderStatusWithParams(Map<String, String> params, BaseCallback callback){
        // CustomerId goes in first, so a map entry with the key "CustomerId" overwrites it. If
        // AppSession.userInfo or params is null, the catch leaves the body empty and it is still
        // sent.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", AppSession.userInfo.getCustomerId());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                param.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetOrderStatusByOrderId", param, callback);
    }

    /**
     *促销商品列表
     */
    public void getPromotionItemList(String customerId, int PageIndex, int PageSize,String PromotionId,BaseCallback callback) {
        // PromotionId selects the promotion. Paging is int.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", PageIndex);
            param.put("PageSize", PageSize);
            param.put("PromotionId", PromotionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetPromotionItemList", param, callback);
    }


    /**
     *获取个人信息
     */
    public void getCustomerDetailInfo(int customerId, BaseCallback callback){
        // Only the int id.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerDetailInfo", param, callback);
    }


    /**
     * 获取团购活动列表
     */
    public void getAllGroupActivityList(String customerId, int pageIndex, int pageSize, String advertisementType, String excludeGroupId, String groupStatusType, BaseCallback callback) {
        // The exclusion id and the status type are strings passed through unchanged.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("AdvertisementType", advertisementType);
            param.put("ExcludeGroupId", excludeGroupId);
            param.put("GroupStatusType", groupStatusType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetAllGroupActivityList", param, callback);
    }
    /**
     * 获取我的拼团列表
     *
     * @param customerId 顾客Id
     * @param groupStatus 拼团状态
     */
    public void getCustomerGroupList(String customerId, String pageIndex, String pageSize, String groupStatus, BaseCallback callback) {
        // Only JSONException is caught here. A put of a string never throws it, so the catch is
        // not reached in practice.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("GroupStatus", groupStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerGroupList", param, callback);
    }
    /**
     * 获取一级分类下的商品分类列表
     */
    public void getItemCategoryList(String CustomerId, String FirstLevelId, BaseCallback callback) {
        // IsShowAllianceCategoryType is always the string "0".
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", CustomerId);
            param.put("FirstLevelId", FirstLevelId);
            param.put("IsShowAllianceCategoryType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetItemCategoryList", param, callback);
    }
    /**
     * 获取品牌分类列表
     */
    public void getBrandClassList(String customerId, String pageIndex, String pageSize, BaseCallback callback) {
        // All paging values are strings here.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetBrandClassList", param, callback);
    }



    /**
     * 获取商家快送商品列表
     *
     * @param customerId          顾客Id
     * @param StoreId          商家Id
     * @param pageIndex           页码
     * @param pageSize            每页数量
     * @param OrderType           排序字段
     * @param OrderTypeIndex      排序方向
     * @param JsonItemCategoryId  商品分类Id
     * @param KeyWord             搜索关键字
     */
    @Deprecated
    public void getQuickDeliveryItemList(String customerId,String StoreId, String pageIndex, String pageSize, String OrderType ,String OrderTypeIndex ,String JsonItemCategoryId ,String KeyWord, BaseCallback callback) {
        // Marked @Deprecated but still sends. Every value, including the sort fields, arrives as a
        // string.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("StoreId", StoreId);
            param.put("OrderType", OrderType);
            param.put("OrderTypeIndex", OrderTypeIndex);
            param.put("JsonItemCategoryId", JsonItemCategoryId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("KeyWord", KeyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetQuickDeliveryItemList", param, callback);
    }

    /**
     * 获取品牌分类下的品牌列表
     */
    public void getAllBrandList(String customerId, String BrandClassId, BaseCallback callback) {
        // Two string ids, plain send.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("BrandClassId", BrandClassId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetAllBrandList", param, callback);
    }
    /**
     * 获取供应商列表
     */
    public void getSupplierList(String customerId, String SupplierType, BaseCallback callback) {
        // SupplierType is a caller string.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("SupplierType", SupplierType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetSupplierList", param, callback);
    }

    /**
     * @param groupId         拼团的ID
     * @param isGroupDetailId true:按GroupDetailId查询拼团详情
     *                        false:按GroupId查询参团详情
     */
    public void getGroupDetail(String customerId, String groupId, boolean isGroupDetailId, BaseCallback callback) {
        JSONObject param = new JSONObject();
        // The boolean picks both the server method and the id key. With true, groupId goes under
        // GroupDetailId to GetCustomerGroupDetail; with false, it goes under GroupId to
        // GetCustomerAttendGroupDetail.
        String method = isGroupDetailId ? "EasySupport.GetCustomerGroupDetail" : "EasySupport.GetCustomerAttendGroupDetail";
        try {
            param.put("CustomerId", customerId);
            if (isGroupDetailId) {
                param.put("GroupDetailId", groupId);
            } else {
                param.put("GroupId", groupId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, method, param, callback);
    }

    /**
     * 获取该拼团的用户列表
     */
    public void getGroupCustomerList(String customerId, String groupId, String pageIndex, String pageSize, boolean isGroupDetailId, BaseCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            // Both keys are always sent. The one not chosen is the number 0, so with
            // isGroupDetailId true the body holds GroupDetailId=groupId and GroupId=0.
            if (isGroupDetailId) {
                param.put("GroupDetailId", groupId);
                param.put("GroupId", 0);
            } else {
                param.put("GroupId", groupId);
                param.put("GroupDetailId", 0);
            }
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetGroupCustomerList", param, callback);
    }


    /**
     * A single string id; nothing else is recorded here.
     */
    public void updateCustomerLoginTime(String customerId, BaseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.UpdateCustomerLoginTime", jsonObject,callback);
    }
    /**
     * Two string ids for a store order record.
     */
    public void getCustomerStoreOrderDetail(String customerId, String recordId,
                                            BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("RecordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetCustomerStoreOrderDetail", j,callback);
    }

    /**
     * Only the customer id.
     */
    public void getAppAdvertisementInfo(String customerId, BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetAppAdvertisementInfo", j,callback);
    }
    /**
     * 提交修改绑定手机号
     *
     * @param customerId
     * @param callback
     */
    public void submitModifyMobile(String customerId, String mobile,
                                   String oldVerifyCode, String newVerifyCode, String phoneAreaCode,
                                   BaseCallback callback) {
        // Both the old and the new verify codes go in one body with the new mobile number.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Mobile", mobile);
            j.put("OldVerifyCode", oldVerifyCode);
            j.put("NewVerifyCode", newVerifyCode);
            j.put("PhoneAreaCode", phoneAreaCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitModifyMobile", j,callback);
    }




    /**
     * 验证码获取
     *
     * @param callback
     */
    public void getNewModifyMobileVerifyCode(int customerId, int type,
                                             String mobile, String phoneAreaCode, BaseCallback callback) {
        JSONObject j = new JSONObject();
        // callback.onStart() runs synchronously before the body is built or sent. So it always fires,
        // even if building the body fails.
        callback.onStart();
        try {
            j.put("CustomerId", customerId);
            j.put("Type", type);
            j.put("Mobile", mobile);
            j.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetNewModifyMobileVerifyCode", j,callback);
    }

    /**
     * 获取绑定手机修改钱包密码的验证码
     *
     * @param callback
     */
    public void getNewModifyAccountBalancePwdVerifyCode(int customerId,
                                                        String mobile, String phoneAreaCode, BaseCallback callback) {
        // No onStart call here, unlike getNewModifyMobileVerifyCode.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Mobile", mobile);
            j.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetNewModifyAccountBalancePwdVerifyCode", j,callback);
    }

    /**
     * 提交修改钱包密码
     *
     * @param callback
     */
    public void submitModifyAccountBalancePwd(int customerId,
                                              String accountBalancePwd, String verifyCode, BaseCallback callback) {
        // The password and verify code are sent as given.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("AccountBalancePwd", accountBalancePwd);
            j.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitModifyAccountBalancePwd", j,callback);
    }


    /**
     * 满减商品列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getFullReduceItemList(String customerId, int pageIndex, int pageSize, String fullReduceId, BaseCallback callback) {
        // fullReduceId selects the full-reduction offer. Paging is int.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);
            j.put("FullReduceId", fullReduceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetFullReduceItemList",j,callback);
    }


    /**
     *
     *根据商品获取优惠券信息
     */
    public void getItemCouponList(String customerId, String localItemId, BaseCallback callback) {
        // Two string ids for the item's coupons.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("LocalItemId",localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemCouponList",j, callback);
    }


    /**
     * 商品标签
     * @param itemId
     * @param callback
     */
    public void getItemLabelListInfo(String itemId,BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            // Reads AppSession.userInfo directly. If customer is null, the exception is caught
            // before ItemId is put, and an empty body is sent. The sibling methods use
            // AppSession.getCustomerId() instead.
            j.put("CustomerId", AppSession.userInfo.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemLabelListInfo",j, callback);
    }

    /**
     * 商品促销标签
     * @param itemId
     * @param callback
     */
    public void getItemPromotionTagInfo(String itemId,BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            // getCustomerId() is joined with "" here, so CustomerId goes out as a string rather
            // than a number.
            j.put("CustomerId", AppSession.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemPromotionTagInfo",j, callback);
    }


    /**
     * 商品推荐标签
     * @param itemId
     * @param callback
     */
    public void getItemRecommListInfo(String itemId,BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            // The same string-typed CustomerId as getItemPromotionTagInfo.
            j.put("CustomerId", AppSession.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemRecommListInfo",j, callback);
    }




    /**
     * 组合商品列表
     * @param itemId
     * @param callback
     */
    public void getItemGroupListInfo(String itemId,BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            // Same direct read of AppSession.userInfo as getItemLabelListInfo, with the same
            // empty-body result when it is null.
            j.put("CustomerId", AppSession.userInfo.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemGroupListInfo",j, callback);
    }



    /**
     * 批量加入购物车
     * @param callback
     */
    public void batchAddShoppingCart(int customerId,String jsonItemIds,BaseCallback callback) {
        // jsonItemIds is JSON text built by the caller and sent as a string.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("JsonItemIds",jsonItemIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.BatchAddShoppingCart",j, callback);
    }



    /**
     * @param callBack
     */
    public void getReturnGoodsListByOrderId(final int customerId,final String orderId, BaseCallback callBack) {
        // Both parameters are final but only read; the body is a plain int-and-string pair.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetReturnGoodsListByOrderId", j, callBack);
    }

    public void submitNewApplyReturnGoods(final int customerId, final String orderId, final String reasonId, final String reasonRemark,
                                          final String jsonItemInfo, final String picInfo, final String returnType, final String returnGoodsId,
                                          final String businessId, final RefundAccountBean refundAccountBean, BaseCallback callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("OrderId", orderId);
            j.put("ReasonId", reasonId);
            j.put("PicInfo",picInfo);
            j.put("ReturnType",returnType);
            j.put("ReturnGoodsId",returnGoodsId);
            j.put("BusinessId", businessId);
            // A null refundAccountBean throws here. The catch skips the account fields,
            // applySessionToken and sign, and the request still goes out.
            j.put("RefundAccountType", refundAccountBean.getAccountType());
            j.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            j.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            j.put("BankRealName", refundAccountBean.getBankRealName());
            j.put("BankName", refundAccountBean.getBankName());
            j.put("BankCardNo", refundAccountBean.getBankCardNo());
            // Order matters here. applySessionToken runs and requestClient.sign(j, ...) is called while j
            // still lacks JsonItemInfo and ReasonRemark. Whatever that call reads from j sees only
            // the fields above. Moving the two puts above it changes what it receives.
            applySessionToken();
            requestClient.sign(j,"EasySupport.SubmitNewApplyReturnGoods");
            j.put("JsonItemInfo",jsonItemInfo);
            j.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // It sends through sendWithTokenRetry, reusing the j that was already passed to
        // requestClient.sign above.
        sendWithTokenRetry(AppSession.serverUrl,"EasySupport.SubmitNewApplyReturnGoods", j, callBack);
    }




    /**
     * 发现模块
     * @param callback
     */
    public void getUpdateCustomerFound(String customerId, String longitude, String latitude, String currentCity, int pageIndex, int pageSize,BaseCallback callback) {
        // The coordinates are strings passed as given, with no "0" check.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Longitude", longitude);
            j.put("Latitude",latitude);
            j.put("CurrentCity",currentCity);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetUpdateCustomerFound", j, callback);
    }
    /**
     * 分享商品后，会员积分累积接口
     */
    public void submitSendPointByShare(String customerId, int paltformId, String shareTypeId, int shareType,BaseCallback callback) {
        // The platform id goes under PlatformId, and shareType is an int.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PlatformId", paltformId);
            j.put("ShareTypeId",shareTypeId);
            j.put("ShareType",shareType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitSendPointByShare", j, callback);
    }


    /**
     * 获取正餐商品列表
     * @param callBack
     */
    public void getTakeAwayFormItemList(TakeAwayConfigBean  config,  BaseCallback callBack) {
        // Every value comes from config. A null config throws on the first read, and the empty
        // body is still sent.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", config.getCustomerId());
            j.put("OrderType", config.getOrderType());
            j.put("OrderTypeIndex", config.getOrderTypeIndex());
            j.put("JsonItemCategoryId", config.getJsonItemCategoryId());
            j.put("PageIndex", config.getPageIndex());
            j.put("PageSize", config.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.serverUrl,"EasySupport.GetTakeAwayFormItemList",j, callBack);
    }



    /**
     * 正餐商品-- 关键字搜索商品列表
     * @param callBack
     */
    public void getTakeAwayFormItemListByKeyWord(TakeAwaySearchConfigBean  config, BaseCallback callBack) {
        // Keyword search sends no sort fields, only store, keyword and paging from config.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", config.getCustomerId());
            j.put("StoreId", config.getStoreId());
            j.put("KeyWord", config.getKeyword());
            j.put("PageIndex", config.getPageIndex());
            j.put("PageSize", config.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetTakeAwayFormItemListByKeyWord",j, callBack);
    }




    /**
     * 卡片充值
     * @param callBack
     */
    public void getRechargeableCardInfo(String customerId,  String cardNo ,String verifyCode,BaseCallback callBack) {
        // The card number and verify code are sent together; the submit call below sends the same
        // keys to a different method.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("CardNo", cardNo);
            j.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetRechargeableCardInfo",j, callBack);
    }



    /**
     * 卡片充值_提交
     * @param callBack
     */
    public void submitRechargeableCardToAccountBalance(String customerId ,  String cardNo ,String verifyCode, BaseCallback callBack) {
        // The same three keys as getRechargeableCardInfo, sent to the submit method.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("CardNo", cardNo);
            j.put("VerifyCode",verifyCode );
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitRechargeableCardToAccountBalance",j, callBack);
    }


    /**
     * 个人在线充值_用户充值信息
     * @param callBack
     */
    public void getOnlineRechargeInfo(String customerId ,String  rechargeAmount , BaseCallback callBack) {
        // The recharge amount is a string, passed through unchanged.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("RechargeAmount", rechargeAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetOnlineRechargeInfo",j, callBack);
    }

    /**
     * 个人在线充值_提交
     * @param callBack
     */
    public void submitNewPayOnlineRecharge(String  rechargeAmount,String  payMethod, BaseCallback callBack) {
        // CustomerId comes from the session. The amount and pay method are strings.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", AppSession.getCustomerId());
            j.put("RechargeAmount", rechargeAmount);
            j.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitNewPayOnlineRecharge",j, callBack);
    }

    /**
     *个人在线充值_充值成功页面
     * @param callBack
     */
    public void getRechargeSuccessInfo(String customerId, String rechargeOderId, BaseCallback callBack) {
        // The rechargeOderId argument is sent under RechargeOrderId.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("RechargeOrderId", rechargeOderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetRechargeSuccessInfo",j, callBack);
    }


    /**
     * 供应商详情列表
     * @param callBack
     */
    public void getSupplierItemList(String customerId , String supplierId ,int pageIndex,int pageSize,int orderType, int orderTypeIndex, String jsonItemCategoryId,BaseCallback callBack) {
        // Paging and sort fields are ints, and CurrentCity comes from preferences through
        // addCurrentCity.
        JSONObject j = new JSONObject();
        try {
            j.put("SupplierId", supplierId);
            j.put("CustomerId", customerId);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);

            j.put("OrderType", orderType);
            j.put("OrderTypeIndex", orderTypeIndex);
            j.put("JsonItemCategoryId", jsonItemCategoryId);
            addCurrentCity(j);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetSupplierItemList",j, callBack);
    }


    /**
     * 获取配送商列表
     * @param callBack
     */
    public void getNewDeliveryBusinessList(String longitude , String latitude ,String sortType,BaseCallback callBack) {
        // Coordinates are strings with no blanking, and CustomerId comes from the session.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", AppSession.getCustomerId());
            j.put("Longitude", longitude);
            j.put("Latitude", latitude);
            j.put("SortType", sortType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetNewDeliveryBusinessList",j, callBack);
    }



    /**
     * 获取正餐购物车数量
     * @param callBack
     */
    public void getTakeAwayFormCartItemCountInfo(String customerId , String itemId ,String skuId,String itemNum,int countType, String processingId ,int stockType,String regionCode,@Nullable String pickStoreId ,BaseCallback callBack) {
        // countType and stockType are ints. pickStoreId is @Nullable, and a null value simply
        // leaves PickStoreId out.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);
            j.put("SkuId", skuId);
            j.put("ItemNum", itemNum);
            j.put("CountType", countType);

            j.put("StockType", stockType);
            j.put("RegionCode", regionCode);
            j.put("ProcessingId", processingId);
            j.put("PickStoreId", pickStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetTakeAwayFormCartItemCountInfo",j, callBack);
    }

    /**
     * 发现 草根动态列表
     * @param callBack
     * customerId，longitude ，latitude,pageIndex,pageSize,Version，TemplateId
     */
    public void getCustomFoundList(String customerId , String longitude ,String latitude,int pageIndex,int pageSize, String version, String templateId, BaseCallback callBack) {
        // Version and TemplateId are sent with the paging, as in getCustomerHome, but coordinates
        // are not blanked here.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Longitude", longitude);
            j.put("Latitude", latitude);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);

            j.put("Version", version);
            j.put("TemplateId", templateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetCustomFoundList",j, callBack);
    }


    /**
     * 获取商品直播中信息
     * @param customerId
     * @param liveId
     * @param callBack
     */
    public void getLiveInfo(String customerId, String liveId,BaseCallback callBack){
        // Two string ids, plain send.
        JSONObject j=new JSONObject();
        try {
            j.put("CustomerId",customerId);
            j.put("LiveId",liveId);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetLiveInfo",j,callBack);
    }




    /**
     * 获取商品详情
     * @param customerid
     * @param callBack
     */
    public void getUpdateItemDetail(String customerid, String itemid,double longitude,double latitude,String StockType,
                                    String RegionCode,String bargainId,String groupActivityId,String isBargainlRecruit, BaseCallback callBack ){
        // The coordinates are doubles put as numbers, with no both-zero blanking.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId",customerid);
            j.put("Longitude",longitude);
            j.put("Latitude", latitude);
            j.put("ItemId", itemid);
            // StockType goes through NumberUtils.toInt with 0 as the first argument and is turned
            // back into text with + "", so it is sent as a string here.
            j.put("StockType", NumberUtils.toInt(0,StockType)+"");
            j.put("RegionCode",RegionCode);
            j.put("BargainId",bargainId);
            j.put("GroupActivityId",groupActivityId);
            j.put("isRecruit",isBargainlRecruit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetUpdateItemDetail", j, callBack);
    }


    /**
     * 商品直播中信息
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemLiveInfo(int customerId, String itemId,BaseCallback callback) {
        // An int customer id with a string item id.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemLiveInfo", j, callback);
    }

    /**
     * 商品详情页标签列表
     * @param itemId
     * @param callback
     */
    public void getItemTipsListInfo(String itemId,BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            // Same direct read of AppSession.userInfo as getItemLabelListInfo.
            j.put("CustomerId", AppSession.userInfo.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemTipsListInfo",j, callback);
    }



    /**
     * sku 库存 接口
     * @param itemId
     * @param callback
     */
    public void getItemSkuInfo(String itemId ,String stockType, String regionCode,String packageId,@Nullable String pickStoreId, BaseCallback callback) {
        // StockType stays an int here, unlike getUpdateItemDetail, which sends it as a string.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", AppSession.getCustomerId());
            j.put("ItemId",  itemId);
            j.put("StockType", NumberUtils.toInt(0,stockType));
            j.put("RegionCode", regionCode);
            j.put("PackageId", packageId);
            // PickStoreId is @Nullable, and a null value leaves the key out.
            j.put("PickStoreId", pickStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemSkuInfo", j, callback);
    }

    /**
     * sku 库存 接口
     * @param params
     * @param callback
     */
    public void getItemSkuInfoFromMap(Map<String,Object> params, BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            // Values keep their Java types, so numbers stay numbers. A null params throws, and the
            // empty body is still sent to GetItemSkuInfo.
            for (Map.Entry<String,Object> next : params.entrySet()) {
                j.put(next.getKey(),next.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemSkuInfo", j, callback);
    }

    /**
     * 获取商品评论列表
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemEvaluationInfo(int customerId, String itemId,BaseCallback callback) {
        // An int customer id with a string item id.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemEvaluationInfo", j, callback);
    }

    /**
     * The page size is fixed at 20, as in the guider and point-exchange lists.
     */
    public void getLiveChannelList(int customerId, int PageIndex,BaseCallback callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PageIndex", PageIndex);
            j.put("PageSize",20);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetLiveChannelList", j, callback);
    }



    /**
     * 直播首页列表
     * @param customerId
     * @param PageIndex
     * @param callback
     */
    public void getLiveAdvanceNoticeList(int customerId, int PageIndex, int pageSize,BaseCallback callback) {
        // The caller sets the page size here, unlike getLiveChannelList.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PageIndex", PageIndex);
            j.put("PageSize",pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetLiveAdvanceNoticeList", j, callback);
    }


    /**
     * 顾客选后进入实体商品界面接口
     * @param customerId
     * @param productCode
     * @param storeNo
     * @param callBack
     */
    public void getItemInfoByProductCode(String customerId, String productCode, String storeNo, String catringStoreId, BaseCallback callBack) {
        // catringStoreId is sent under CatringStoreId, while the other calls use CateringStoreId.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ProductCode", productCode);
            j.put("StoreNo", storeNo);
            j.put("CatringStoreId",catringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemInfoByProductCode", j, callBack);
    }

    /**
     * Three string ids, plain send.
     */
    public void getItemInfoByQrCode(String customerId, String itemId, String storeNo, BaseCallback callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);
            j.put("StoreNo", storeNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemInfoByQrCode", j, callBack);
    }

    /**
     * 获取直播Url
     */
    public void getRtmpPlayUrl(String customerId, String tmallShopId ,String liveId,BaseCallback callBack) {
        // The keys are lower camel case here, because this goes to the live URL rather than the
        // EasySupport methods. isEnableHearBeatCheck is always "1".
        JSONObject j = new JSONObject();
        try {
            j.put("customerId", customerId);
            j.put("tmallShopId", tmallShopId);
            j.put("liveId", liveId);
            j.put("isEnableHearBeatCheck", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is built by string concatenation. AppSession.liveUrl must end where
        // "getRTMPPlayURL" can follow directly, with no separator added here.
        requestClient.requestUrl( AppSession.liveUrl+"getRTMPPlayURL", j, callBack);
    }

    /**
     * 获取直播回播Url
     */
    public void getVodPlayUrl(String customerId, String tmallShopId ,String liveId,BaseCallback callBack) {
        // No token is set before this call, unlike the serverUrl calls.
        JSONObject j = new JSONObject();
        try {
            j.put("customerId", customerId);
            j.put("tmallShopId", tmallShopId);
            j.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The endpoint name is appended directly to AppSession.liveUrl, as in getRtmpPlayUrl.
        requestClient.requestUrl( AppSession.liveUrl+"getVODPlayURL", j, callBack);
    }

    /**
     * Paging arrives as strings, with PageSize before PageIndex in the signature.
     */
    public void getLiveItemList(String customerId, String liveId ,String PageSize,String PageIndex,BaseCallback callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("LiveId", liveId);
            j.put("PageSize", PageSize);
            j.put("PageIndex", PageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetLiveItemList", j, callBack);
    }

    /**
     * 预告详情提醒
     * @param callBack
     */
    public void submitLiveAdvanceNoticePush(String liveId, int type,BaseCallback callBack){
        // CustomerId comes from the session, and type is an int.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("CustomerId",AppSession.getCustomerId());
            jsonObject.put("LiveId",liveId);
            jsonObject.put("Type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitLiveAdvanceNoticePush",jsonObject,callBack);
    }


    /**
     * 判断直播是否在线
     * @param liveId
     * @param callBack
     */
    public void getLiveStatus(String liveId,String tmallShopId, BaseCallback callBack) {
        // Only the live and shop ids; no customer id is sent.
        JSONObject j = new JSONObject();
        try {
            j.put("liveId", liveId);
            j.put("tmallShopId", tmallShopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestClient.requestUrl( AppSession.liveUrl+"getLiveStatus", j, callBack);
    }

    /**
     * 提交离开直播间
     * @param customerId
     * @param liveId
     * @param callBack
     */
    public void  submitCustomerLeaveLiveChannel(String customerId, String liveId, BaseCallback callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("customerId", customerId);
            j.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The leave notice goes to the live URL with lowercase keys, like the other live-server
        // calls.
        requestClient.requestUrl( AppSession.liveUrl+"submitCustomerLeaveLiveChannel", j, callBack);
    }


    /**
     * 自提商列表
     * @param customerId
     * @param storeId
     * @param longitude
     * @param latitude
     * @param callBack
     */
    public void  getStorePickList(String customerId, String storeId, String longitude, String latitude, String pageIndex, String pageSize, BaseCallback callBack) {
        // The coordinates and paging are strings passed as given.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Longitude", longitude);
            j.put("Latitude", latitude);
            j.put("StoreId", storeId);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetStorePickList", j, callBack);
    }

    /**
     * 按版本获取游客信息
     * @param callBack
     */
    public void getVisitorInfoByVersion(String version,String businessId, BaseCallback callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("Version", version);
            j.put("BusinessId",businessId);
            j.put("MoreStoreId",  "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is cleared first, and the request goes straight through requestClient.post rather
        // than sendWithToken. There is no CustomerId field.
        clearToken();
        requestClient.post(AppSession.serverUrl,"EasySupport.GetVisitorInfoByVersion",j,callBack);

    }




    /**
     * 获取过滤条件
     * @param customerId  会员Id
     * @param categoryType 分类类型 大类=1 小类=2
     * @param categoryLevelId   分类下的Id
     * @param callBack
     */
    public void getItemBrandFilterList(int customerId, String categoryType, String categoryLevelId,BaseCallback callBack) {
        // categoryType and categoryLevelId are strings from the caller.
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("CategoryType",categoryType);
            j.put("CategoryLevelId",categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.GetItemBrandFilterList", j, callBack);
    }




    public void getItemCategoryFilterList(int customerId, String categoryType, String categoryLevelId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("CategoryType", categoryType);
            args.put("CategoryLevelId", categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests built with JSONObject go through sendRequest with AppSession.serverUrl.
        sendRequest(AppSession.serverUrl, "EasySupport.GetItemCategoryFilterList", args, callback);
    }

    //获取活动文章列表
    public void getModularArticleList(int customerId, String modularId, String modularType, String pageIndex, String pageSize, BaseCallback callback) {
        // The paging values are strings, and the module id and type are strings as well.
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
            args.put("ModularId", modularId);
            args.put("ModularType", modularType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetModularArticleList", args, callback);
    }

    /**
     * Every value is a caller string, including the paging and the sort fields.
     */
    public void getNextDayServiceItemList(String customerId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String storeId, String jsonItemCategoryId, String keyWord, String regionCode, BaseCallback callback) {

        JSONObject args = new JSONObject();

        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
            args.put("OrderType", orderType);
            args.put("OrderTypeIndex", orderTypeIndex);
            args.put("StoreId", storeId);
            args.put("JsonItemCategoryId", jsonItemCategoryId);
            args.put("KeyWord", keyWord);
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetNextDayServiceItemList", args, callback);

    }

    /**
     * Two string ids.
     */
    public void getBrandCategoryFilterList(String customerId, String brandId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("BrandId", brandId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetBrandCategoryFilterList", args, callback);
    }

    /**
     * Only the customer id is needed for the filter list.
     */
    public void getQuickDeliveryCategoryFilterList(String customerId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetQuickDeliveryCategoryFilterList", args, callback);
    }

    /**
     * Note the argument order: the callback comes before regionCode.
     */
    public void getNextDayServiceCategoryFilterList(String customerId, BaseCallback callback, String regionCode) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetNextDayServiceCategoryFilterList", args, callback);
    }

    /**
     * Two string ids.
     */
    public void getSupplierCategoryFilterList(String customerId, String supplierId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("SupplierId", supplierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetSupplierCategoryFilterList", args, callback);
    }

    /**
     * CustomerId comes from the session, and nothing else is sent.
     */
    public void getNextDayServiceAreaList(BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetNextDayServiceAreaList", args, callback);
    }

    /**
     * The region code picks the area to check.
     */
    public void getIsSupportNextDayService(String regionCode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetIsSupportNextDayService", args, callback);
    }

    /**
     * The session customer and the item id.
     */
    public void getItemPackageList(String itemId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetItemPackageList", args, callback);
    }

    /**
     * The package id, package count and item info JSON all go out as strings.
     */
    public void getPackageItemList(String packageId, String packageNum, String jsonPackageItemInfo, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("PackageId", packageId);
            args.put("PackageNum", packageNum);
            args.put("JsonPackageItemInfo", jsonPackageItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetPackageItemList", args, callback);
    }

    /**
     * A single string id.
     */
    public void getNoReadCouponList(String customerId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetNoReadCouponList", args, callback);
    }

    /**
     * Two string ids.
     */
    public void getItemPackageInfo(String customerId, String itemId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetItemPackageInfo", args, callback);
    }

    /**
     * The same keys as getPackageItemList, sent to the purchase method.
     */
    public void submitBuyPackageItem(String packageId, String packageNum, String jsonPackageItemInfo, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("PackageId", packageId);
            args.put("PackageNum", packageNum);
            args.put("JsonPackageItemInfo", jsonPackageItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitBuyPackageItem", args, callback);
    }

    /**
     * Only the session customer id.
     */
    public void getQuickDeliveryStatistics(BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetQuickDeliveryStatistics", args, callback);
    }

    /**
     * The session customer id and the region code.
     */
    public void getNextDayServiceStatistics(String regionCode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetNextDayServiceStatistics", args, callback);
    }

    /**
     * Goes to AppSession.imUrl, with lowercase keys and no token set beforehand.
     */
    public void sendHeartBeatMessage(String customerId, String liveId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("customerId", customerId);
            args.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestClient.requestUrl(AppSession.imUrl + "sendHeartBeatMessage", args, callback);
    }

    /**
     * Only the customer id.
     */
    public void getCustomerLayoutType(String customerId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerLayoutType", args, callback);
    }

    /**
     * pageType is an int, and the template id is a string.
     */
    public void getTemplateTabList(String customerId, String templateId, int pageType, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("TemplateId", templateId);
            args.put("PageType", pageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetTemplateTabList", args, callback);
    }

    /**
     * An activity id with int paging.
     */
    public void getBusinessActivityCustomerList(String customerId, String activityId, int pageIndex, int pageSize, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ActivityId", activityId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetBusinessActivityCustomerList", args, callback);
    }

    /**
     * The coordinates are doubles put as numbers. A NaN or infinite value would throw and be
     * caught, leaving them out.
     */
    public void getBusinessActivityDetail(String customerId, String activityId, double longitude, double latitude, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ActivityId", activityId);
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetBusinessActivityDetail", args, callback);
    }

    /**
     * Int id and int paging.
     */
    public void getBusinessActivityList(int customerId, int pageIndex, int pageSize, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetBusinessActivityList", args, callback);
    }

    /**
     * The same shape as getBusinessActivityList but for the customer's own activities.
     */
    public void getCustomerActivityList(int customerId, int pageIndex, int pageSize, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerActivityList", args, callback);
    }

    /**
     * The session customer id with double coordinates put as numbers.
     */
    public void getCustomerActivityDetail(String activityDetailId, double longitude, double latitude, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ActivityDetailId", activityDetailId);
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerActivityDetail", args, callback);
    }

    /**
     * The name and mobile number come from the caller. CustomerId comes from the session.
     */
    public void submitBusinessActivitySignUp(String activityId, String name, String mobile, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ActivityId", activityId);
            args.put("Name", name);
            args.put("Moblie", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitBusinessActivitySignUp", args, callback);
    }

    /**
     * The device identifier goes with the session customer id.
     */
    public void getCustomerPaymentCode(String deviceUniqueIdentify, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("DeviceUniqueIndentify", deviceUniqueIdentify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerPaymentCode", args, callback);
    }

    /**
     * Looks up a payment code for the session customer.
     */
    public void getCustomerPaymentInfo(String paymentCode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("PaymentCode", paymentCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerPaymentInfo", args, callback);
    }

    /**
     * SystemType is always "android". The version and device type come from the caller.
     */
    public void submitOpenScanCodePay(String verifyCode, String deviceUniqueIdentify, String systemVersion, String deviceType, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("VerifyCode", verifyCode);
            args.put("DeviceUniqueIndentify", deviceUniqueIdentify);
            args.put("SystemType", "android");
            args.put("SystemVersion", systemVersion);
            args.put("DeviceType", deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitOpenScanCodePay", args, callback);
    }

    /**
     * verifyCodeType is an int passed through unchanged.
     */
    public void getNewScanCodePayVerifyCode(int verifyCodeType, String phoneAreaCode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("VerifyCodeType", verifyCodeType);
            args.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetNewScanCodePayVerifyCode", args, callback);
    }

    /**
     * Only the session customer id is needed to close the feature.
     */
    public void submitCloseScanCodePay(BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitCloseScanCodePay", args, callback);
    }

    /**
     * The device identifier and verify code go out together.
     */
    public void submitBindNewDevice(String deviceUniqueIdentify, String verifyCode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("DeviceUniqueIndentify", deviceUniqueIdentify);
            args.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitBindNewDevice", args, callback);
    }

    /**
     * Map-driven: the caller supplies every key.
     */
    public void getServiceZoneList(Map<String, String> args, BaseCallback callback) {
        sendMapRequest("EasySupport.GetServiceZoneList", args, callback);

    }

    /**
     * Map-driven, like getServiceZoneList.
     */
    public void getServiceCategoryList(Map<String, String> args, BaseCallback callback) {
        sendMapRequest("EasySupport.GetServiceCategoryList", args, callback);
    }

    /**
     * Map-driven; null map or callback sends nothing.
     */
    public void getCustomerServiceList(Map<String, String> args, BaseCallback callback) {
        sendMapRequest("EasySupport.GetCustomerServiceList", args, callback);
    }

    /**
     * The session customer id and the service id.
     */
    public void getServiceSkuInfo(String serviceId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetServiceSkuInfo", args, callback);
    }

    /**
     * The same two ids as getServiceSkuInfo, sent to the date-list method.
     */
    public void getServiceReservationDateList(String serviceId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetServiceReservationDateList", args, callback);
    }

    /**
     * The date, SKU and item count narrow the time slots. All are strings.
     */
    public void getServiceReservationTimeList(String serviceId, String date, String skuId, String itemNum, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
            args.put("Date", date);
            args.put("SkuId", skuId);
            args.put("ItemNum", itemNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetServiceReservationTimeList", args, callback);
    }

    /**
     * All paging and type values are strings.
     */
    public void getCustomerServiceOrderList(String customerId, String pageIndex, String pageSize, String dataType, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
            args.put("DataType", dataType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerServiceOrderList", args, callback);
    }

    /**
     * Two string ids.
     */
    public void getServiceOrderDetailByOrderId(String customerId, String orderId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetServiceOrderDetailByOrderId", args, callback);
    }

    /**
     * The date, time and person list are strings passed through unchanged.
     */
    public void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time, String jsonServicePersionNo, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
            args.put("Date", date);
            args.put("SkuId", skuId);
            args.put("ItemNum", itemNum);
            args.put("Time", time);
            args.put("JsonServicePersionNo", jsonServicePersionNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitServiceOrderCheck", args, callback);
    }

    /**
     * PayMode goes with the order id.
     */
    public void getWaitPayServiceOrderInfoByOrderId(String orderId, String payMode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
            args.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetWaitPayServiceOrderInfoByOrderId", args, callback);
    }


    /**
     * The password and verify code are sent as given. A null value drops its key.
     */
    public void submitNewPayServiceOrderByOrderId(String orderId, String payType, String accountBalancePwd, String verifyCode, String payMode, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
            args.put("PayType", payType);
            args.put("AccountBalancePwd", accountBalancePwd);
            args.put("VerifyCode", verifyCode);
            args.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitNewPayServiceOrderByOrderId", args, callback);
    }

    /**
     * The session customer id and the order id.
     */
    public void getPayServiceSuccessInfo(String orderId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetPayServiceSuccessInfo", args, callback);
    }

    /**
     * Takes a service order detail id, not an order id.
     */
    public void getCustomerServiceDetail(String serviceOrderDetailId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceOrderDetailId", serviceOrderDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetCustomerServiceDetail", args, callback);
    }

    /**
     * The coordinates are strings with no "0" check.
     */
    public void getServiceDetail(String customerId, String serviceId, String longitude, String latitude, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ServiceId", serviceId);
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetServiceDetail", args, callback);
    }

    /**
     * type is a string here, unlike the int types in the favor calls above.
     */
    public void submitFavorService(String customerId, String serviceId, String type, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ServiceId", serviceId);
            args.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitFavorService", args, callback);
    }

    /**
     * String paging.
     */
    public void getServiceFavorList(String customerId, String pageIndex, String pageSize, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetServiceFavorList", args, callback);
    }

    /**
     * Every field is a caller string. A null one drops its key while the order is still sent.
     */
    public void submitServiceOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time, String mobile, String memo, String phoneAreaCode, String jsonServicePersionNo, String customerName, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ServiceId", serviceId);
            args.put("SkuId", skuId);
            args.put("ItemNum", itemNum);
            args.put("Date", date);
            args.put("Time", time);
            args.put("Mobile", mobile);
            args.put("Memo", memo);
            args.put("PhoneAreaCode", phoneAreaCode);
            args.put("JsonServicePersionNo", jsonServicePersionNo);
            args.put("CustomerName", customerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitServiceOrder", args, callback);
    }

    /**
     * The city phone code and coordinates are strings. CustomerId comes from the session.
     */
    public void getEnableSwitchStoreList(String cityPhoneCode, String longitude, String latitude, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("CityPhoneCode", cityPhoneCode);//请求参数 城市区号
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetEnableSwitchStoreList", args, callback);//获取商家列表
    }

    /**
     * The store id and guider id for the switch.
     */
    public void submitSwitchStore(String storeId, String guiderId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("StoreId", storeId);
            args.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.SubmitSwitchStore", args, callback);//切换商家
    }

    //获取国家地区编码ID
    public void getPhoneAreaCodeList(String businessId, BaseCallback callback) {
        // Only BusinessId is sent; this call has no customer id.
        JSONObject args = new JSONObject();
        try {
            args.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        clearToken();
        // Calling requestClient.post directly skips sendRequest, so only the clearing step
        // above runs before the call.
        requestClient.post(AppSession.serverUrl, "EasySupport.GetPhoneAreaCodeList", args, callback);
    }

    //快购买支付后二维码
    public void getScanPurchaseCodeByOrderId(String orderId, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetScanPurchaseCodeByOrderId", args, callback);
    }

    //获取国家地区编码列表
    public void getPhoneAreaCodeType(String businessId, BaseCallback callback) {
        // The same body as getPhoneAreaCodeList, sent to a different method.
        JSONObject args = new JSONObject();
        try {
            args.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is blanked and the body posted directly, so there is no refresh callback.
        clearToken();
        requestClient.post(AppSession.serverUrl, "EasySupport.GetPhoneAreaCodeType", args, callback);
    }

    //根据城市区号获取对应商家列表
    public void getScanPurchaseStoreList(String cityPhoneCode, String regionCode, String longitude, String latitude, BaseCallback callback) {
        // The city phone code, region and string coordinates, with CustomerId from the session.
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("CityPhoneCode", cityPhoneCode);
            args.put("RegionCode", regionCode);
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetScanPurchaseStoreList", args, callback);
    }

    //获取快购买服务开通地区
    public void getScanPurchaseAreaList(int customerId, BaseCallback callback) {
        // Only the int customer id.
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.serverUrl, "EasySupport.GetScanPurchaseAreaList", args, callback);
    }

    /**
     * 获取指定区号下的城市区域列表
     *
     * @param CityPhoneCode
     * @param callback
     */
    public void getRegionListByCityPhoneCode(String CityPhoneCode, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CityPhoneCode", CityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The method string must match the server's name exactly, character for character; every
        // call in this class sends to AppSession.serverUrl.
        sendWithToken(AppSession.serverUrl, "EasySupport.GetRegionListByCityPhoneCode", params, callback);
    }

    public void getScanPurchaseStatistics(String scanPurchaseStoreId, BaseCallback callback) {
        // The session customer id and the scan-purchase store id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetScanPurchaseStatistics", params, callback);
    }

    /**
     * 根据条形码获取商品信息列表
     *
     * @param barCode
     * @param purchaseStoreId
     * @param callback
     */
    public void getItemListByBarCode(String barCode, String purchaseStoreId, BaseCallback callback) {
        // The bar code is sent under BarCode, and the store under PurchaseStoreId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BarCode", barCode);
            params.put("PurchaseStoreId", purchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetItemListByBarCode", params, callback);
    }

    public void getModularServiceList(int pageIndex, int pageSize, String modularId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // This reads the id from AppSession.userInfo rather than AppSession.getCustomerId(),
            // so AppSession.userInfo must be non-null. Only JSONException is caught here, so a
            // missing customer object propagates to the caller.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("ModularId", modularId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetModularServiceList", params, callback);
    }

    /**
     * 提交选择地址
     *
     * @param customerId
     * @param addressId
     * @param isFromHomeAddress
     * @param callback
     */
    public void submitSelectDeliveryAddress(String customerId, String addressId, int isFromHomeAddress, BaseCallback callback) {
        // isFromHomeAddress is an int passed through unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("AddressId", addressId);
            params.put("IsFromHomeAddress", isFromHomeAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitSelectDeliveryAddress", params, callback);
    }

    /**
     * 验证码发送接口
     *
     * @param customerId
     * @param orderId
     * @param phoneAreaCode
     * @param callback
     */
    public void getNewServiceAccountVerifyCode(int customerId, String orderId, String phoneAreaCode, BaseCallback callback) {
        JSONObject params = new JSONObject();
        // onStart fires before the parameters are built and before sending, so the callback sees
        // the start even if building the JSON fails. Most other methods here do not call onStart.
        callback.onStart();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNewServiceAccountVerifyCode", params, callback);
    }

    /**
     * 根据订单获取服务单状态
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getServiceOrderStatusByOrderId(int customerId, String orderId, BaseCallback callback) {

        // An int customer id with a string order id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetServiceOrderStatusByOrderId", params, callback);
    }

    /**
     * 获取退款信息
     *
     * @param customerId
     * @param moneyId
     * @param callback
     */
    public void getServiceRefundDetail(String customerId, String moneyId, BaseCallback callback) {
        // onStart first, then two string ids.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("CustomerId", customerId);
            params.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetServiceRefundDetail", params, callback);
    }

    /**
     * 退款详情  取消
     *
     * @param customerId
     * @param moneyId
     * @param callback
     */
    public void submitCancelServiceRefund(String customerId, String moneyId, BaseCallback callback) {

        // The same body as getServiceRefundDetail, sent to the cancel method.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("CustomerId", customerId);
            params.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCancleServiceRefund", params, callback);
    }

    /**
     * 服务单 退款列表
     *
     * @param requestParams
     * @param callback
     */
    public void getCustomerServiceRefundList(Map<String, String> requestParams, BaseCallback callback) {
        // Map-driven; the caller supplies every key.
        sendMapRequest("EasySupport.GetCustomerServiceRefundList", requestParams, callback);
    }

    /**
     * 根据订单获取服务单退款的基本信息
     *
     * @param orderId
     * @param jsonServiceCodeId
     * @param callback
     */
    public void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId, BaseCallback callback) {
        // jsonServiceCodeId is JSON text built by the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("JsonServiceCodeId", jsonServiceCodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetServiceRefundInfoByOrderId", params, callback);
    }

    /**
     * 根据退款单获取服务单退款的基本信息
     *
     * @param moneyId
     * @param callback
     */
    public void getServiceRefundInfoByMoneyId(String moneyId, BaseCallback callback) {
        // The session customer id and the money id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetServiceRefundInfoByMoneyId", params, callback);
    }

    /**
     * 服务单申请退款
     *
     * @param orderId
     * @param jsonServiceCodeId
     * @param reasonId
     * @param remark
     * @param refundMethod
     * @param accountType
     * @param realName
     * @param account
     * @param accountName
     * @param callback
     */
    public void submitApplyServiceRefund(String orderId, String jsonServiceCodeId, String reasonId, String remark, String refundMethod,
                                         String accountType, String realName, String account, String accountName, BaseCallback callback) {
        // Plain send with no sign step, unlike the goods refund submissions.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("JsonServiceCodeId", jsonServiceCodeId);
            params.put("ReasonId", reasonId);
            params.put("Remark", remark);
            params.put("RefundMethod", refundMethod);
            params.put("AccountType", accountType);
            params.put("RealName", realName);
            params.put("Account", account);
            params.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitApplyServiceRefund", params, callback);
    }

    /**
     * 服务单修改退款
     *
     * @param moneyId
     * @param reasonId
     * @param remark
     * @param refundMethod
     * @param accountType
     * @param realName
     * @param account
     * @param accountName
     * @param callback
     */
    public void submitModifyServiceRefund(String moneyId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName, BaseCallback callback) {
        // The same account fields as submitApplyServiceRefund, but keyed by moneyId instead of
        // orderId.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("MoneyId", moneyId);
            params.put("ReasonId", reasonId);
            params.put("Remark", remark);
            params.put("RefundMethod", refundMethod);
            params.put("AccountType", accountType);
            params.put("RealName", realName);
            params.put("Account", account);
            params.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitModifyServiceRefund", params, callback);
    }

    /**
     * 获取服务单可退货的服务单号列表
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getEnableReturnServiceCodeList(String customerId, String orderId, BaseCallback callback) {
        // Two string ids.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetEnableReturnServiceCodeList", params, callback);
    }

    /**
     * 服务单取消服务单
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void submitCancelServiceOrder(String customerId, String orderId, BaseCallback callback) {
        // Two string ids; the cancel goes through the plain send.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCancleServiceOrder", params, callback);
    }

    /**
     * 获取服务人员列表
     *
     * @param serviceId
     * @param skuId
     * @param itemNum
     * @param date
     * @param time
     * @param callback
     */
    public void getServicePersionList(String serviceId, String skuId, String itemNum, String date, String time, BaseCallback callback) {
        // The same slot fields as the time list, plus Time, all strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ServiceId", serviceId);
            params.put("SkuId", skuId);
            params.put("ItemNum", itemNum);
            params.put("Date", date);
            params.put("Time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetServicePersionList", params, callback);
    }

    /**
     * 餐饮 门店列表
     *
     * @param CityPhoneCode
     * @param RegionCode
     * @param Longitude
     * @param Latitude
     * @param callback
     */
    public void getCateringStoreList(String CityPhoneCode, String RegionCode, String Longitude, String Latitude, BaseCallback callback) {
        // Coordinates are strings passed through unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CityPhoneCode", CityPhoneCode);
            params.put("RegionCode", RegionCode);
            params.put("Longitude", Longitude);
            params.put("Latitude", Latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCateringStoreList", params, callback);
    }

    /**
     * 餐饮  专区列表
     *
     * @param callback
     */
    public void getCateringAreaList(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCateringAreaList", params, callback);
    }

    /**
     * 根据区号获取指定区域列表
     *
     * @param CityPhoneCode
     * @param callback
     */
    public void getCateringRegionListByCityPhoneCode(String CityPhoneCode, BaseCallback callback) {
        // The city phone code picks the region list.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CityPhoneCode", CityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCateringRegionListByCityPhoneCode", params, callback);
    }


    /**
     * 获取统计信息
     *
     * @param cateringStoreId
     * @param callback
     */
    public void getCateringStatistics(String cateringStoreId, BaseCallback callback) {
        // The session customer id and the catering store id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CateringStoreId", cateringStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCateringStatistics", params, callback);
    }

    /**
     * 根据桌台二维码信息，获取桌台信息
     *
     * @param customerId
     * @param StoreNo
     * @param TableNo
     * @param callback
     */
    public void getCateringInfoByTableQrCode(String customerId, String StoreNo, String TableNo, BaseCallback callback) {
        // The store number and table number from the scanned table code.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("StoreNo", StoreNo);
            params.put("TableNo", TableNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCateringInfoByTableQrCode", params, callback);
    }

    /**
     * SVIP 充值提交接口（新版）
     *
     * @param orderNo
     * @param payMethod
     * @param callback
     */
    public void submitNewPaySVIPRecharge(String orderNo, int payMethod, BaseCallback callback) {
        // payMethod is an int here.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderNo", orderNo);
            params.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitNewPaySVIPRecharge", params, callback);
    }

    /**
     * 获取SVIP支付成功信息
     *
     * @param orderNo
     * @param callback
     */
    public void getPaySVIPSuccessInfo(String orderNo, BaseCallback callback) {
        // The session customer id and the order number.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetPaySVIPSuccessInfo", params, callback);
    }

    /**
     * Only the session customer id.
     */
    public void getAuthTokenInfo(BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetAuthTokenInfo", params, callback);
    }

    /**
     * 客服卡包:获取卡包列表
     *
     * @param callback
     */
    public void getCustomerCardList(String PageIndex, String PageSize, String CardValidType, BaseCallback callback) {
        // All paging and the validity type are strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
            params.put("CardValidType", CardValidType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCardList", params, callback);
    }

    /**
     * 客服卡包:卡包详情
     *
     * @param CardNo
     * @param callback
     */
    public void getCustomerCardDetail(String CardNo, BaseCallback callback) {
        // A single card number with the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardNo", CardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCardDetail", params, callback);
    }

    /**
     * 客服卡包:获取自己付款码
     *
     * @param CardNo
     * @param callback
     */
    public void getCustomerCardPaymentCode(String CardNo, BaseCallback callback) {
        // The same body as getCustomerCardDetail, sent to the payment-code method.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardNo", CardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCardPaymentCode", params, callback);
    }

    /**
     * 客服卡包:获取卡付款信息
     *
     * @param CardCode
     * @param callback
     */
    public void getCustomerCardPaymentInfo(String CardCode, BaseCallback callback) {
        // This takes a card code, not a card number.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardCode", CardCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCardPaymentInfo", params, callback);
    }

    /**
     * 获取卡消费清单
     *
     * @param CardNo
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getCustomerCardConsumptionList(String CardNo, String PageIndex, String PageSize, BaseCallback callback) {
        // A card number with string paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardNo", CardNo);
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCardConsumptionList", params, callback);
    }

    /**
     * 根据卡获取门店列表（卡可用门店分页）
     *
     * @param CardId
     * @param Longitude
     * @param Latitude
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getStoreListByCard(String CardId, Double Longitude, Double Latitude, String ServiceId, String PageIndex, String PageSize, BaseCallback callback) {
        // CardId and ServiceId go in before the coordinate check, so they survive a failure there.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardId", CardId);
            params.put("ServiceId", ServiceId);
            // Boxed Doubles: a null one throws on this comparison, and the catch drops both
            // coordinates and the paging while the request is still sent.
            if (Longitude == 0 && Latitude == 0) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", Longitude);
                params.put("Latitude", Latitude);
            }
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetStoreListByCard", params, callback);
    }

    /**
     * 获取系列列表
     *
     * @param callback
     */
    public void getCardSeriesList(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCardSeriesList", params, callback);
    }

    /**
     * 获取默认卡专区列表
     *
     * @param SeriesId
     * @param callback
     */
    public void getDefaultCardZoneList(String SeriesId, String PageIndex, String PageSize, BaseCallback callback) {
        // The series id with string paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("SeriesId", SeriesId);
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetDefaultCardZoneList", params, callback);
    }

    /**
     * 获取定制化卡专区列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getCustomCardZoneList(String PageIndex, String PageSize, BaseCallback callback) {
        // String paging for the custom card zone.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomCardZoneList", params, callback);
    }

    /**
     * 获取砍价活动（专区）列表
     *
     * @param advertisementType
     * @param excludeBargainId
     * @param callback
     */
    public void getBusinessBargainList(String advertisementType, String excludeBargainId, String bargainStatusType, String pageIndex, String pageSize, BaseCallback callback) {
        // The exclusion id and status type are strings from the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("AdvertisementType", advertisementType);
            params.put("ExcludeBargainId", excludeBargainId);
            params.put("BargainStatusType", bargainStatusType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetBusinessBargainList", params, callback);
    }

    /**
     * 砍价详情
     *
     * @param bargainDetailId
     * @param callback
     */
    public void getCustomerBargainDetail(String bargainDetailId, BaseCallback callback) {
        // A single bargain detail id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BargainDetailId", bargainDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerBargainDetail", params, callback);
    }

    /**
     * 获取卡包详情
     *
     * @param cardId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getCardDetail(String cardId, String longitude, String latitude, BaseCallback callback) {
        // Coordinates are strings with no "0" check.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardId", cardId);
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCardDetail", params, callback);
    }

    /**
     * 提交购卡
     *
     * @param params
     * @param callback
     */
    public void submitBuyCard(Map<String, String> params, BaseCallback callback) {
        // Map-driven purchase; the caller supplies every key.
        sendMapRequest("EasySupport.SubmitBuyCard", params, callback);
    }

    /**
     * 获取卡可用服务
     *
     * @param cardId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCardCanUseServiceList(String cardId, String pageIndex, String pageSize, BaseCallback callback) {
        // A card id with string paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardId", cardId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCardCanUseServiceList", params, callback);
    }

    /**
     * 获取模块购卡列表
     *
     * @param customerId
     * @param modularId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getModularCardList(int customerId, String modularId, String pageIndex, String pageSize, BaseCallback callback) {

        // An int customer id, with the module id and paging as strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("ModularId", modularId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetModularCardList", params, callback);
    }

    /**
     * 提交砍价开砍
     *
     * @param params
     * @param callback
     */
    public void submitNewBuyBargain(Map<String, String> params, BaseCallback callback) {
        // Map-driven, like submitBuyCard.
        sendMapRequest("EasySupport.SubmitNewBuyBargain", params, callback);
    }

    /**
     * The map is sent as-is to SubmitBuyBargain, the counterpart of submitNewBuyBargain.
     */
    public void submitBuyBargain(Map<String, String> params, BaseCallback callback) {
        sendMapRequest("EasySupport.SubmitBuyBargain", params, callback);
    }

    /**
     * 获取砍价列表
     *
     * @param customerId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerBargainList(int customerId, String type, String pageIndex, String pageSize, BaseCallback callback) {

        // An int customer id; the type and paging are strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageSize", pageSize);
            params.put("PageIndex", pageIndex);
            params.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerBargainList", params, callback);
    }

    /**
     * 助力
     *
     * @param callback
     */
    public void submitClickBargainButton(String bargainId, BaseCallback callback) {
        // The session customer id and the bargain id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BargainId", bargainId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitClickBargainButton", params, callback);
    }

    /**
     * 一起拼团
     *
     * @param groupActivityId
     * @param callback
     */
    public void submitClickGroupButton(String groupActivityId, BaseCallback callback) {
        // The session customer id and the group activity id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("GroupActivityId", groupActivityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitClickGroupButton", params, callback);
    }

    /**
     * 卡验证码
     *
     * @param callback
     */
    public void getCustomerCode(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCode", params, callback);
    }

    /**
     * 获取卡验证码的付款信息
     *
     * @param customerCode
     * @param callback
     */
    public void getCustomerCodePaymentInfo(String customerCode, BaseCallback callback) {
        // The customer code to look up.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CustomerCode", customerCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerCodePaymentInfo", params, callback);
    }

    /**
     * 提交SVIP赠品
     *
     * @param orderId
     * @param callback
     */
    public void submitSVIPGiftItem(String orderId, BaseCallback callback) {
        // The order whose gift is claimed.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitSVIPGiftItem", params, callback);
    }

    /**
     * 获取拼团信息
     *
     * @param groupDetailId
     * @param groupId
     * @param callback
     */
    public void getNewCustomerGroupDetail(String groupDetailId, String groupId, BaseCallback callback) {
        // Both group ids are always put. A null one drops its key.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("GroupDetailId", groupDetailId);
            params.put("GroupId", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNewCustomerGroupDetail", params, callback);
    }

    /**
     * 分享砍价
     *
     * @param bargainDetailId
     * @param callback
     */
    public void submitShareBargain(String bargainDetailId, BaseCallback callback) {
        // The bargain detail being shared.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BargainDetailId", bargainDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitShareBargain", params, callback);
    }

    /**
     * 获取N选1活动商品列表
     *
     * @param CustomerId
     * @param PromotionId
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getNOptionalPromotionItemList(String CustomerId, String PromotionId, int PageIndex, int PageSize, BaseCallback callback) {
        // PromotionId with int paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", CustomerId);
            params.put("PromotionId", PromotionId);
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNOptionalPromotionItemList", params, callback);
    }

    /**
     * 寄回时获取活动赠品列表
     *
     * @param orderId
     * @param jsonItemInfo
     * @param callback
     */
    public void getGiftListByReturnGoods(String orderId, String jsonItemInfo, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            // Unlike the other calls, this one sets the session token and runs sign here,
            // before the final key is added. Anything put into params before this line is seen by
            // sign; keep CustomerId and OrderId above it and JsonItemInfo below it, or
            // sign will see a different key set.
            applySessionToken();
            requestClient.sign(params, "EasySupport.GetGiftListByReturnGoods");
            // JsonItemInfo 在 sign 之后才加入
            params.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call goes through the retry variant. If applySessionToken or
        // sign throws, the catch swallows it and the request is still sent, without
        // JsonItemInfo.
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.GetGiftListByReturnGoods", params, callback);
    }

    /**
     * 获取配送信息
     *
     * @param orderId
     * @param callback
     */
    public void getDeliveryDetailByOrderId(String orderId, BaseCallback callback) {
        // The session customer id and the order id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetDeliveryDetailByOrderId", params, callback);
    }

    /**
     * 打开支付前检查
     *
     * @param orderId
     * @param callback
     */
    public void submitOrderPayCheck(String orderId, BaseCallback callback) {
        // The same body as getDeliveryDetailByOrderId, sent to the pay-check method.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitOrderPayCheck", params, callback);
    }

    /**
     * 立即付款接口
     *
     * @param orderId
     * @param jsonItemOrderId
     * @param callback
     */
    public void submitOrderPayContinue(String orderId, String jsonItemOrderId, BaseCallback callback) {
        // jsonItemOrderId is JSON text from the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("JsonItemOrderId", jsonItemOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitOrderPayContinue", params, callback);
    }



    /**
     * The same cart context fields as getCartItemCount, without item ids.
     */
    public void getCartItemList(String deliveryTypeId, String pickStoreId, String regionCode,String scanPurchaseStoreId, BaseCallback callback) {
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
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCartItemList", params, callback);
    }

    /**
     * The cart item and delivery type pick the promotions.
     */
    public void getCartPromotionList(String itemCartId, String deliveryTypeId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCartPromotionList", params, callback);
    }

    /**
     * The promotion id and type to switch to.
     */
    public void submitSwitchCartPromotion(String itemCartId, String promotionId, String promotionType, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("PromotionId", promotionId);
            params.put("PromotionType", promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitSwitchCartPromotion", params, callback);
    }

    public void submitCartItemStatistics(String jsonItemCartIds, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // Here the session token is set and the body signed before JsonItemCartIds is added.
            // Whatever sign reads from params at this point therefore holds only CustomerId.
            // Moving the put above this call changes what gets signed.
            applySessionToken();
            requestClient.sign(params, "EasySupport.SubmitCartItemStatistics");
            params.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.SubmitCartItemStatistics", params, callback);
    }

    /**
     * The explicit-argument overload of submitAddShoppingCart. Every value is a caller string, and
     * CustomerId comes from the session.
     */
    public void submitAddShoppingCart(String itemId, String itemCount, String skuId, String liveId, String liveType, String stockType, String regionCode, String scanPurchaseStoreId, String processingId,String promotionId,String promotionType, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemId", itemId);
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            params.put("LiveId", liveId);
            params.put("LiveType", liveType);
            params.put("StockType", stockType);
            params.put("RegionCode", regionCode);
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            params.put("ProcessingId", processingId);
            params.put("PromtionId", promotionId);
            params.put("PromotionType",promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitAddShoppingCart", params, callback);
    }

    /**
     * The same body as getCartPromotionList, sent to the count method.
     */
    public void getCartPromotionCount(String itemCartId, String deliveryTypeId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemCartId", itemCartId);
            params.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCartPromotionCount", params, callback);
    }

    /**
     * onStart first. Paging is int, and coordinates and city are strings.
     */
    public void getEnableStorePickList(int pageIndex, int pageSize, String longitude, String latitude,String currentCity, String storeId,String jsonItemId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            // This reads the customer object directly. If AppSession.userInfo is null, the
            // exception is caught below, and the request is sent with an empty body.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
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
        sendWithToken(AppSession.serverUrl, "EasySupport.GetEnableStorePickList", params, callback);
    }

    /**
     * The URL to shorten is sent as given.
     */
    public void getShortUrl(String originalUrl, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OriginalUrl", originalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetShortUrl", params, callback);
    }

    /**
     * Only CustomerId and CateringStoreId go in before sign.
     */
    public void getCateringCartItemList(String cateringStoreId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CateringStoreId", cateringStoreId);
            applySessionToken();
            requestClient.sign(params, "EasySupport.GetCateringCartItemList");
            // JsonItemCartIds is always an empty string, added after sign.
            params.put("JsonItemCartIds", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serverUrl, "EasySupport.GetCateringCartItemList", params, callback);
    }

    /**
     * DeliveryTypeId is fixed at "6" and AddMethod at "1". The item fields come from the caller.
     */
    public void addCateringShoppingCart(String itemId, String itemCount, String skuId, String cateringStoreId, String processingId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemId", itemId);
            params.put("ItemCount", itemCount);
            params.put("SkuId", skuId);
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
            params.put("ProcessingId", processingId);
            params.put("AddMethod", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.AddCateringShoppingCart", params, callback);
    }

    /**
     * The same fixed DeliveryTypeId "6" as addCateringShoppingCart.
     */
    public void getCateringShopCartCount(String cateringStoreId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("DeliveryTypeId", "6");
            params.put("CateringStoreId", cateringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCateringShopCartCount", params, callback);
    }

    /**
     * 得到修改时间的日期列表
     * @param orderId               订单号
     */
    public void getCustomerOrderModifyDateList(String orderId, BaseCallback callback) {
        // The order whose delivery date may change.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerOrderModifyDateList", params, callback);
    }

    /**
     * 获取用户修改商品的时间段列表
     * @param orderId           订单号
     * @param date              日期
     */
    public void getCustomerOrderModifyTimeList(String orderId, String date, BaseCallback callback) {
        // The chosen date narrows the time list.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("Date", date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerOrderModifyTimeList", params, callback);
    }

    /**
     * 更改送货时间
     * @param orderId           订单号
     * @param dateTime          时间
     */
    public void submitCustomerOrderModifyTime(String orderId, String dateTime, BaseCallback callback) {
        // dateTime is a caller string passed through unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            params.put("DateTime", dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCustomerOrderModifyTime", params, callback);
    }

    /**
     * 获取当前用户所属T粉的微信号
     * @param callback               回调
     */
    public void getReccommWechatNumber(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetReccommWechatNumber", params, callback);
    }

    /**
     * 获取当前用户是否能弹出邀请T粉框
     * @param callback 回调
     */
    public void getCustomerInviteGuiderPopup(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerInviteGuiderPopup", params, callback);
    }

    /**
     * 获取T粉
     * @param callback 回调
     */
    public void getCustomerGuiderHome(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerGuiderHome", params, callback);
    }

    /**
     * 提交分享记录
     * @param shareType  分享类型
     * @param objectId  分享对象Id
     * @param callback 回调
     */
    public void submitShareLogDetail(String shareType, String objectId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // TmallShopId is filled from the customer's business id, so a null AppSession.userInfo
            // throws out of this method before anything is sent.
            params.put("TmallShopId", AppSession.userInfo.getBusinessId());
            params.put("ShareType", shareType);
            params.put("ObjectId", objectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitShareLogDetail", params, callback);
    }

    /**
     * 获取T粉的信息
     * @param callback 回调
     */
    public void getCustomerInviteGuider(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerInviteGuider", params, callback);
    }

    /**
     * 获取APP信息
     * @param callback 回调
     */
    public void getCustomerDownloadGuiderApp(BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerDownloadGuiderApp", params, callback);
    }

    public void getInDeliveryByLocationAddress(double longitude, double latitude, int isFromMap, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // Only JSONException is caught in this method. A null AppSession.userInfo throws out
            // of the method, and nothing is sent.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
            params.put("IsFromMap", isFromMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetInDeliveryByLocationAddress", params, callback);
    }

    /**
     * Every value is a caller string, including the paging.
     */
    public void getNewQuickDeliveryItemList(String customerId, String pickStoreId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String jsonItemCategoryId, String keyWord, BaseCallback callback) {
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
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNewQuickDeliveryItemList", params, callback);
    }

    public void getQuickDeliveryCityList(BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // As in getInDeliveryByLocationAddress, only JSONException is caught. A null
            // AppSession.userInfo stops the request here.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetQuickDeliveryCityList", params, callback);
    }

    /**
     * 获取聊天用Token
     */
    public void getCustomerIMToken(@NonNull BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // A null AppSession.userInfo escapes this method, because the catch handles only
            // JSONException.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerIMToken", params, callback);
    }

    /**
     * 获取首页弹框广告
     */
    public void getCustomerHomeAdvertPopup(BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The request is never sent if AppSession.userInfo is null, since that exception is
            // not caught here.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerHomeAdvertPopup", params, callback);
    }

    /**
     * 获取IM商品列表
     * @param keyWord           聊天商品关键字
     * @param pageIndex         页
     * @param pageSize          大小
     * @param dataType          数据类型
     * @param callback          回调
     */
    public void getIMItemList(String keyWord, int pageIndex, int pageSize, int dataType, BaseCallback callback) {
        // The paging and data type are ints.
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
        sendWithToken(AppSession.serverUrl, "EasySupport.GetIMItemList", params, callback);
    }

    /**
     * ServiceId goes in before the coordinate check, so it survives a failure there.
     */
    public void getServiceStoreList(Double longitude, Double latitude, String serviceId, String pageIndex, String pageSize, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ServiceId", serviceId);
            // Boxed Doubles: a null one throws here, and the catch drops the coordinates and the
            // paging.
            if (longitude == 0.0 && latitude == 0.0) {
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
        sendWithToken(AppSession.serverUrl, "EasySupport.GetServiceStoreList", params, callback);
    }

    /**
     * 根据guiderId得到对应的T粉是否在线
     * @param guiderId 查询聊天的
     * @param callback 回调
     */
    public void getCustomerIMCheckOnline(String guiderId, @NonNull BaseCallback callback) {
        // The guider id and the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("GuiderId", guiderId);
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerIMCheckOnline", params, callback);
    }

    /**
     * 标记已读当前广告
     * @param recordId 当前广告RecordId
     * @param callback 回调
     */
    public void submitReadAdvertPopup(String recordId, @NonNull BaseCallback callback) {
        // The popup record being marked as read.
        JSONObject params = new JSONObject();
        try {
            params.put("RecordId", recordId);
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitReadAdvertPopup", params, callback);
    }

    /**
     * 放入未读消息中
     * @param guiderId  T粉Id
     * @param callback 回调
     */
    public void submitPushIMMsgInGuiderOffline(String guiderId, @NonNull BaseCallback callback) {
        // The guider id and the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitPushIMMsgInGuiderOffline", params, callback);
    }

    /**
     * Int paging with the session customer id.
     */
    public void getRecommItemList(int pageIndex, int pageSize, @NonNull BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetRecommItemList", params, callback);
    }

    /**
     * 获取动态首页标签
     * @param callback 回调
     */
    public void getCustomerTabBarList(@NonNull BaseCallback callback) {
        // Only the session customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerTabBarList", params, callback);
    }

    /**
     * 获取商品海报信息
     * @param itemId 商品Id
     * @param callback 回调
     */
    public void getItemPosterInfo(String itemId, @NonNull BaseCallback callback) {
        // The item whose poster is requested.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ItemId", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetItemPosterInfo", params, callback);
    }

    /**
     * 获取短视频列表
     * @param pageIndex 页
     * @param pageSize 大小
     * @param keyword 关键字
     * @param callback 回调
     */
    public void getCustomerShortVideoList(String pageIndex, String pageSize, String keyword, BaseCallback callback) {
        // The paging is strings, and the keyword goes under Keyword.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("Keyword", keyword);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerShortVideoList", params, callback);
    }

    /**
     * 获取某一短视频商品列表
     * @param shortVideoId 视频ID
     * @param callback 回调
     */
    public void getCustomerShortVideoItemList(String shortVideoId, BaseCallback callback) {
        // A single short video id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ShortVideoId", shortVideoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerShortVideoItemList", params, callback);
    }

    /**
     * 给某一个短视频点赞
     */
    public void submitCustomerShortVideoLike(String shortVideoId, String likeType, BaseCallback callback) {
        // likeType is a caller string.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ShortVideoId", shortVideoId);
            params.put("LikeType", likeType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCustomerShortVideoLike", params, callback);
    }

    /**
     * 给某一个短视频分享(增加)
     */
    public void submitCustomerShortVideoShare(String shortVideoId, BaseCallback callback) {
        // A single short video id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ShortVideoId", shortVideoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCustomerShortVideoShare", params, callback);
    }

    /**
     * 获取活动和资讯信息列表
     * @param pageIndex     页
     * @param pageSize      大小
     * @param callback      回调
     */
    public void getNewActiveInfomationList(String pageIndex, String pageSize, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // BusinessId needs AppSession.userInfo. Only JSONException is caught, so a null
            // customer prevents the request.
            params.put("BusinessId", AppSession.userInfo.getBusinessId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetNewActiveInfomationList", params, callback);
    }

    /**
     * 获取礼品券分享信息
     */
    public void getGiftCouponShareInfo(String recordId, BaseCallback callback) {
        // The coupon record to share.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("RecordId", recordId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetGiftCouponShareInfo", params, callback);
    }

    /**
     * 获取直播广场列表, 分页
     */
    public void getLiveSquareList(int customerId, int pageIndex, int pageSize, BaseCallback callback) {
        // Int id and int paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetLiveSquareList", params, callback);
    }

    /**
     * 获取直播预告列表, 分页
     * @param customerId       顾客编号
     * @param pageIndex        页
     * @param pageSize         大小
     * @param callback         回调
     */
    public void getLiveNoticeList(int customerId, int pageIndex, int pageSize, BaseCallback callback) {
        // The same body as getLiveSquareList, sent to the notice list method.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetLiveNoticeList", params, callback);
    }

    /**
     * 获取直播预告信息
     */
    public void getLiveNoticeDetail(String liveId, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // Reads AppSession.userInfo directly, and the catch takes any exception. A null
            // customer therefore leaves out LiveId too, and an empty body is still sent.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
            params.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetLiveNoticeDetail", params, callback);
    }

    /**
     * 领用礼包
     */
    public void submitExchangeExportCoupon(String couponDetailNo, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The same direct read as getLiveNoticeDetail. A null customer sends an empty body.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
            params.put("CouponDetailNo", couponDetailNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitExchangeExportCoupon", params, callback);
    }

    /**
     * 用户注销操作
     */
    public void submitCustomerLoginOffConfirm(BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The direct read again. A null customer sends an empty body.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCustomerLoginOffConfirm", params, callback);
    }

    /**
     * 获取注销原因数据
     */
    public void getCustomerLoginOffReasonList(BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The direct read again. A null customer sends an empty body.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetCustomerLoginOffReasonList", params, callback);
    }


    /**
     * 提交注销信息
     */
    public void submitCustomerLoginOff(String reasonRecordId, String reason, BaseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The direct read again. A null customer drops both reason fields as well.
            params.put("CustomerId", AppSession.userInfo.getCustomerId());
            params.put("ReasonRecordId", reasonRecordId);
            params.put("Reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SubmitCustomerLoginOff", params, callback);
    }

    /**
     * 更新选中位置信息
     */
    public void submitLocateNearestAddress(String longitude,String latitude,String storeId,String province,String provinceCode,String city,String cityCode,
                                           String districtName,String districtCode,String address,
                                           BaseCallback callback){
        JSONObject params = new JSONObject();
        try {
            // A null AppSession.userInfo throws here, and the catch leaves the whole body empty.
            params.put("CustomerId",AppSession.userInfo.getCustomerId());
            params.put("Longitude",longitude);
            params.put("Latitude",latitude);
            params.put("StoreId",storeId);
            params.put("Province",province);
            params.put("ProvinceCode",provinceCode);
            //缓存增加CityCode；
            String provinceJson = AppSettings.getProvinceJson();
            if (!StringUtils.isEmpty(provinceJson)) {
                List<ProvinceBean> listData = JsonUtils.getInstance()
                        .fromJsonList(provinceJson, ProvinceBean.class);
                for (ProvinceBean provinceBean : listData) {
                    if(provinceBean.getProvinceCode().equals(provinceCode)){
                        for (CityBean subCityBean : provinceBean.getCityList()) {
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
            // These fields come after the lookup, so a throw inside it drops them.
            params.put("City",city);
            params.put("DistrictName",districtName);
            params.put("DistrictCode",districtCode);
            params.put("Address",address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl,"EasySupport.SubmitLocateNearesAddress",params,callback);
    }

    /**
     * 按关键字搜索顾客
     * @param customerId
     * @param callback
     * @param srhKeys
     */
    public void searchCustomerInfo(String customerId, BaseCallback callback, String srhKeys) {
        // Note the argument order: the callback comes before srhKeys.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("SrhKeys", srhKeys);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.SearchCustomerInfo", params, callback);
    }

    /**
     * 查询顾客信息
     * @param customerId
     * @param callback
     */
    public void queryCustomerInfo(String customerId, BaseCallback callback) {
        // Only the customer id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.QueryCustomerInfo", params, callback);
    }

    /**
     * 门店的商品列表
     * @param customerId
     * @param storeId
     * @param callback
     */
    public void getItemsByStore(String customerId, String storeId, BaseCallback callback) {
        // Two string ids.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("StoreId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetItemsByStore", params, callback);
    }

    /**
     * 商品信息
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getProductItem(String customerId, String itemId, BaseCallback callback) {
        // Two string ids.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("ItemId", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, "EasySupport.GetProductItem", params, callback);
    }
}
