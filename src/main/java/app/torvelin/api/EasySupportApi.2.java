package app.torvelin.api;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.order.RefundAccountBean;
import app.torvelin.utils.AppSettings;

import com.u1city.androidframe.common.device.DeviceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.callback.BaseCallback;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.http.RequestClient;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Request wrapper for the EasySupport service methods. Each method builds a JSON body, or a string
 * map for image upload, and posts it to AppSession.serviceUrl under a method name.
 */
public class EasySupportApi {
    private static EasySupportApi instance;

    /**
     * The client is created once per EasySupportApi object from the application instance, its
     * device info, client info and AppSession.appKey. It is shared by every request made through
     * this object.
     */
    private final RequestClient requestClient = new RequestClient(App.getInstance(),
            DeviceUtils.getDeviceInfo(App.getInstance()), App.getInstance().clientInfo,
            AppSession.appKey);

    /**
     * 手机号登录
     */
    public void loginByMobile(String guiderCode, String mobile, int type, String password, String businessId,
                              String verifyCode, String phoneAreaCode, RequestCallback callback) {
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
            // The mobile number is saved before the request goes out, so it is stored even if the
            // login later fails.
            AppSettings.saveMobile(mobile);
            // Coordinates are only sent when type is 0. For any other type the body has no
            // Longitude or Latitude keys at all.
            if (type == 0 && (!"000".equals(businessId) || !"0".equals(businessId))) {
                double longitude = App.getInstance().longitude;
                double latitude = App.getInstance().latitude;
                // Exactly (0, 0) is sent as two empty strings. If only one value is zero, for
                // example (0, 30.5), both numbers are sent as they are.
                if (longitude == 0 && latitude == 0) {

                    object.put("Longitude", "");
                    object.put("Latitude", "");
                } else {
                    object.put("Longitude", longitude);
                    object.put("Latitude", latitude);
                }
            }
        } catch (Exception e) {
            // JSONObject.put only throws for non-finite doubles or a null key. If it throws, the
            // request is still posted with whatever fields were added before the failure.
            e.printStackTrace();
        }
        // Login, verify code, password reset and image upload all call clearToken before posting.
        // The token-based send helpers are used only for the other calls.
        clearToken();
        // This posts through requestClient directly, not through sendWithToken.
        requestClient.post(AppSession.serviceUrl, "EasySupport.GetMobileLogin", object,
                callback);
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String mobile, int type, String businessId, String phoneAreaCode, RequestCallback callback) {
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
        // This must come before the post, in the same order as in loginByMobile.
        clearToken();
        requestClient.post(AppSession.serviceUrl, "EasySupport.GetNewVerifyCode", object, callback);
    }

    public void bindNickAndMobile(int customerId, String mobile, String nickName, String avatar, String password, BaseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("Mobile", mobile);
            // Avatar is only added when it is not empty. The server then gets no Avatar key at
            // all, rather than an empty one.
            if (!StringUtils.isEmpty(avatar))
                object.put("Avatar", avatar);
            object.put("Password", password);
            // With a nickname, the request goes through refreshToken, sign and sendWithTokenRetry.
            // Without one, it takes the plain sendWithToken path and sign is never called.
            if (!StringUtils.isEmpty(nickName)) {
                refreshToken();
                // 昵称在签名之后加入
                requestClient.sign(object, "EasySupport.BindNickAndMobile");
                // UserNick is not yet in the object when sign runs, so sign works on the other
                // fields only.
                object.put("UserNick", nickName);
                sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.BindNickAndMobile", object, callback);
            } else
                sendWithToken(AppSession.serviceUrl, "EasySupport.BindNickAndMobile", object, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取或修改密码（验证码）
     */
    public void requestPasswordResetCode(String mobile, String password, String businessId, String verifyCode, String phoneAreaCode, BaseCallback callback) {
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
        // Password and verify code travel in a request sent without a token, like the login call.
        clearToken();
        requestClient.post(AppSession.serviceUrl, "EasySupport.GetMobileUpatePwd", object, callback);
    }

    /**
     * 通知-删除消息
     */
    public void deleteCustomerMessage(String customerId, int messageId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("MessageId", messageId);//消息id
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.DeleteCustomerMessage", object, callback);
    }

    /**
     * 通过优惠券获取门店列表
     */
    public void getStoreListByCoupon(String couponId, String businessId, Double longitude, Double latitude, String customerId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CouponId", couponId);//优惠券Id
            object.put("BusinessId", businessId);//城市businessId
            // longitude and latitude are boxed Doubles. A null one throws NullPointerException on
            // unboxing. The catch absorbs it, and the request is sent without Longitude, Latitude
            // or CustomerId.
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
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetStoreListByCoupon", object, callback);
    }

    /**
     * 获取门店列表
     */
    @Deprecated
    public void getStoreListByBusinessId(String businessId, String longitude, String latitude, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("BusinessId", businessId);// 城市businessId
            // CustomerId comes from the session here, not from a parameter.
            object.put("CustomerId", AppSession.getCustomerId());
            // This is a string comparison. "0" is treated as no location, but "0.0" or an empty
            // string is sent unchanged.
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

        sendWithToken(AppSession.serviceUrl, "EasySupport.GetStoreListByBusinessId", object,
                callback);
    }

    /**
     * 获取新优惠券信息
     */
    public void getNewCouponInfo(int customerId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.serviceUrl, "EasySupport.GetCustomerNewCouponInfo", object,
                callback);
    }

    /**
     * 上传图片
     */
    public void uploadImage(String imageData, String imageName, BaseCallback callback) {
        Map<String, String> map = new HashMap<>();
        // ImageData is put into the map only after sign, so sign never sees the image payload,
        // only ImageName.
        try {//图片数据在签名之后加入
            map.put("ImageName", imageName);
            // The token is cleared before signing, and this upload is posted with postMap rather
            // than sendWithToken.
            clearToken();
            requestClient.sign(map, "EasySupport.PostEasyPostImageTwoUrl");
            map.put("ImageData", imageData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if signing threw, in which case the map may lack ImageData.
        requestClient.postMap(AppSession.serviceUrl, "EasySupport.PostEasyPostImageTwoUrl", map, callback);
    }

    /**
     * 根据导购员id获取导购电话
     */
    public void getGuiderMobile(int guiderId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("GuiderId", guiderId);//导购员id
            object.put("CustomerId", AppSession.getCustomerId());//顾客Id
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetGuiderMobile", object, callback);
    }

    /**
     * 获取福利优惠券列表
     */
    public void getWelfareCouponList(int pageIndex, int pageSize, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetConponaWelfareList", object,
                callback);
    }

    /**
     * 获取优惠券详情
     */
    public void getCouponDetail(int recordId, double longitude, double latitude, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("RecordId", recordId);//优惠券主键Id
            // Exact (0, 0) is sent as empty strings, the same rule as in getCouponDetail's sibling
            // methods.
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
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetCouponDetail", object,
                callback);
    }

    /**
     * 获取优惠券列表
     */
    public void getUpdateCouponList(String customerId, int type, int couponType, int pageIndex, int pageSize, RequestCallback callback) {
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
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetUpdateCouponList", object,
                callback);
    }

    /**
     * (检验后)可用优惠券
     */
    public void getCustomerCouponList(int type, int couponType, int pageIndex, int pageSize, RequestCallback callback) {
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
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetCustomerCouponList", object,
                callback);
    }

    /**
     * 获取全部订单
     */
    public void getAllOrderList(int customerId, int pageIndex, int pageSize, int dataType, String orderId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("DataType", dataType);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
            // orderId is put as given. A null value removes the key from the JSONObject rather
            // than sending null.
            object.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetNewCustomerAllOrderList", object,
                callback);
    }

    /**
     * 获取门店订单
     */
    public void getStoreOrderList(int customerId, int pageIndex, int pageSize, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetCustomerStoreOrderList", object,
                callback);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(int customerId, String orderId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.SubmitCancleOrder", object,
                callback);
    }

    /**
     * 获取物流信息
     */
    public void getExpressInfoList(String orderId, String packageId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("OrderId", orderId);//订单号
            object.put("PackageId", packageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetExpressInfoList", object,
                callback);
    }

    /**
     * 提交退货物流信息
     */
    public void submitReturnExpressInfo(int customerId, String orderId, String expressName, String expressNo, String expressRemark, int expressId, String returnGoodsId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ExpressName", expressName);
            object.put("ExpressNo", expressNo);
            object.put("ReturnGoodsId", returnGoodsId);
            object.put("ExpressId", expressId);
            // refreshToken and sign run before ExpressRemark is added. The remark is therefore
            // absent when sign runs.
            refreshToken();
            requestClient.sign(object, "EasySupport.SubmitReturnGoodExpressInfo");
            object.put("ExpressRemark", expressRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Signed requests use sendWithTokenRetry. The unsigned ones use sendWithToken.
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.SubmitReturnGoodExpressInfo", object, callback);
    }

    /**
     * 获取退款原因
     */
    public void getReasonList(int customerId, int reasonType, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("ReasonType", reasonType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetReasonList", object,
                callback);
    }

    /**
     * 提交退货申请
     */
    public void submitReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String picInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean bean, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReasonId", reasonId);
            object.put("PicInfo", picInfo);
            object.put("ReturnType", returnType);
            object.put("ReturnGoodsId", returnGoodsId);
            object.put("BusinessId", businessId);
            // A null bean throws here. The catch skips refreshToken and sign, but the request is
            // still sent with only the fields added so far.
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
            // Everything above is present when sign runs. JsonItemInfo and ReasonRemark are added
            // afterwards.
            refreshToken();
            requestClient.sign(object, "EasySupport.SubmitApplyReturnGoods");
            object.put("JsonItemInfo", jsonItemInfo);
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.SubmitApplyReturnGoods", object, callback);
    }

    /**
     * 提交退款申请
     */
    public void submitRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RefundAccountBean bean, RequestCallback callback) {
        JSONObject object = new JSONObject();
        // onStart fires before the body is built, so a null callback fails before any field is
        // set.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReasonId", reasonId);
            object.put("RefundType", refundType);
            object.put("MoneyId", moneyId);
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
            refreshToken();
            // ReasonRemark is added after signing, the same order as in
            // submitRefundDefaultAccount.
            requestClient.sign(object, "EasySupport.SubmitApplyRefund");
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.SubmitApplyRefund", object, callback);
    }

    /**
     * 提交退款申请
     */
    public void submitRefundDefaultAccount(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReasonId", reasonId);
            object.put("RefundType", refundType);
            object.put("MoneyId", moneyId);
            // This variant always sends account type 5 with empty Alipay and bank fields, in place
            // of a RefundAccountBean.
            object.put("RefundAccountType", 5);
            object.put("AlipayAccount", "");
            object.put("AlipayRealName", "");
            object.put("BankRealName", "");
            object.put("BankName", "");
            object.put("BankCardNo", "");
            refreshToken();
            // Both refund variants sign under the same method name, so their signed field sets
            // must stay identical.
            requestClient.sign(object, "EasySupport.SubmitApplyRefund");
            object.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.SubmitApplyRefund", object, callback);
    }

    /**
     * 获取退货单物流信息
     */
    public void getExpressInfoByOrderId(String customerId, String orderId, String returnGoodsId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReturnGoodsId", returnGoodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetExpressInfoByOrderId", object,
                callback);
    }

    /**
     * 获取退款方式
     */
    public void getRefundAccount(String customerId, int orderType, String typeId, String jsonItemInfo, RequestCallback callback) {
        JSONObject object = new JSONObject();
        // onStart is called here, while some other methods, for example getCartItemCount, never
        // call it.
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderType", orderType);
            object.put("TypeId", typeId);
            refreshToken();
            // Only CustomerId, OrderType and TypeId are present at signing. JsonItemInfo follows
            // after.
            requestClient.sign(object, "EasySupport.GetNewCustomerRefundAccount");
            object.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.GetNewCustomerRefundAccount", object, callback);
    }

    /**
     * 提交退货退款方式
     */
    public void submitRefundAccountByGoodsId(String customerId, String orderId, String returnGoodsId, RefundAccountBean bean, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("OrderId", orderId);
            object.put("ReturnGoodsId", returnGoodsId);
            // These fields are sent unsigned via sendWithToken, unlike submitRefund, which signs
            // the same account fields.
            object.put("RefundAccountType", bean.getAccountType());
            object.put("AlipayAccount", bean.getAlipayAccount());
            object.put("AlipayRealName", bean.getAlipayRealName());
            object.put("BankRealName", bean.getBankRealName());
            object.put("BankName", bean.getBankName());
            object.put("BankCardNo", bean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.SubmitRefundAccountByGoodsId", object,
                callback);
    }

    /**
     * 提交退款退款方式
     */
    public void submitRefundAccountByMoneyId(String customerId, String orderId, String moneyId, RefundAccountBean bean, BaseCallback callback) {
        JSONObject object = new JSONObject();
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
        sendWithToken(AppSession.serviceUrl, "EasySupport.SubmitRefundAccountByMoneyId", object,
                callback);
    }

    /**
     * 获取退款信息
     */
    public void getRefundInfoByMoneyId(String customerId, String moneyId, BaseCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetRefundInfoByMoneyId", object,
                callback);
    }

    /**
     * 获取退货单信息
     */
    public void getReturnGoodsInfoByGoodsId(String customerId, String goodsId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("GoodsId", goodsId);//退货单id
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetReturnGoodsInfoByGoodsId", object,
                callback);
    }

    /**
     * 获取快递公司列表
     */
    public void getExpressNameList(String customerId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetExpressNameList", object,
                callback);
    }

    /**
     * 获取待支付订单信息
     */
    public void getWaitPayOrderInfo(String orderId, String pointsExchangeId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("OrderId", orderId);
            // PointsExchangeId is only included when it is not empty.
            if (StringUtils.isNotEmpty(pointsExchangeId))
                object.put("PointsExchangeId", pointsExchangeId);
            // IsTabaoOrder is always 0 from this method.
            object.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetWaitPayOrderInfoByOrderId", object,
                callback);
    }

    /**
     * 计算购物车商品的数量及其金额
     */
    public void getCartItemCount(String itemCartId, String itemNum, String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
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
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetCartItemCountInfo", object,
                callback);
    }

    /**
     * 删除购物车商品
     */
    public void deleteCartItem(String itemCartIds, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("ItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.DeleteCartItem", object,
                callback);
    }

    /**
     * 购物车商品数量
     */
    public void getShopCartCount(String deliveryTypeId, String pickStoreId, String regionCode, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("DeliveryTypeId", deliveryTypeId);
            object.put("PickStoreId", pickStoreId);
            object.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetShopCartCount", object,
                callback);
    }

    /**
     * 通过会员Id 来获取会员当前等级
     */
    public void getUpdateCustomerPrivilegeInfo(int customerId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetUpdateCustomerPrivilegeInfo", object, callback);
    }

    /**
     * 通过等级获取升级礼包列表
     */
    public void getPackageByLevelList(int customerId, int vipLevel, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetPackageByLevelList", object, callback);
    }

    /**
     * 通过积分升级等级
     */
    public void submitUpdateLevelByPoint(int customerId, int vipLevel, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.SubmitUpdateLevelByPoint", object,
                callback);
    }

    /**
     * 计算购物车商品的数量及其金额
     */
    public void submitShoppingCartCalc(String customerId, String jsonItemCartIds, String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", customerId);
            object.put("DeliveryTypeId", deliveryTypeId);
            object.put("PickStoreId", pickStoreId);
            object.put("RegionCode", regionCode);
            object.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            refreshToken();
            // JsonItemCartIds is added after signing, so the cart id list is not part of what sign
            // receives.
            requestClient.sign(object, "EasySupport.SubmitNewShoppingCartCalc");
            object.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.SubmitNewShoppingCartCalc", object, callback);
    }

    /**
     * 获取商品评价列表
     */
    public void getItemEvaluationList(String customerId, int evaluationType, int pageSize, int pageIndex, RequestCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            object.put("CustomerId", customerId);
            object.put("EvaluationType", evaluationType);
            object.put("PageSize", pageSize);
            object.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl, "EasySupport.GetItemOrderEvaluationList", object,
                callback);
    }

    /**
     * 提交商品评价
     */
    public void submitItemEvaluation(String localItemId, String itemOrderId, String evaluationContent, String picUrls, RequestCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerId", AppSession.getCustomerId());
            object.put("LocalItemId", localItemId);
            object.put("ItemOrderId", itemOrderId);
            object.put("PicUrls", picUrls);
            refreshToken();
            requestClient.sign(object, "EasySupport.SubmitItemEvaluation");
            // EvaluationContent is added after sign, like the other free-text fields in this
            // class.
            object.put("EvaluationContent", evaluationContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.serviceUrl, "EasySupport.SubmitItemEvaluation", object, callback);
    }

    /**
     * 获取商品详情
     */
    public void getItemDetail(Map<String, String> map, RequestCallback callback) {
        // The caller supplies the complete parameter map. No CustomerId or other field is added
        // here.
        sendMapRequest("EasySupport.GetNewItemDetail", map, callback);
    }
}
