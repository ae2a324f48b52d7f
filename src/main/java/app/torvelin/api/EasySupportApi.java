package app.torvelin.api;

import android.os.Build;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;

import com.u1city.androidframe.common.device.DeviceUtil;
import com.u1city.androidframe.common.prefs.PreferencesUtil;
import com.u1city.androidframe.common.text.StringUtil;
import com.u1city.module.callback.BaseCallback;
import com.u1city.module.callback.StandardCallback;
import com.u1city.module.http.RequestClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EasySupportApi {

    private static EasySupportApi instance;

    /**
     * This flag is only stored and returned here. No request method in this class consults it.
     */
    private boolean enabled = false;

    /**
     * All requests share this one client, and the user token is stored on it rather than passed
     * with each call. That is why every send sets the token immediately before posting. Its
     * constructor reads AppSession.isLogin once, when the singleton is first built.
     */
    private final RequestClient requestClient = new RequestClient(App.getInstance(),
            DeviceUtil.getDeviceId(App.getInstance()), App.getInstance().requestConfig, AppSession.isLogin);

    /**
     * This is the lazily created single instance. The null check inside the lock stops two threads
     * that both saw null from each building a client.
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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private final String SERVICE_FACTORY = "EasySupport";

    /**
     * This passes the sender through to the shared client's register call. Any effect on delivery
     * depends on that client.
     */
    public void registerListener(Object sender) {
        requestClient.register(sender);
    }

    /**
     * This sends a JSON request with the current session token. When logged in, it also arms a
     * one-shot resend for after a token refresh. When logged out, it sends empty token and secret
     * and registers no refresh handler. The request is sent in every case.
     */
    private void sendWithToken(final String url, final String methodName, final JSONObject params, final BaseCallback callback) {
        String userToken = "";
        String userSecret = "";
        if (AppSession.isLogin && AppSession.user != null) {
            userToken = AppSession.user.getUserToken();
            userSecret = AppSession.user.getUserSecret();
        }
        // The params are snapshotted as a new JSONObject before arming the resend, so the resend
        // posts the fields as they were at send time, not later edits to params. If the snapshot
        // fails with a JSONException, no refresh handler is set. The first request still goes out
        // below.
        if (AppSession.isLogin && AppSession.user != null) {
            try {
                final JSONObject copiedParams = new JSONObject(
                        params.toString());
                callback.setTokenRefreshCallback(new TokenRefreshCallback(methodName) {
                    @Override
                    public void onTokenRefreshed() {
                        // The token is read again from AppSession.user when the refresh fires, not
                        // taken from the values captured above. So the resend carries the
                        // refreshed token. This also assumes AppSession.user is still non-null at
                        // that moment.
                        requestClient.setUserToken(AppSession.user.getUserToken(),
                                AppSession.user.getUserSecret());
                        // The resend posts to url, while the first attempt below posts to
                        // AppSession.serverUrl. Every caller in this class passes
                        // AppSession.serverUrl, so both go to the same place.
                        requestClient.post(url, methodName, copiedParams, callback);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The token must be set before the post. The client holds one token for all calls, so a
        // previous call may have cleared it or left another value.
        requestClient.setUserToken(userToken, userSecret);
        requestClient.post(AppSession.serverUrl, methodName, params, callback);
    }

    /**
     * This has the same flow as sendWithToken, but both the first attempt and the post-refresh
     * resend use postWithRetry.
     */
    private void sendWithTokenRetry(final String url, final String methodName,
                                    final JSONObject params, final BaseCallback callback) {
        String userToken = "";
        String userSecret = "";
        if (AppSession.isLogin && AppSession.user != null) {
            userToken = AppSession.user.getUserToken();
            userSecret = AppSession.user.getUserSecret();
        }
        if (AppSession.isLogin && AppSession.user != null) {
            try {
                final JSONObject copiedParams = new JSONObject(
                        params.toString());
                callback.setTokenRefreshCallback(new TokenRefreshCallback(methodName) {
                    @Override
                    public void onTokenRefreshed() {
                        requestClient.setUserToken(AppSession.user.getUserToken(),
                                AppSession.user.getUserSecret());
                        requestClient.postWithRetry(url, methodName, copiedParams,
                                callback);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        requestClient.setUserToken(userToken, userSecret);
        requestClient.postWithRetry(AppSession.serverUrl, methodName, params, callback);
    }

    /**
     * This is the form-map variant. The copy is entry by entry into a new HashMap, so the resend
     * keeps the keys and values present at send time. Mutable values are not deep-copied, though
     * String values are immutable anyway. There is no checked exception here, so when logged in
     * the refresh handler is always armed.
     */
    private void sendMapWithToken(final String url, final String methodName,
                                  final Map<String, String> params, final BaseCallback callback) {
        String userToken = "";
        String userSecret = "";
        if (AppSession.isLogin && AppSession.user != null) {
            userToken = AppSession.user.getUserToken();
            userSecret = AppSession.user.getUserSecret();
        }
        if (AppSession.isLogin && AppSession.user != null) {
            final Map<String, String> copiedParams = new HashMap<String, String>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                copiedParams.put(entry.getKey(), entry.getValue());
            }
            callback.setTokenRefreshCallback(new TokenRefreshCallback(methodName) {
                @Override
                public void onTokenRefreshed() {
                    requestClient.setUserToken(AppSession.user.getUserToken(),
                            AppSession.user.getUserSecret());
                    requestClient.postMap(url, methodName, copiedParams, callback);
                }
            });
        }
        requestClient.setUserToken(userToken, userSecret);
        requestClient.postMap(AppSession.serverUrl, methodName, params, callback);
    }

    /**
     * This sets the client token from the session when logged in, and to empty strings otherwise.
     */
    private void refreshToken() {
        if (AppSession.isLogin && AppSession.user != null) {
            requestClient.setUserToken(AppSession.user.getUserToken(),
                    AppSession.user.getUserSecret());
        } else {
            requestClient.setUserToken("", "");
        }
    }

    private void clearToken() {
        requestClient.setUserToken("", "");
    }

    /**
     * This request runs without a token, since the token is cleared just before the post. It needs
     * AppSession.user to be non-null. If it is null, the exception is caught, OldRefreshToken is
     * never added, and the request is still sent.
     */
    public void getUserTokenInfo(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OldRefreshToken", AppSession.user.getRefreshToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty token must be set after building params and before posting. Otherwise the
        // shared client would send whatever token the last call left.
        clearToken();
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
                                int pageIndex, int pageSize, StandardCallback callback) {
        // Longitude and latitude are sent as empty strings only when both are exactly "0". For
        // example, "0" with "31.2" sends both values unchanged.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }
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
    public void getNewGuiderInfo(int customerId, int guiderId, int pageIndex, StandardCallback callback) {
        // Page size is fixed at 20 here. Only the page index comes from the caller.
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

    public void getPointExchangeList(int customerId, int pageIndex, StandardCallback callback) {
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
    public void getCustomerVersionInfo(String businessId, String version, String innerVersion, StandardCallback callback) {
        // No session token is sent for this request. If a put fails, the fields already added are
        // still posted.
        JSONObject params = new JSONObject();
        try {
            params.put("BusinessId", businessId);
            params.put("Version", version);
            params.put("AppType", "android");
            params.put("MoreStoreId", "");
            // SystemVersion goes out as the numeric API level, not the release name.
            params.put("SystemVersion", Build.VERSION.SDK_INT);
            params.put("PhoneType", Build.MODEL);
            params.put("InnerVersion", innerVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty token is set right before posting so the version check never carries a stale
        // user token.
        clearToken();
        requestClient.post(AppSession.serverUrl, SERVICE_FACTORY + ".GetCustomerVersionInfo", params, callback);
    }

    /**
     * The city comes from preferences under "currentCity", with "000000" when unset. An empty
     * value, or "000000" in any letter case, becomes an empty CurrentCity. Any other value is sent
     * as stored.
     */
    private void addCurrentCity(JSONObject params) throws JSONException {
        String cityCode = PreferencesUtil.getString(App.getInstance(), "currentCity", "000000");
        if (StringUtil.isEmpty(cityCode) || cityCode.equalsIgnoreCase("000000")) {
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
                                                 int categoryPlatformType, StandardCallback callback) {
        // PageSize is taken from the caller here rather than fixed. CurrentCity is appended last
        // from preferences.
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
            // A failure while reading the city is caught below, and the request is still sent
            // without CurrentCity.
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
                                            int orderType, int orderTypeIndex, String jsonBrandId, int type, StandardCallback callback) {
        // This follows the same pattern as the keyword search, with CurrentCity appended from
        // preferences.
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
                                 int orderTypeIndex, String jsonCategoryId, StandardCallback callback) {
        // The category filter is sent under the key JsonItemCategoryId, although the parameter is
        // named jsonCategoryId.
        JSONObject params = new JSONObject();
        try {
            params.put("BrandId", brandId);
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("OrderType", orderType);
            params.put("OrderTypeIndex", orderTypeIndex);
            params.put("JsonItemCategoryId", jsonCategoryId);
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
                                       int pageSize, StandardCallback callback) {
        // The messages are filtered by the messageFrom value as given. Nothing is sent in its
        // place when it is null or empty.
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
    public void getHotSearchWordList(int customerId, StandardCallback callback) {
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
    public void getCustomerProTypeList(String customerId, String businessId, StandardCallback callback) {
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
                                          String businessId, int orderType, StandardCallback callback) {
        // The business parameter is sent as BusinessType, and itemCategoryId as TypeId. The page
        // size is fixed at 20.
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
    public void getCustomerMessageDetail(String messageId, StandardCallback callback) {
        // The customer id comes from the session, not from a parameter.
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
                                       String currentCity, int pageIndex, int pageSize, StandardCallback callback) {
        // Coordinates follow the same rule as getCustomerHome: both must be "0" to be blanked.
        // CurrentCity is the caller's value, not the stored preference.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("BusinessId", businessId);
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
    public void getGuiderInfoByGuiderCode(String guiderCode, StandardCallback callback) {
        // This lookup runs without a user token. MoreStoreId is always sent empty.
        JSONObject params = new JSONObject();
        try {
            params.put("GuiderCode", guiderCode);
            params.put("MoreStoreId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is cleared only here, just before the post, so the guider-code lookup is
        // anonymous.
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
    public void getGuiderInfoByGuiderId(String customerId, String guiderId, String longitude, String latitude, StandardCallback callback) {
        // Unlike the other location calls, the coordinates here are passed through even when they
        // are "0".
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
        // The service name is spelled GetActiveInfomationList, and it must match the server's
        // spelling exactly.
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
    public void getCustomerInfo(int customerId, int guiderId, StandardCallback callback) {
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

        // If any put throws, for example on a null mobile, the fields after it are skipped and the
        // request is still sent with those already added.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("RealName", realName);
            params.put("NickName", nickName);
            // Mobile is left out only when it both contains "*" and passes the phone-number check.
            // For example, "138****0000" is omitted if StringUtil.isPhoneNumber accepts it, while
            // "13800000000" or "abc*" are sent.
            if (!mobile.contains("*") || !StringUtil.isPhoneNumber(mobile)) {
                params.put("Mobile", mobile);
            }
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
    public void getNewCustomerFavorList(String customerId, String pageIndex, String pageSize, StandardCallback callback) {
        // Page index and size are strings here, so they go out as JSON strings rather than
        // numbers.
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
    public void getBrandFavorList(String customerId, String pageIndex, String pageSize, StandardCallback callback) {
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
    public void submitBrandFavor(String customerId, String brandId, String favorType, StandardCallback callback) {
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
    public void getCountryItemList(String customerId, String countryId, String pageIndex, String pageSize, StandardCallback callback) {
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
    public void getModularItemList(int modularType, String customerId, String modularId, String pageIndex, String pageSize, StandardCallback callback) {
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
    public void submitNewCustomerFavor(int itemType, String customerId, String favorTypeId, int favorType, StandardCallback callback) {
        // ItemType and FavorType are sent as numbers, while FavorTypeId is sent as a string.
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
    public void getItemInfo(String customerId, String localItemId, StandardCallback callback) {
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
    public void getItemInfoByBarCode(String customerId, String barCode, String cateringStoreId, StandardCallback callback) {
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
    public void getStoreSaleInfoList(String customerId, String storeId, String pageIndex, String pageSize, double longitude, double latitude, String currentCity, StandardCallback callback) {
        // Coordinates are doubles here. Both must equal exactly 0 to be sent as empty strings.
        // Otherwise they are sent as JSON numbers, not strings.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("StoreId", storeId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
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
     * 积分明细列表
     * @param customerId
     * @param pointType
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getPointDetailList(String customerId, String pointType, int pageIndex, String pageSize, StandardCallback callback) {
        // PageIndex is sent as a number and PageSize as a string.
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
        // The customer id comes from the session rather than a parameter.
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
    public void submitItemCoupon(int customerId, String couponId, String localItemId, StandardCallback callback) {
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
    public void getCustomerMineInfo(int customerId, StandardCallback callback) {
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
    public void getNewPointExchangeList(String customerId, int pageIndex, int pageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The service name reads GetNewPointExchaneList, and it must match the server's spelling
        // exactly.
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".GetNewPointExchaneList", params, callback);
    }

    /**
     * 兑换
     * @param customerId
     * @param exchangeId
     * @param callback
     */
    public void submitPointExchange(String customerId, String exchangeId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            // The key is spelled ExchageId and the service SubmitPointExchane. Both are sent
            // exactly as written.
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
    public void submitCheckPointExchange(String exchangeId, StandardCallback callback) {
        // This needs AppSession.user to be non-null. If it is null, the exception is caught,
        // neither field is added, and an empty request is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.user.getCustomerId());
            // The key here is ExchangeId, unlike ExchageId in submitPointExchange.
            params.put("ExchangeId", exchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serverUrl, SERVICE_FACTORY + ".SubmitCheckPointExchange", params, callback);
    }

}
