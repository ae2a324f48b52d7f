package app.torvelin.api;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;

import com.u1city.androidframe.common.app.AppUtils;
import com.u1city.module.http.RequestClient;
import com.u1city.module.callback.BaseCallback;
import com.u1city.module.callback.ResponseCallback;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here builds one JSONObject of arguments and hands it on with a method name. Keys
 * are sent exactly as spelled, with their case, so a renamed key changes what the server receives.
 */
public class EasySupportApi {
    /**
     * This field is declared but not used by any code in this class.
     */
    private static EasySupportApi instance;
    //初始化通测客户端
    private final RequestClient requestClient = new RequestClient(App.getInstance(), AppUtils.getVersionName(App.getInstance()), App.getInstance().clientId, AppSession.clientKey);

    /**
     * customerId is an int, so it goes out as a JSON number, for example 42 and not "42". Other
     * methods here take it as a String and send a JSON string.
     */
    public void getItemCategoryFilterList(int customerId, String categoryType, String categoryLevelId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("CategoryType", categoryType);
            args.put("CategoryLevelId", categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests built with JSONObject go through sendRequest with AppSession.apiUrl. The
        // sendHeartBeatMessage, getPhoneAreaCodeList and getPhoneAreaCodeType methods are the only
        // ones that bypass it.
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemCategoryFilterList", args, callback);
    }

    //获取活动文章列表
    public void getModularArticleList(int customerId, String modularId, String modularType, String pageIndex, String pageSize, BaseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            // Paging values are Strings here, so "1" and "20" are sent as JSON strings.
            // getBusinessActivityList sends them as numbers instead.
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
            args.put("ModularId", modularId);
            args.put("ModularType", modularType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetModularArticleList", args, callback);
    }

    public void getNextDayServiceItemList(String customerId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String storeId, String jsonItemCategoryId, String keyWord, String regionCode, ResponseCallback callback) {

        JSONObject args = new JSONObject();

        try {
            // With org.json, putting a null value removes the key rather than sending a JSON null.
            // Any of these nine arguments left null is simply absent from the request.
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
            args.put("OrderType", orderType);
            args.put("OrderTypeIndex", orderTypeIndex);
            args.put("StoreId", storeId);
            // The name suggests the caller passes JSON text. It is put as a plain String, so it
            // arrives as one escaped string value and not as a nested object.
            args.put("JsonItemCategoryId", jsonItemCategoryId);
            args.put("KeyWord", keyWord);
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceItemList", args, callback);

    }

    public void getBrandCategoryFilterList(String customerId, String brandId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("BrandId", brandId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBrandCategoryFilterList", args, callback);
    }

    public void getQuickDeliveryCategoryFilterList(String customerId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetQuickDeliveryCategoryFilterList", args, callback);
    }

    /**
     * The callback comes before regionCode in this signature, unlike the sibling methods that take
     * the callback last.
     */
    public void getNextDayServiceCategoryFilterList(String customerId, ResponseCallback callback, String regionCode) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceCategoryFilterList", args, callback);
    }

    public void getSupplierCategoryFilterList(String customerId, String supplierId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("SupplierId", supplierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetSupplierCategoryFilterList", args, callback);
    }

    public void getNextDayServiceAreaList(ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            // The customer id comes from AppSession at call time, not from a parameter. A call
            // made before a customer is set sends whatever getCustomerId returns then.
            args.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceAreaList", args, callback);
    }

    public void getIsSupportNextDayService(String regionCode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetIsSupportNextDayService", args, callback);
    }

    public void getItemPackageList(String itemId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemPackageList", args, callback);
    }

    public void getPackageItemList(String packageId, String packageNum, String jsonPackageItemInfo, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("PackageId", packageId);
            args.put("PackageNum", packageNum);
            // This is sent as a String value, like the JSON-named argument in
            // getNextDayServiceItemList.
            args.put("JsonPackageItemInfo", jsonPackageItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPackageItemList", args, callback);
    }

    public void getNoReadCouponList(String customerId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNoReadCouponList", args, callback);
    }

    public void getItemPackageInfo(String customerId, String itemId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemPackageInfo", args, callback);
    }

    /**
     * This method sends the same four keys as getPackageItemList and differs only in the method
     * name.
     */
    public void submitBuyPackageItem(String packageId, String packageNum, String jsonPackageItemInfo, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("PackageId", packageId);
            args.put("PackageNum", packageNum);
            args.put("JsonPackageItemInfo", jsonPackageItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBuyPackageItem", args, callback);
    }

    public void getQuickDeliveryStatistics(ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetQuickDeliveryStatistics", args, callback);
    }

    public void getNextDayServiceStatistics(String regionCode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceStatistics", args, callback);
    }

    /**
     * The heartbeat is posted to AppSession.imUrl with "sendHeartBeatMessage" appended, so imUrl
     * must end with a separator. Its keys are lower camel case, unlike the capitalised keys
     * everywhere else, and it does not pass through sendRequest.
     */
    public void sendHeartBeatMessage(String customerId, String liveId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("customerId", customerId);
            args.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call goes straight to requestClient.requestUrl, so whatever sendRequest adds or does
        // beforehand is not applied here.
        requestClient.requestUrl(AppSession.imUrl + "sendHeartBeatMessage", args, callback);
    }

    public void getCustomerLayoutType(String customerId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerLayoutType", args, callback);
    }

    public void getTemplateTabList(String customerId, String templateId, int pageType, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("TemplateId", templateId);
            // pageType is an int and goes out as a JSON number.
            args.put("PageType", pageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetTemplateTabList", args, callback);
    }

    public void getBusinessActivityCustomerList(String customerId, String activityId, int pageIndex, int pageSize, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ActivityId", activityId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessActivityCustomerList", args, callback);
    }

    /**
     * Android's org.json rejects NaN and infinite doubles with a JSONException. That exception is
     * caught below, so a NaN longitude drops Longitude, Latitude and any later keys, and the
     * request is still sent.
     */
    public void getBusinessActivityDetail(String customerId, String activityId, double longitude, double latitude, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ActivityId", activityId);
            // Coordinates are JSON numbers here. getServiceDetail, getEnableSwitchStoreList and
            // getScanPurchaseStoreList send them as Strings.
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessActivityDetail", args, callback);
    }

    /**
     * All three values are ints, so for example PageIndex goes out as 1 and not "1".
     */
    public void getBusinessActivityList(int customerId, int pageIndex, int pageSize, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessActivityList", args, callback);
    }

    public void getCustomerActivityList(int customerId, int pageIndex, int pageSize, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerActivityList", args, callback);
    }

    public void getCustomerActivityDetail(String activityDetailId, double longitude, double latitude, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ActivityDetailId", activityDetailId);
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerActivityDetail", args, callback);
    }

    public void submitBusinessActivitySignUp(String activityId, String name, String mobile, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ActivityId", activityId);
            args.put("Name", name);
            // The key is sent exactly as spelled here. Changing its spelling changes the key the
            // server receives.
            args.put("Moblie", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBusinessActivitySignUp", args, callback);
    }

    public void getCustomerPaymentCode(String deviceUniqueIdentify, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            // The key spelling "DeviceUniqueIndentify" is sent as written. The same key appears in
            // submitOpenScanCodePay and submitBindNewDevice and must be kept identical in all
            // three.
            args.put("DeviceUniqueIndentify", deviceUniqueIdentify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerPaymentCode", args, callback);
    }

    public void getCustomerPaymentInfo(String paymentCode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("PaymentCode", paymentCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerPaymentInfo", args, callback);
    }

    public void submitOpenScanCodePay(String verifyCode, String deviceUniqueIdentify, String systemVersion, String deviceType, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("VerifyCode", verifyCode);
            args.put("DeviceUniqueIndentify", deviceUniqueIdentify);
            // SystemType is always the literal "android". The caller cannot override it.
            args.put("SystemType", "android");
            args.put("SystemVersion", systemVersion);
            args.put("DeviceType", deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitOpenScanCodePay", args, callback);
    }

    /**
     * verifyCodeType is an int and goes out as a JSON number. phoneAreaCode is sent as given.
     */
    public void getNewScanCodePayVerifyCode(int verifyCodeType, String phoneAreaCode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("VerifyCodeType", verifyCodeType);
            args.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewScanCodePayVerifyCode", args, callback);
    }

    public void submitCloseScanCodePay(ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCloseScanCodePay", args, callback);
    }

    public void submitBindNewDevice(String deviceUniqueIdentify, String verifyCode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("DeviceUniqueIndentify", deviceUniqueIdentify);
            args.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBindNewDevice", args, callback);
    }

    /**
     * The caller builds the whole argument map, including any CustomerId. Nothing is added here,
     * and the map goes through sendMapRequest rather than sendRequest.
     */
    public void getServiceZoneList(Map<String, String> args, ResponseCallback callback) {
        sendMapRequest("EasySupport.GetServiceZoneList", args, callback);

    }

    public void getServiceCategoryList(Map<String, String> args, ResponseCallback callback) {
        sendMapRequest("EasySupport.GetServiceCategoryList", args, callback);
    }

    public void getCustomerServiceList(Map<String, String> args, ResponseCallback callback) {
        sendMapRequest("EasySupport.GetCustomerServiceList", args, callback);
    }

    public void getServiceSkuInfo(String serviceId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceSkuInfo", args, callback);
    }

    public void getServiceReservationDateList(String serviceId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceReservationDateList", args, callback);
    }

    public void getServiceReservationTimeList(String serviceId, String date, String skuId, String itemNum, ResponseCallback callback) {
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
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceReservationTimeList", args, callback);
    }

    public void getCustomerServiceOrderList(String customerId, String pageIndex, String pageSize, String dataType, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
            args.put("DataType", dataType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerServiceOrderList", args, callback);
    }

    public void getServiceOrderDetailByOrderId(String customerId, String orderId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceOrderDetailByOrderId", args, callback);
    }

    public void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time, String jsonServicePersionNo, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceId", serviceId);
            args.put("Date", date);
            args.put("SkuId", skuId);
            args.put("ItemNum", itemNum);
            args.put("Time", time);
            // The key spelling "JsonServicePersionNo" is sent as written. submitServiceOrder uses
            // the same key, and the two must stay identical.
            args.put("JsonServicePersionNo", jsonServicePersionNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitServiceOrderCheck", args, callback);
    }

    public void getWaitPayServiceOrderInfoByOrderId(String orderId, String payMode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
            args.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetWaitPayServiceOrderInfoByOrderId", args, callback);
    }


    public void submitNewPayServiceOrderByOrderId(String orderId, String payType, String accountBalancePwd, String verifyCode, String payMode, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
            args.put("PayType", payType);
            // The balance password is put into the arguments as given, and any transformation of
            // it is left to the caller.
            args.put("AccountBalancePwd", accountBalancePwd);
            args.put("VerifyCode", verifyCode);
            args.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitNewPayServiceOrderByOrderId", args, callback);
    }

    public void getPayServiceSuccessInfo(String orderId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPayServiceSuccessInfo", args, callback);
    }

    public void getCustomerServiceDetail(String serviceOrderDetailId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("ServiceOrderDetailId", serviceOrderDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerServiceDetail", args, callback);
    }

    public void getServiceDetail(String customerId, String serviceId, String longitude, String latitude, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ServiceId", serviceId);
            // Longitude and latitude are Strings in this method, so they go out as JSON strings
            // such as "120.1" and not as the number 120.1.
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceDetail", args, callback);
    }

    public void submitFavorService(String customerId, String serviceId, String type, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("ServiceId", serviceId);
            args.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitFavorService", args, callback);
    }

    public void getServiceFavorList(String customerId, String pageIndex, String pageSize, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
            args.put("PageIndex", pageIndex);
            args.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceFavorList", args, callback);
    }

    /**
     * Eleven positional String arguments are easy to swap at call sites. Date comes before time
     * here, while submitServiceOrderCheck takes them in the same order but with skuId and itemNum
     * placed before date.
     */
    public void submitServiceOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time, String mobile, String memo, String phoneAreaCode, String jsonServicePersionNo, String customerName, ResponseCallback callback) {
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
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitServiceOrder", args, callback);
    }

    public void getEnableSwitchStoreList(String cityPhoneCode, String longitude, String latitude, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("CityPhoneCode", cityPhoneCode);//请求参数 城市区号
            args.put("Longitude", longitude);
            args.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetEnableSwitchStoreList", args, callback);//获取商家列表
    }

    public void submitSwitchStore(String storeId, String guiderId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("StoreId", storeId);
            args.put("GuiderId", guiderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSwitchStore", args, callback);//切换商家
    }

    //获取国家地区编码ID
    public void getPhoneAreaCodeList(String businessId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // clearToken runs before every call to this method, so it always runs before the request
        // is made on the shared client.
        clearToken();
        // Calling requestClient.request directly skips sendRequest, so only the clearing step
        // above runs before the call.
        requestClient.request(AppSession.apiUrl, "EasySupport.GetPhoneAreaCodeList", args, callback);
    }

    //快购买支付后二维码
    public void getScanPurchaseCodeByOrderId(String orderId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", AppSession.getCustomerId());
            args.put("OrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseCodeByOrderId", args, callback);
    }

    //获取国家地区编码列表
    public void getPhoneAreaCodeType(String businessId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This must stay ahead of the request, for the same reason as in getPhoneAreaCodeList.
        clearToken();
        requestClient.request(AppSession.apiUrl, "EasySupport.GetPhoneAreaCodeType", args, callback);
    }

    //根据城市区号获取对应商家列表
    public void getScanPurchaseStoreList(String cityPhoneCode, String regionCode, String longitude, String latitude, ResponseCallback callback) {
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
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseStoreList", args, callback);
    }

    //获取快购买服务开通地区
    public void getScanPurchaseAreaList(int customerId, ResponseCallback callback) {
        JSONObject args = new JSONObject();
        try {
            args.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseAreaList", args, callback);
    }
}
