package app.torvelin.api;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customer.CityBean;
import app.torvelin.model.javabean.customer.ProvinceBean;
import app.torvelin.utils.AppSettings;

import com.u1city.androidframe.common.device.DeviceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.http.RequestClient;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EasySupportApi {
    private static EasySupportApi instance;
    private final RequestClient requestClient = new RequestClient(App.getContext(), DeviceUtils.getDeviceInfo(App.getContext()), App.getContext().serverHost, AppSession.appKey);

    /**
     * 获取商品评论列表
     */
    public void getItemEvaluationList(String pageIndex, String pageSize, String localItemId, String EvaluationType, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetItemEvaluationList", param, callback);
    }

    /**
     *提交加入购物车
     */
    public void submitAddShoppingCart(Map<String, String> params, RequestCallback callback) {
        sendMapRequest("EasySupport.SubmitAddShoppingCart", params, callback);
    }

    /**
     *
     提交立即购买
     */
    public void submitBuyItem(Map<String, String> params, RequestCallback callback) {
        sendMapRequest("EasySupport.SubmitBuyItem", params, callback);
    }

    public void sendMapRequest(String method, Map<String, String> params, RequestCallback callback) {
        if (params == null || callback == null) {
            return;
        }

        JSONObject param = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                param.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.apiBaseUrl, method, param, callback);
    }
    /**
     *
     获取我的订单详情
     */
    public void getOrderDetailByOrderId(String customerId, String orderId, RequestCallback callback){
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
            param.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetOrderDetailByOrderId", param, callback);
    }

    /**
     *
     获取二维码ImageUrl
     */
    public void getQrCodeUrl(String qrCode, RequestCallback callback){
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("QRCode", qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetQRCodeUrl", param, callback);
    }
    /**
     *
     朋友圈详情
     */
    public void getDynamicDetail(Map<String, String> params, RequestCallback callback) {
        sendMapRequest("EasySupport.GetDynamicDetail", params, callback);
    }

    /**
     *
     判断IM账号是否存在
     */
    public void isExistImAccount(int customerId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.IsExistIMAccount", param, callback);
    }
    /**
     * 切换/取消关注该商家
     * @param type 操作类型
     */
    public void submitFavorBusiness(int customerId, int businessId, int type, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("BusinessId", businessId);
            param.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitFavorBusiness", param, callback);
    }

    /**
     * 获取用户钱包信息
     */
    public void getCustomerWallet(String customerId, RequestCallback callback){
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetCustomerWallet", param, callback);
    }

    /**
     *
     获取支付成功信息
     *
     * @param customerId 用户ID
     * @param orderNo 订单编号
     */
    public void getPaySuccessInfo(int customerId, String orderNo, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetPaySuccessInfo", param, callback);
    }

    /**
     *
     发送新用户账户验证码
     *
     * @param orderId 订单ID
     */
    public void getNewAccountVerifyCode(String orderId, String phoneAreaCode, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", AppSession.getCustomerId());
            param.put("OrderId", orderId);
            param.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetNewAccountVerifyCode", param, callback);
    }

    /**
     *
     获取商家支付方式
     *
     * @param orderId 订单ID
     * @param pointsExchangeId 积分换购ID，为空时不传
     */
    public void getBusinessPayMethod(String orderId, String pointsExchangeId, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetBusinessPayMethod", param, callback);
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
    public void submitUpdatePayOrder(String orderNo, int pageFrom, int payType, String verifyCode, String accountBalancePwd, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitUpdatePayOrderByOrderId", param, callback);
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
    public void submitUpdatePayOrderWithPoints(String orderNo, String pointsExchangeId, int pageFrom, int payType, String verifyCode, String accountBalancePwd, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitUpdatePayOrderByOrderId", param, callback);
    }


    /**
     *
     获取用户消费列表
     *
     */
    public void getAccountConsumptionList(int customerId, int pageIndex, int pageSize, RequestCallback callback){
        JSONObject param = new JSONObject();
        callback.onStart();
        try {

            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetAccountConsumptionList", param, callback);
    }

    /**
     *
     获取充值列表
     *
     */
    public void getRechargeAccountList(int customerId, int pageIndex, int pageSize, RequestCallback callback){
        JSONObject param = new JSONObject();
        callback.onStart();
        try {

            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetRechargeAccountList", param, callback);
    }

    /**
     * 领取卡券的顾客列表
     *
     * @param couponId 卡券的Id
     * @param pageIndex 页码
     * @param pageSize  一页要显示的条目数
     */
    public void getReceivedCouponCustomerList(int couponId, int pageIndex, int pageSize, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetReceiveWalfCouponCustomerList", param, callback);
    }

    /**
     * 获取动态关注列表
     */
    public void getDynamicFavorList(int customerId, int pageIndex, int pageSize, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetDynamicFavorList", param, callback);
    }

    /**
     * 点赞
     *
     * @param customerId  提交点赞用户的顾客ID
     * @param dynamicId 动态Id
     * @param praiseType 点赞的类型
     */
    public void submitDynamicPraise(String customerId, String dynamicId, int praiseType, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DynamicId", dynamicId);
            param.put("PraiseType", praiseType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitDynamicPraise", param, callback);
    }

    /**
     * 回复评论
     *
     * @param customerId 提交评论的顾客的Id
     * @param replyedId  要被回复的评论ID
     * @param replyType  回复的类型
     * @param replyContent 回复内容
     */
    public void submitDynamicReply(String customerId, long replyedId, int replyType, String replyContent, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("ReplyedId", replyedId);
            param.put("ReplyType", replyType);
            refreshToken();
            // the content is added only after signing
            requestClient.sign(param, "EasySupport.SubmitDynamicReply");
            param.put("ReplyContent", replyContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.apiBaseUrl, "EasySupport.SubmitDynamicReply", param, callback);
    }

    /**
     * 删除评论回复
     *
     * @param customerId 顾客的Id
     * @param replyId  要删除回复的Id
     */
    public void deleteDynamicReply(String customerId, String replyId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("ReplyId", replyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.DeleteDynamicReply", param, callback);
    }


    /**
     * 获取动态的评论列表
     *
     * @param customerId   顾客的Id
     * @param pageSize     页面大小
     * @param pageIndex    当前页索引
     * @param dynamicId 当前要获取评论列表的Id
     */
    public void getDynamicCommentList(String customerId, int pageSize, int pageIndex, String dynamicId, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetDynamicCommentList", param, callback);
    }

    /**
     * 提交评论
     *
     * @param customerId     顾客的Id
     * @param dynamicId   要提交评论的动态Id
     * @param commentContent 要发布的评论内容
     */
    public void submitDynamicComment(String customerId, String dynamicId, String commentContent, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DynamicId", dynamicId);
            refreshToken();
            // the content is added only after signing
            requestClient.sign(param, "EasySupport.SubmitDynamicComment");
            param.put("CommentContent", commentContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithTokenRetry(AppSession.apiBaseUrl, "EasySupport.SubmitDynamicComment", param, callback);
    }

    /**
     * 删除评论
     *
     * @param customerId 顾客的Id
     * @param commentId  要删除评论的Id
     */
    public void deleteDynamicComment(String customerId, String commentId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("CommentId", commentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.DeleteDynamicComment", param, callback);
    }

    /**
     * 用户确认订单收货
     *
     * @param customerId 顾客Id
     * @param orderId    订单Id
     */
    public void submitOrderConfirmReceipt(String customerId, String orderId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitOrderConfirmReceipt", param, callback);
    }


    /**
     * 获取区域列表
     */
    public void getAreaList(int customerId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetAreaList", param, callback);
    }

    /**
     * 删除领货地址
     *
     * @param customerId  用户Id
     * @param deliveryIds 收货地址ID
     */
    public void deleteDeliveryDetail(int customerId, String deliveryIds, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DeliveryIds", deliveryIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.DeleteDeliveryDetail", param, callback);
    }

    /**
     * 设置默认收货地址
     *
     * @param customerId 用户Id
     * @param deliveryId 收货地址ID
     * @param isDefault  操作类型
     */
    public void submitDefaultDelivery(String customerId, String deliveryId, String isDefault, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("CustomerId", customerId);
            param.put("DeliveryId", deliveryId);
            param.put("IsDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitDefaultDelivery", param, callback);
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
                                     String cardNativePic, String locationAddress, double longitude, double latitude, String addressType, int isFromHomeAddress, int isSelected, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("ProvinceCode", provinceCode);
            String areaJson = AppSettings.getAreaJson();
            if (!StringUtils.isEmpty(areaJson)){
                for (ProvinceBean b : com.u1city.androidframe.utils.json.JsonParser.getInstance().parseList(areaJson, ProvinceBean.class)){
                    if (b.getProvinceCode().equals(provinceCode)){
                        for (CityBean c : b.getCityList()){
                            if (c.getCityCode().contains(cityCode)){
                                param.put("CityCode", c.getCityCode());
                                break;
                            }
                            else if (!StringUtils.isEmpty(c.getPhoneAreaCode()) && c.getPhoneAreaCode().equals(cityCode)){
                                param.put("CityCode", c.getCityCode());
                                break;
                            }
                            else if (c.getCityName().equals(cityName)){
                                param.put("CityCode", c.getCityCode());
                                break;
                            }
                        }
                    }
                }
            }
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitDeliveryDetail", param, callback);
    }

    /**
     * 获取领货地址列表
     */
    public void getDeliveryDetailList(int customerId, int pageIndex, int pageSize, double longitude, double latitude, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetDeliveryDetailList", param, callback);
    }

    /**
     * 获取消息中心
     *
     * @param customerId 顾客ID
     */
    public void getMessageCenter(String customerId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetMessageCenter", param, callback);
    }


    /**
     * 获取评论回复列表
     */
    public void getCommentReplyList(String customerId, int pageIndex, int pageSize, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetCommentReplyList", param, callback);
    }

    /**
     * 获取积分任务列表
     */
    public void getPointNumTaskList(String customerId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetPointNumTaskList", param, callback);
    }

    /**
     * 获取签到详情
     */
    public void getCustomerSignPointList(int customerId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetCustomerSignPointList", param, callback);
    }

    /**
     * 签到提醒及推送
     */
    public void submitSignPushTips(int customerId, int pushType, RequestCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();

        try {
            param.put("CustomerId", customerId);
            param.put("PushType", pushType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.SubmitSignPushTips", param, callback);
    }

    /**
     *获取订单状态
     */
    public void getOrderStatusByOrderId(int customerId, int orderId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetOrderStatusByOrderId", param, callback);
    }

    /**
    获取积分换购订单的订单状态
     */
    public void getOrderStatusByPointsExchange(int customerId, int orderId, String pointsExchangeId, RequestCallback callback){
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
            param.put("PointsExchangeId", pointsExchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetOrderStatusByOrderId", param, callback);
    }

    /**
     *按传入参数获取订单状态，CustomerId取当前用户
     */
    public void getOrderStatusWithParams(Map<String, String> params, RequestCallback callback){
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", AppSession.customer.getCustomerId());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                param.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetOrderStatusByOrderId", param, callback);
    }

    /**
     *促销商品列表
     */
    public void getPromotionItemList(String customerId, int PageIndex, int PageSize,String PromotionId,RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", PageIndex);
            param.put("PageSize", PageSize);
            param.put("PromotionId", PromotionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetPromotionItemList", param, callback);
    }


    /**
     *获取个人信息
     */
    public void getCustomerDetailInfo(int customerId, RequestCallback callback){
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetCustomerDetailInfo", param, callback);
    }


    /**
     * 获取团购活动列表
     */
    public void getAllGroupActivityList(String customerId, int pageIndex, int pageSize, String advertisementType, String excludeGroupId, String groupStatusType, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetAllGroupActivityList", param, callback);
    }
    /**
     * 获取我的拼团列表
     *
     * @param customerId 顾客Id
     * @param groupStatus 拼团状态
     */
    public void getCustomerGroupList(String customerId, String pageIndex, String pageSize, String groupStatus, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("GroupStatus", groupStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetCustomerGroupList", param, callback);
    }
    /**
     * 获取一级分类下的商品分类列表
     */
    public void getItemCategoryList(String CustomerId, String FirstLevelId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", CustomerId);
            param.put("FirstLevelId", FirstLevelId);
            param.put("IsShowAllianceCategoryType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetItemCategoryList", param, callback);
    }
    /**
     * 获取品牌分类列表
     */
    public void getBrandClassList(String customerId, String pageIndex, String pageSize, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetBrandClassList", param, callback);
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
    public void getQuickDeliveryItemList(String customerId,String StoreId, String pageIndex, String pageSize, String OrderType ,String OrderTypeIndex ,String JsonItemCategoryId ,String KeyWord, RequestCallback callback) {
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetQuickDeliveryItemList", param, callback);
    }

    /**
     * 获取品牌分类下的品牌列表
     */
    public void getAllBrandList(String customerId, String BrandClassId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("BrandClassId", BrandClassId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetAllBrandList", param, callback);
    }
    /**
     * 获取供应商列表
     */
    public void getSupplierList(String customerId, String SupplierType, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("SupplierType", SupplierType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetSupplierList", param, callback);
    }

    /**
     * @param groupId         拼团的ID
     * @param isGroupDetailId true:按GroupDetailId查询拼团详情
     *                        false:按GroupId查询参团详情
     */
    public void getGroupDetail(String customerId, String groupId, boolean isGroupDetailId, RequestCallback callback) {
        JSONObject param = new JSONObject();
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
        sendWithToken(AppSession.apiBaseUrl, method, param, callback);
    }

    /**
     * 获取该拼团的用户列表
     */
    public void getGroupCustomerList(String customerId, String groupId, String pageIndex, String pageSize, boolean isGroupDetailId, RequestCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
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
        sendWithToken(AppSession.apiBaseUrl, "EasySupport.GetGroupCustomerList", param, callback);
    }

}
