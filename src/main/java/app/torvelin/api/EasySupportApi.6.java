package app.torvelin.api;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;

import com.u1city.androidframe.common.util.DeviceUtils;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.callback.StandardCallback;
import com.u1city.module.http.RequestClient;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EasySupportApi {
    private static EasySupportApi instance;
    /**
     * This client is built once per instance from App.getInstance(), so the App must be fully set
     * up, including requestConfig, before the first EasySupportApi is created. All requests from
     * this instance share the device id and client type it captured then.
     */
    private final RequestClient requestClient = new RequestClient(App.getInstance(), DeviceUtils.getDeviceId(App.getInstance()), App.getInstance().requestConfig, AppSession.clientType);

    /**
     * 获取指定区号下的城市区域列表
     *
     * @param CityPhoneCode
     * @param callback
     */
    public void getRegionListByCityPhoneCode(String CityPhoneCode, StandardCallback callback) {
        JSONObject params = new JSONObject();
        // org.json drops a key when its value is null, so a null CityPhoneCode sends the request
        // without that field rather than with a null value. A JSONException leaves params partly
        // filled, and the request is still sent after the stack trace is printed.
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CityPhoneCode", CityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The method string must match the server's name exactly, character for character; every
        // call in this class sends to AppSession.apiUrl.
        sendWithToken(AppSession.apiUrl, "EasySupport.GetRegionListByCityPhoneCode", params, callback);
    }

    public void getScanPurchaseStatistics(String scanPurchaseStoreId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetScanPurchaseStatistics", params, callback);
    }

    /**
     * 根据条形码获取商品信息列表
     *
     * @param barCode
     * @param purchaseStoreId
     * @param callback
     */
    public void getItemListByBarCode(String barCode, String purchaseStoreId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BarCode", barCode);
            params.put("PurchaseStoreId", purchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetItemListByBarCode", params, callback);
    }

    public void getModularServiceList(int pageIndex, int pageSize, String modularId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // This reads the id from AppSession.customer rather than AppSession.getCustomerId(),
            // so AppSession.customer must be non-null. Only JSONException is caught here, so a
            // missing customer object propagates to the caller.
            params.put("CustomerId", AppSession.customer.getCustomerId());
            // Paging here is int, so the values are JSON numbers. Most other list calls in this
            // class pass paging as strings.
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("ModularId", modularId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetModularServiceList", params, callback);
    }

    /**
     * 提交选择地址
     *
     * @param customerId
     * @param addressId
     * @param isFromHomeAddress
     * @param callback
     */
    public void submitSelectDeliveryAddress(String customerId, String addressId, int isFromHomeAddress, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // CustomerId comes from the argument, not the session, so the caller decides which
            // customer the address is submitted for.
            params.put("CustomerId", customerId);
            params.put("AddressId", addressId);
            // IsFromHomeAddress is an int flag and is sent as a number. Its accepted values are
            // set by the server, not checked here.
            params.put("IsFromHomeAddress", isFromHomeAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitSelectDeliveryAddress", params, callback);
    }

    /**
     * 验证码发送接口
     *
     * @param customerId
     * @param orderId
     * @param phoneAreaCode
     * @param callback
     */
    public void getNewServiceAccountVerifyCode(int customerId, String orderId, String phoneAreaCode, RequestCallback callback) {
        JSONObject params = new JSONObject();
        // onStart fires before the parameters are built and before sending, so the callback sees
        // the start even if building the JSON fails. Only the RequestCallback methods do this; the
        // StandardCallback methods leave start handling to sendWithToken.
        callback.onStart();
        try {
            // customerId is an int, so it goes out as a JSON number. The String-based methods send
            // CustomerId as a JSON string instead.
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetNewServiceAccountVerifyCode", params, callback);
    }

    /**
     * 根据订单获取服务单状态
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getServiceOrderStatusByOrderId(int customerId, String orderId, StandardCallback callback) {

        JSONObject params = new JSONObject();
        try {
            // This takes the customer id as an int parameter instead of reading the session, so
            // the caller must pass the current customer.
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetServiceOrderStatusByOrderId", params, callback);
    }

    /**
     * 获取退款信息
     *
     * @param customerId
     * @param moneyId
     * @param callback
     */
    public void getServiceRefundDetail(String customerId, String moneyId, RequestCallback callback) {
        JSONObject params = new JSONObject();
        // onStart is called here, ahead of the request, just as in getNewServiceAccountVerifyCode.
        callback.onStart();
        try {
            // CustomerId is a String here and is sent as given. A null value drops the key
            // entirely.
            params.put("CustomerId", customerId);
            params.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetServiceRefundDetail", params, callback);
    }

    /**
     * 退款详情  取消
     *
     * @param customerId
     * @param moneyId
     * @param callback
     */
    public void submitCancelServiceRefund(String customerId, String moneyId, RequestCallback callback) {

        JSONObject params = new JSONObject();
        // onStart is called before sending; keep it ahead of sendWithToken so the start event
        // always comes before any result.
        callback.onStart();
        try {
            params.put("CustomerId", customerId);
            params.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server method is named "SubmitCancleServiceRefund" as written. Changing its spelling
        // here would call a different remote method.
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCancleServiceRefund", params, callback);
    }

    /**
     * 服务单 退款列表
     *
     * @param requestParams
     * @param callback
     */
    public void getCustomerServiceRefundList(Map<String, String> requestParams, StandardCallback callback) {
        // The map is passed through as is and no CustomerId is added here, so the caller must put
        // every field the server needs, CustomerId included.
        sendMapRequest("EasySupport.GetCustomerServiceRefundList", requestParams, callback);
    }

    /**
     * 根据订单获取服务单退款的基本信息
     *
     * @param orderId
     * @param jsonServiceCodeId
     * @param callback
     */
    public void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            // JsonServiceCodeId is passed as a string value. Its JSON content is not parsed or
            // checked here.
            params.put("JsonServiceCodeId", jsonServiceCodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetServiceRefundInfoByOrderId", params, callback);
    }

    /**
     * 根据退款单获取服务单退款的基本信息
     *
     * @param moneyId
     * @param callback
     */
    public void getServiceRefundInfoByMoneyId(String moneyId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetServiceRefundInfoByMoneyId", params, callback);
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
                                         String accountType, String realName, String account, String accountName, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            // JsonServiceCodeId is a string that already holds JSON; it is put as a plain string,
            // not as nested JSON.
            params.put("JsonServiceCodeId", jsonServiceCodeId);
            params.put("ReasonId", reasonId);
            params.put("Remark", remark);
            params.put("RefundMethod", refundMethod);
            params.put("AccountType", accountType);
            // The account fields go out exactly as given. Any null ones are left out of the
            // request rather than sent as empty.
            params.put("RealName", realName);
            params.put("Account", account);
            params.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitApplyServiceRefund", params, callback);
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
    public void submitModifyServiceRefund(String moneyId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("MoneyId", moneyId);
            params.put("ReasonId", reasonId);
            params.put("Remark", remark);
            params.put("RefundMethod", refundMethod);
            params.put("AccountType", accountType);
            // As in submitApplyServiceRefund, null account fields are dropped from the JSON rather
            // than sent as empty.
            params.put("RealName", realName);
            params.put("Account", account);
            params.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitModifyServiceRefund", params, callback);
    }

    /**
     * 获取服务单可退货的服务单号列表
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getEnableReturnServiceCodeList(String customerId, String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The caller supplies the customer id; the session id is not consulted.
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetEnableReturnServiceCodeList", params, callback);
    }

    /**
     * 服务单取消服务单
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void submitCancelServiceOrder(String customerId, String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The caller supplies the customer id, as in getEnableReturnServiceCodeList.
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As with the refund cancel, "SubmitCancleServiceOrder" must stay spelled exactly as the
        // server names it.
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitCancleServiceOrder", params, callback);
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
    public void getServicePersionList(String serviceId, String skuId, String itemNum, String date, String time, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("ServiceId", serviceId);
            params.put("SkuId", skuId);
            // ItemNum, Date and Time are all sent as strings, and their format is not checked
            // here.
            params.put("ItemNum", itemNum);
            params.put("Date", date);
            params.put("Time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetServicePersionList", params, callback);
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
    public void getCateringStoreList(String CityPhoneCode, String RegionCode, String Longitude, String Latitude, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CityPhoneCode", CityPhoneCode);
            params.put("RegionCode", RegionCode);
            // Coordinates are Strings here, so there is no zero check as in getStoreListByCard;
            // empty or null is passed through as is.
            params.put("Longitude", Longitude);
            params.put("Latitude", Latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCateringStoreList", params, callback);
    }

    /**
     * 餐饮  专区列表
     *
     * @param callback
     */
    public void getCateringAreaList(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCateringAreaList", params, callback);
    }

    /**
     * 根据区号获取指定区域列表
     *
     * @param CityPhoneCode
     * @param callback
     */
    public void getCateringRegionListByCityPhoneCode(String CityPhoneCode, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CityPhoneCode", CityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCateringRegionListByCityPhoneCode", params, callback);
    }


    /**
     * 获取统计信息
     *
     * @param cateringStoreId
     * @param callback
     */
    public void getCateringStatistics(String cateringStoreId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CateringStoreId", cateringStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCateringStatistics", params, callback);
    }

    /**
     * 根据桌台二维码信息，获取桌台信息
     *
     * @param customerId
     * @param StoreNo
     * @param TableNo
     * @param callback
     */
    public void getCateringInfoByTableQrCode(String customerId, String StoreNo, String TableNo, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The table lookup uses the passed customerId, not the session, so scanning a code
            // before login depends on what the caller passes.
            params.put("CustomerId", customerId);
            params.put("StoreNo", StoreNo);
            params.put("TableNo", TableNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCateringInfoByTableQrCode", params, callback);
    }

    /**
     * SVIP 充值提交接口（新版）
     *
     * @param orderNo
     * @param payMethod
     * @param callback
     */
    public void submitNewPaySVIPRecharge(String orderNo, int payMethod, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderNo", orderNo);
            // PayMethod is an int and is sent as a JSON number.
            params.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitNewPaySVIPRecharge", params, callback);
    }

    /**
     * 获取SVIP支付成功信息
     *
     * @param orderNo
     * @param callback
     */
    public void getPaySVIPSuccessInfo(String orderNo, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetPaySVIPSuccessInfo", params, callback);
    }

    /**
     * Only CustomerId is sent; the token data comes back through the callback.
     */
    public void getAuthTokenInfo(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetAuthTokenInfo", params, callback);
    }

    /**
     * 客服卡包:获取卡包列表
     *
     * @param callback
     */
    public void getCustomerCardList(String PageIndex, String PageSize, String CardValidType, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            // PageIndex and PageSize are Strings here and are sent as JSON strings, not numbers.
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
            params.put("CardValidType", CardValidType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCardList", params, callback);
    }

    /**
     * 客服卡包:卡包详情
     *
     * @param CardNo
     * @param callback
     */
    public void getCustomerCardDetail(String CardNo, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardNo", CardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCardDetail", params, callback);
    }

    /**
     * 客服卡包:获取自己付款码
     *
     * @param CardNo
     * @param callback
     */
    public void getCustomerCardPaymentCode(String CardNo, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardNo", CardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCardPaymentCode", params, callback);
    }

    /**
     * 客服卡包:获取卡付款信息
     *
     * @param CardCode
     * @param callback
     */
    public void getCustomerCardPaymentInfo(String CardCode, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardCode", CardCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCardPaymentInfo", params, callback);
    }

    /**
     * 获取卡消费清单
     *
     * @param CardNo
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getCustomerCardConsumptionList(String CardNo, String PageIndex, String PageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardNo", CardNo);
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCardConsumptionList", params, callback);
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
    public void getStoreListByCard(String CardId, Double Longitude, Double Latitude, String ServiceId, String PageIndex, String PageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardId", CardId);
            params.put("ServiceId", ServiceId);
            // When both coordinates are exactly zero, they are sent as empty strings instead of
            // numbers. For example, (0.0, 0.0) gives "Longitude":"", while (0.0, 31.2) sends both
            // as numbers. Both arguments are unboxed here, so neither may be null.
            if (Longitude == 0 && Latitude == 0) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                // JSONObject rejects NaN and infinite doubles with a JSONException. In that case
                // the catch below skips every later put, so PageIndex and PageSize are also
                // missing from the request that is still sent.
                params.put("Longitude", Longitude);
                params.put("Latitude", Latitude);
            }
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetStoreListByCard", params, callback);
    }

    /**
     * 获取系列列表
     *
     * @param callback
     */
    public void getCardSeriesList(StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCardSeriesList", params, callback);
    }

    /**
     * 获取默认卡专区列表
     *
     * @param SeriesId
     * @param callback
     */
    public void getDefaultCardZoneList(String SeriesId, String PageIndex, String PageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("SeriesId", SeriesId);
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetDefaultCardZoneList", params, callback);
    }

    /**
     * 获取定制化卡专区列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getCustomCardZoneList(String PageIndex, String PageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomCardZoneList", params, callback);
    }

    /**
     * 获取砍价活动（专区）列表
     *
     * @param advertisementType
     * @param excludeBargainId
     * @param callback
     */
    public void getBusinessBargainList(String advertisementType, String excludeBargainId, String bargainStatusType, String pageIndex, String pageSize, StandardCallback callback) {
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
        sendWithToken(AppSession.apiUrl, "EasySupport.GetBusinessBargainList", params, callback);
    }

    /**
     * 砍价详情
     *
     * @param bargainDetailId
     * @param callback
     */
    public void getCustomerBargainDetail(String bargainDetailId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BargainDetailId", bargainDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerBargainDetail", params, callback);
    }

    /**
     * 获取卡包详情
     *
     * @param cardId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getCardDetail(String cardId, String longitude, String latitude, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardId", cardId);
            // The coordinates are forwarded unchanged as strings, and a null drops the key.
            params.put("Longitude", longitude);
            params.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCardDetail", params, callback);
    }

    /**
     * 提交购卡
     *
     * @param params
     * @param callback
     */
    public void submitBuyCard(Map<String, String> params, StandardCallback callback) {
        // Map-based request: the caller supplies all fields, and this class adds none.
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
    public void getCardCanUseServiceList(String cardId, String pageIndex, String pageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CardId", cardId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCardCanUseServiceList", params, callback);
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
    public void getModularCardList(int customerId, String modularId, String pageIndex, String pageSize, StandardCallback callback) {

        JSONObject params = new JSONObject();
        try {
            // The int customerId is sent as a JSON number, unlike the session-based calls.
            params.put("CustomerId", customerId);
            params.put("ModularId", modularId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetModularCardList", params, callback);
    }

    /**
     * 提交砍价开砍
     *
     * @param params
     * @param callback
     */
    public void submitNewBuyBargain(Map<String, String> params, StandardCallback callback) {
        // Map-based request: no CustomerId or paging is added here; the caller's map is the whole
        // payload.
        sendMapRequest("EasySupport.SubmitNewBuyBargain", params, callback);
    }

    /**
     * Map-based request with the same contract as submitNewBuyBargain, but it goes to a different
     * server method.
     */
    public void submitBuyBargain(Map<String, String> params, StandardCallback callback) {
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
    public void getCustomerBargainList(int customerId, String type, String pageIndex, String pageSize, StandardCallback callback) {

        JSONObject params = new JSONObject();
        try {
            // The int customerId is sent as a JSON number; put order does not affect the JSON keys
            // sent.
            params.put("CustomerId", customerId);
            params.put("PageSize", pageSize);
            params.put("PageIndex", pageIndex);
            params.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerBargainList", params, callback);
    }

    /**
     * 助力
     *
     * @param callback
     */
    public void submitClickBargainButton(String bargainId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BargainId", bargainId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitClickBargainButton", params, callback);
    }

    /**
     * 一起拼团
     *
     * @param groupActivityId
     * @param callback
     */
    public void submitClickGroupButton(String groupActivityId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("GroupActivityId", groupActivityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitClickGroupButton", params, callback);
    }

    /**
     * 卡验证码
     *
     * @param callback
     */
    public void getCustomerCode(StandardCallback callback) {
        // Only the session CustomerId is sent.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCode", params, callback);
    }

    /**
     * 获取卡验证码的付款信息
     *
     * @param customerCode
     * @param callback
     */
    public void getCustomerCodePaymentInfo(String customerCode, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("CustomerCode", customerCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetCustomerCodePaymentInfo", params, callback);
    }

    /**
     * 提交SVIP赠品
     *
     * @param orderId
     * @param callback
     */
    public void submitSVIPGiftItem(String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitSVIPGiftItem", params, callback);
    }

    /**
     * 获取拼团信息
     *
     * @param groupDetailId
     * @param groupId
     * @param callback
     */
    public void getNewCustomerGroupDetail(String groupDetailId, String groupId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("GroupDetailId", groupDetailId);
            params.put("GroupId", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetNewCustomerGroupDetail", params, callback);
    }

    /**
     * 分享砍价
     *
     * @param bargainDetailId
     * @param callback
     */
    public void submitShareBargain(String bargainDetailId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("BargainDetailId", bargainDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitShareBargain", params, callback);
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
    public void getNOptionalPromotionItemList(String CustomerId, String PromotionId, int PageIndex, int PageSize, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The caller-supplied String id is used, and the page values are ints, so they are
            // sent as JSON numbers.
            params.put("CustomerId", CustomerId);
            params.put("PromotionId", PromotionId);
            params.put("PageIndex", PageIndex);
            params.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetNOptionalPromotionItemList", params, callback);
    }

    /**
     * 寄回时获取活动赠品列表
     *
     * @param orderId
     * @param jsonItemInfo
     * @param callback
     */
    public void getGiftListByReturnGoods(String orderId, String jsonItemInfo, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            // Unlike the other calls, this one refreshes the token and runs prepareParams here,
            // before the final key is added. Anything put into params before this line is seen by
            // prepareParams; keep CustomerId and OrderId above it and JsonItemInfo below it, or
            // prepareParams will see a different key set.
            refreshToken();
            requestClient.prepareParams(params, "EasySupport.GetGiftListByReturnGoods");
            // JsonItemInfo 在 prepareParams 之后才加入
            params.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the only call that goes through the retry variant. If refreshToken or
        // prepareParams throws, the catch swallows it and the request is still sent, without
        // JsonItemInfo.
        sendWithTokenRetry(AppSession.apiUrl, "EasySupport.GetGiftListByReturnGoods", params, callback);
    }

    /**
     * 获取配送信息
     *
     * @param orderId
     * @param callback
     */
    public void getDeliveryDetailByOrderId(String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.GetDeliveryDetailByOrderId", params, callback);
    }

    /**
     * 打开支付前检查
     *
     * @param orderId
     * @param callback
     */
    public void submitOrderPayCheck(String orderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitOrderPayCheck", params, callback);
    }

    /**
     * 立即付款接口
     *
     * @param orderId
     * @param jsonItemOrderId
     * @param callback
     */
    public void submitOrderPayContinue(String orderId, String jsonItemOrderId, StandardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", AppSession.getCustomerId());
            params.put("OrderId", orderId);
            // JsonItemOrderId is sent as a string, so the caller must serialise it beforehand.
            params.put("JsonItemOrderId", jsonItemOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiUrl, "EasySupport.SubmitOrderPayContinue", params, callback);
    }


}
