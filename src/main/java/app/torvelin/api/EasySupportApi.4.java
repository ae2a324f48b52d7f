package app.torvelin.api;
import android.support.annotation.ag;

import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.order.RefundAccountBean;
import app.torvelin.model.javabean.productList.TakeAwayConfigBean;
import app.torvelin.model.javabean.productList.TakeAwaySearchConfigBean;

import com.u1city.androidframe.common.l.k;
import com.u1city.module.a.g;
import com.u1city.module.b.f;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request bodies for the EasySupport service. Most methods put named fields into a
 * JSONObject and pass it to sendWithToken with a method name. The live video calls instead post to
 * a path under AppSession.enabled, using camel-case keys.
 */
public class EasySupportApi {

    /**
     * Created once per instance from App.getInstance(), so the application object must already
     * exist when this class is constructed.
     */
    private final g requestClient = new g(App.getInstance(), k.a(App.getInstance()), App.getInstance().clientConfig, AppSession.clientKey);

    private static EasySupportApi instance;

    public void updateCustomerLoginTime(String customerId, f callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.UpdateCustomerLoginTime", jsonObject,callback);
    }
    public void getCustomerStoreOrderDetail(String customerId, String recordId,
                                            f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("RecordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetCustomerStoreOrderDetail", j,callback);
    }

    public void getAppAdvertisementInfo(String customerId, f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetAppAdvertisementInfo", j,callback);
    }
    /**
     * 提交修改绑定手机号
     *
     * @param customerId
     * @param callback
     */
    public void submitModifyMobile(String customerId, String mobile,
                                   String oldVerifyCode, String newVerifyCode, String phoneAreaCode,
                                   f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Mobile", mobile);
            j.put("OldVerifyCode", oldVerifyCode);
            j.put("NewVerifyCode", newVerifyCode);
            // All five fields are required together for the mobile change. A null value omits its
            // key.
            j.put("PhoneAreaCode", phoneAreaCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.SubmitModifyMobile", j,callback);
    }




    /**
     * 验证码获取
     *
     * @param callback
     */
    public void getNewModifyMobileVerifyCode(int customerId, int type,
                                             String mobile, String phoneAreaCode, f callback) {
        JSONObject j = new JSONObject();
        // callback.d() runs synchronously before the body is built or sent. So it always fires,
        // even if building the body fails.
        callback.d();
        try {
            j.put("CustomerId", customerId);
            j.put("Type", type);
            j.put("Mobile", mobile);
            j.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetNewModifyMobileVerifyCode", j,callback);
    }

    /**
     * 获取绑定手机修改钱包密码的验证码
     *
     * @param callback
     */
    public void getNewModifyAccountBalancePwdVerifyCode(int customerId,
                                                        String mobile, String phoneAreaCode, f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Mobile", mobile);
            j.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetNewModifyAccountBalancePwdVerifyCode", j,callback);
    }

    /**
     * 提交修改钱包密码
     *
     * @param callback
     */
    public void submitModifyAccountBalancePwd(int customerId,
                                              String accountBalancePwd, String verifyCode, f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            // The wallet password is put into the body as given. No hashing happens in this
            // method.
            j.put("AccountBalancePwd", accountBalancePwd);
            j.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.SubmitModifyAccountBalancePwd", j,callback);
    }


    /**
     * 满减商品列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getFullReduceItemList(String customerId, int pageIndex, int pageSize, String fullReduceId, f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);
            // fullReduceId is sent after paging. A null id drops the key from the body.
            j.put("FullReduceId", fullReduceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetFullReduceItemList",j,callback);
    }


    /**
     *
     *根据商品获取优惠券信息
     */
    public void getItemCouponList(String customerId, String localItemId, f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("LocalItemId",localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemCouponList",j, callback);
    }


    /**
     * 商品标签
     * @param itemId
     * @param callback
     */
    public void getItemLabelListInfo(String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            // Reads AppSession.customer directly. If customer is null, the exception is caught
            // before ItemId is put, and an empty body is sent. The sibling methods use
            // AppSession.currentCustomerId() instead.
            j.put("CustomerId", AppSession.customer.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemLabelListInfo",j, callback);
    }

    /**
     * 商品促销标签
     * @param itemId
     * @param callback
     */
    public void getItemPromotionTagInfo(String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            // The +"" turns the id into a string, so CustomerId is sent as text. Other methods
            // send an int.
            j.put("CustomerId", AppSession.currentCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemPromotionTagInfo",j, callback);
    }


    /**
     * 商品推荐标签
     * @param itemId
     * @param callback
     */
    public void getItemRecommListInfo(String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", AppSession.currentCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemRecommListInfo",j, callback);
    }




    /**
     * 组合商品列表
     * @param itemId
     * @param callback
     */
    public void getItemGroupListInfo(String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            // Same direct read of AppSession.customer as getItemLabelListInfo, with the same
            // empty-body result when it is null.
            j.put("CustomerId", AppSession.customer.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemGroupListInfo",j, callback);
    }



    /**
     * 批量加入购物车
     * @param callback
     */
    public void batchAddShoppingCart(int customerId,String jsonItemIds,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            // jsonItemIds is put as a string, so a JSON array encoded in it is sent as text, not
            // as a nested array.
            j.put("JsonItemIds",jsonItemIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.BatchAddShoppingCart",j, callback);
    }



    /**
     * @param callBack
     */
    public void getReturnGoodsListByOrderId(final int customerId,final String orderId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetReturnGoodsListByOrderId", j, callBack);
    }

    /**
     * Both reasonRemark and jsonItemInfo are added after the requestClient.a call. See the
     * ordering note inside the method.
     */
    public void submitNewApplyReturnGoods(final int customerId, final String orderId, final String reasonId, final String reasonRemark,
                                          final String jsonItemInfo, final String picInfo, final String returnType, final String returnGoodsId,
                                          final String businessId, final RefundAccountBean refundAccountBean, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("OrderId", orderId);
            j.put("ReasonId", reasonId);
            j.put("PicInfo",picInfo);
            j.put("ReturnType",returnType);
            j.put("ReturnGoodsId",returnGoodsId);
            j.put("BusinessId", businessId);
            // refundAccountBean is dereferenced without a check. If it is null, the exception is
            // caught below and the request is still sent. The body then holds only CustomerId
            // through BusinessId, with no refund, item or remark fields.
            j.put("RefundAccountType", refundAccountBean.getAccountType());
            j.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            j.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            j.put("BankRealName", refundAccountBean.getBankRealName());
            j.put("BankName", refundAccountBean.getBankName());
            j.put("BankCardNo", refundAccountBean.getBankCardNo());
            // Order matters here. refreshToken runs and requestClient.a(j, ...) is called while j
            // still lacks JsonItemInfo and ReasonRemark. Whatever that call reads from j sees only
            // the fields above. Moving the two puts above it changes what it receives.
            refreshToken();
            requestClient.a(j,"EasySupport.SubmitNewApplyReturnGoods");
            j.put("JsonItemInfo",jsonItemInfo);
            j.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the only method here that sends through sendWithTokenRetry. It reuses the j that
        // was already passed to requestClient.a above.
        sendWithTokenRetry(AppSession.serviceUrl,"EasySupport.SubmitNewApplyReturnGoods", j, callBack);
    }




    /**
     * 发现模块
     * @param callback
     */
    public void getUpdateCustomerFound(String customerId, String longitude, String latitude, String currentCity, int pageIndex, int pageSize,f callback) {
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
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetUpdateCustomerFound", j, callback);
    }
    /**
     * 分享商品后，会员积分累积接口
     */
    public void submitSendPointByShare(String customerId, int paltformId, String shareTypeId, int shareType,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            // The parameter paltformId is sent under the key "PlatformId".
            j.put("PlatformId", paltformId);
            j.put("ShareTypeId",shareTypeId);
            j.put("ShareType",shareType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.SubmitSendPointByShare", j, callback);
    }


    /**
     * 获取正餐商品列表
     * @param callBack
     */
    public void getTakeAwayFormItemList(TakeAwayConfigBean  config,  f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", config.getCustomerId());
            j.put("OrderType", config.getOrderType());
            j.put("OrderTypeIndex", config.getOrderTypeIndex());
            // The category filter is forwarded exactly as the config bean holds it.
            j.put("JsonItemCategoryId", config.getJsonItemCategoryId());
            j.put("PageIndex", config.getPageIndex());
            j.put("PageSize", config.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendWithToken(AppSession.serviceUrl,"EasySupport.GetTakeAwayFormItemList",j, callBack);
    }



    /**
     * 正餐商品-- 关键字搜索商品列表
     * @param callBack
     */
    public void getTakeAwayFormItemListByKeyWord(TakeAwaySearchConfigBean  config, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", config.getCustomerId());
            j.put("StoreId", config.getStoreId());
            // The key is "KeyWord", taken from the bean's getKeyword.
            j.put("KeyWord", config.getKeyword());
            j.put("PageIndex", config.getPageIndex());
            j.put("PageSize", config.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetTakeAwayFormItemListByKeyWord",j, callBack);
    }




    /**
     * 卡片充值
     * @param callBack
     */
    public void getRechargeableCardInfo(String customerId,  String cardNo ,String verifyCode,f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("CardNo", cardNo);
            // Both the card lookup and the card submit send the same three fields.
            j.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetRechargeableCardInfo",j, callBack);
    }



    /**
     * 卡片充值_提交
     * @param callBack
     */
    public void submitRechargeableCardToAccountBalance(String customerId ,  String cardNo ,String verifyCode, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("CardNo", cardNo);
            j.put("VerifyCode",verifyCode );
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.SubmitRechargeableCardToAccountBalance",j, callBack);
    }


    /**
     * 个人在线充值_用户充值信息
     * @param callBack
     */
    public void getOnlineRechargeInfo(String customerId ,String  rechargeAmount , f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            // The amount is sent as the caller's string.
            j.put("RechargeAmount", rechargeAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetOnlineRechargeInfo",j, callBack);
    }

    /**
     * 个人在线充值_提交
     * @param callBack
     */
    public void submitNewPayOnlineRecharge(String  rechargeAmount,String  payMethod, f callBack) {
        JSONObject j = new JSONObject();
        try {
            // The customer is taken from AppSession, not from a parameter, unlike
            // getOnlineRechargeInfo.
            j.put("CustomerId", AppSession.currentCustomerId());
            j.put("RechargeAmount", rechargeAmount);
            j.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.SubmitNewPayOnlineRecharge",j, callBack);
    }

    /**
     *个人在线充值_充值成功页面
     * @param callBack
     */
    public void getRechargeSuccessInfo(String customerId, String rechargeOderId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            // The parameter name is spelled rechargeOderId, but the key sent is "RechargeOrderId".
            j.put("RechargeOrderId", rechargeOderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetRechargeSuccessInfo",j, callBack);
    }


    /**
     * 供应商详情列表
     * @param callBack
     */
    public void getSupplierItemList(String customerId , String supplierId ,int pageIndex,int pageSize,int orderType, int orderTypeIndex, String jsonItemCategoryId,f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("SupplierId", supplierId);
            j.put("CustomerId", customerId);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);

            j.put("OrderType", orderType);
            j.put("OrderTypeIndex", orderTypeIndex);
            j.put("JsonItemCategoryId", jsonItemCategoryId);
            // The city is added after the paging and filter fields. Any failure inside it still
            // lets the request go out with the fields already set.
            addCurrentCity(j);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetSupplierItemList",j, callBack);
    }


    /**
     * 获取配送商列表
     * @param callBack
     */
    public void getNewDeliveryBusinessList(String longitude , String latitude ,String sortType,f callBack) {
        JSONObject j = new JSONObject();
        try {
            // The customer comes from the session. The coordinates and sortType are passed through
            // as strings, unchanged.
            j.put("CustomerId", AppSession.currentCustomerId());
            j.put("Longitude", longitude);
            j.put("Latitude", latitude);
            j.put("SortType", sortType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetNewDeliveryBusinessList",j, callBack);
    }



    /**
     * 获取正餐购物车数量
     * @param callBack
     */
    public void getTakeAwayFormCartItemCountInfo(String customerId , String itemId ,String skuId,String itemNum,int countType, String processingId ,int stockType,String regionCode,@ag String pickStoreId ,f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);
            j.put("SkuId", skuId);
            // ItemNum is sent as the caller's string, not parsed to a number.
            j.put("ItemNum", itemNum);
            j.put("CountType", countType);

            j.put("StockType", stockType);
            j.put("RegionCode", regionCode);
            j.put("ProcessingId", processingId);
            // pickStoreId is marked nullable. Android's JSONObject.put removes the key for a null
            // value, so PickStoreId is simply absent then.
            j.put("PickStoreId", pickStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetTakeAwayFormCartItemCountInfo",j, callBack);
    }

    /**
     * 发现 草根动态列表
     * @param callBack
     * customerId，longitude ，latitude,pageIndex,pageSize,Version，TemplateId
     */
    public void getCustomFoundList(String customerId , String longitude ,String latitude,int pageIndex,int pageSize, String version, String templateId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Longitude", longitude);
            j.put("Latitude", latitude);
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);

            // Version and TemplateId are appended after paging. A null value drops the key.
            j.put("Version", version);
            j.put("TemplateId", templateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetCustomFoundList",j, callBack);
    }


    /**
     * 获取商品直播中信息
     * @param customerId
     * @param liveId
     * @param callBack
     */
    public void getLiveInfo(String customerId, String liveId,f callBack){
        JSONObject j=new JSONObject();
        try {
            j.put("CustomerId",customerId);
            j.put("LiveId",liveId);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetLiveInfo",j,callBack);
    }




    /**
     * 获取商品详情
     * @param customerid
     * @param callBack
     */
    public void getUpdateItemDetail(String customerid, String itemid,double longitude,double latitude,String StockType,
                                    String RegionCode,String bargainId,String groupActivityId,String isBargainlRecruit, f callBack ){
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId",customerid);
            // JSONObject.put throws for NaN or infinite doubles. If longitude is NaN, Longitude
            // and every later field are skipped, but the partial body is still sent.
            j.put("Longitude",longitude);
            j.put("Latitude", latitude);
            j.put("ItemId", itemid);
            // The helper result is sent as a string here. getItemSkuInfo puts the same helper's
            // raw result instead, so the two calls can send StockType with different JSON types.
            j.put("StockType", com.u1city.androidframe.common.b.b.a(0,StockType)+"");
            j.put("RegionCode",RegionCode);
            j.put("BargainId",bargainId);
            j.put("GroupActivityId",groupActivityId);
            // The key is lower-case "isRecruit", unlike the PascalCase keys around it. Keep the
            // spelling the server expects.
            j.put("isRecruit",isBargainlRecruit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetUpdateItemDetail", j, callBack);
    }


    /**
     * 商品直播中信息
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemLiveInfo(int customerId, String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemLiveInfo", j, callback);
    }

    /**
     * 商品详情页标签列表
     * @param itemId
     * @param callback
     */
    public void getItemTipsListInfo(String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            // Same direct read of AppSession.customer as getItemLabelListInfo.
            j.put("CustomerId", AppSession.customer.getCustomerId()+"");
            j.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemTipsListInfo",j, callback);
    }



    /**
     * sku 库存 接口
     * @param itemId
     * @param callback
     */
    public void getItemSkuInfo(String itemId ,String stockType, String regionCode,String packageId,@ag String pickStoreId, f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", AppSession.currentCustomerId());
            j.put("ItemId",  itemId);
            j.put("StockType", com.u1city.androidframe.common.b.b.a(0,stockType));
            j.put("RegionCode", regionCode);
            j.put("PackageId", packageId);
            // A null pickStoreId leaves PickStoreId out of the body, because put removes
            // null-valued keys.
            j.put("PickStoreId", pickStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemSkuInfo", j, callback);
    }

    /**
     * sku 库存 接口
     * @param params
     * @param callback
     */
    public void getItemSkuInfoFromMap(Map<String,Object> params, f callback) {
        JSONObject j = new JSONObject();
        try {
            // Keys are copied verbatim, so callers must use the exact field names the
            // GetItemSkuInfo method expects, for example "ItemId" and "StockType". Android's
            // JSONObject.put drops a key whose value is null. A null map throws, the exception is
            // caught, and an empty body is sent.
            for (Map.Entry<String,Object> next : params.entrySet()) {
                j.put(next.getKey(),next.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemSkuInfo", j, callback);
    }

    /**
     * 获取商品评论列表
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemEvaluationInfo(int customerId, String itemId,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemEvaluationInfo", j, callback);
    }

    public void getLiveChannelList(int customerId, int PageIndex,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PageIndex", PageIndex);
            // The page size is fixed at 20. getLiveAdvanceNoticeList, by contrast, takes it from
            // the caller.
            j.put("PageSize",20);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetLiveChannelList", j, callback);
    }



    /**
     * 直播首页列表
     * @param customerId
     * @param PageIndex
     * @param callback
     */
    public void getLiveAdvanceNoticeList(int customerId, int PageIndex, int pageSize,f callback) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("PageIndex", PageIndex);
            j.put("PageSize",pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetLiveAdvanceNoticeList", j, callback);
    }


    /**
     * 顾客选后进入实体商品界面接口
     * @param customerId
     * @param productCode
     * @param storeNo
     * @param callBack
     */
    public void getItemInfoByProductCode(String customerId, String productCode, String storeNo, String catringStoreId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ProductCode", productCode);
            j.put("StoreNo", storeNo);
            // The key is spelled "CatringStoreId", matching the parameter. The spelling must match
            // what the server reads.
            j.put("CatringStoreId",catringStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemInfoByProductCode", j, callBack);
    }

    public void getItemInfoByQrCode(String customerId, String itemId, String storeNo, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("ItemId", itemId);
            j.put("StoreNo", storeNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemInfoByQrCode", j, callBack);
    }

    /**
     * 获取直播Url
     */
    public void getRtmpPlayUrl(String customerId, String tmallShopId ,String liveId,f callBack) {
        JSONObject j = new JSONObject();
        try {
            // The live endpoints use camel-case keys such as customerId and liveId, not the
            // PascalCase used for EasySupport.
            j.put("customerId", customerId);
            j.put("tmallShopId", tmallShopId);
            j.put("liveId", liveId);
            // Always sends "1" for this flag. The key spelling must stay as the live server reads
            // it.
            j.put("isEnableHearBeatCheck", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is built by string concatenation. AppSession.enabled must end where
        // "getRTMPPlayURL" can follow directly, with no separator added here.
        requestClient.b( AppSession.enabled+"getRTMPPlayURL", j, callBack);
    }

    /**
     * 获取直播回播Url
     */
    public void getVodPlayUrl(String customerId, String tmallShopId ,String liveId,f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("customerId", customerId);
            j.put("tmallShopId", tmallShopId);
            j.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same base-path concatenation as getRtmpPlayUrl, without the heartbeat flag.
        requestClient.b( AppSession.enabled+"getVODPlayURL", j, callBack);
    }

    public void getLiveItemList(String customerId, String liveId ,String PageSize,String PageIndex,f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("LiveId", liveId);
            // PageSize and PageIndex are strings here. They are sent as JSON strings, unlike the
            // int paging elsewhere.
            j.put("PageSize", PageSize);
            j.put("PageIndex", PageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetLiveItemList", j, callBack);
    }

    /**
     * 预告详情提醒
     * @param callBack
     */
    public void submitLiveAdvanceNoticePush(String liveId, int type,f callBack){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("CustomerId",AppSession.currentCustomerId());
            jsonObject.put("LiveId",liveId);
            jsonObject.put("Type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.SubmitLiveAdvanceNoticePush",jsonObject,callBack);
    }


    /**
     * 判断直播是否在线
     * @param liveId
     * @param callBack
     */
    public void getLiveStatus(String liveId,String tmallShopId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("liveId", liveId);
            j.put("tmallShopId", tmallShopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call carries no customer id; only liveId and tmallShopId are sent.
        requestClient.b( AppSession.enabled+"getLiveStatus", j, callBack);
    }

    /**
     * 提交离开直播间
     * @param customerId
     * @param liveId
     * @param callBack
     */
    public void  submitCustomerLeaveLiveChannel(String customerId, String liveId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("customerId", customerId);
            j.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted to the live server path, not the EasySupport service. Keys are camel-case.
        requestClient.b( AppSession.enabled+"submitCustomerLeaveLiveChannel", j, callBack);
    }


    /**
     * 自提商列表
     * @param customerId
     * @param storeId
     * @param longitude
     * @param latitude
     * @param callBack
     */
    public void  getStorePickList(String customerId, String storeId, String longitude, String latitude, String pageIndex, String pageSize, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            j.put("Longitude", longitude);
            j.put("Latitude", latitude);
            j.put("StoreId", storeId);
            // Paging is passed as strings and sent as JSON strings.
            j.put("PageIndex", pageIndex);
            j.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetStorePickList", j, callBack);
    }

    /**
     * 按版本获取游客信息
     * @param callBack
     */
    public void getVisitorInfoByVersion(String version,String businessId, f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("Version", version);
            j.put("BusinessId",businessId);
            // MoreStoreId is always sent as an empty string, whatever the caller passes.
            j.put("MoreStoreId",  "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is cleared first, and the request goes straight through requestClient.a rather
        // than sendWithToken. This is the one call here made with no customer context: there is no
        // CustomerId field.
        clearToken();
        requestClient.a(AppSession.serviceUrl,"EasySupport.GetVisitorInfoByVersion",j,callBack);

    }




    /**
     * 获取过滤条件
     * @param customerId  会员Id
     * @param categoryType 分类类型 大类=1 小类=2
     * @param categoryLevelId   分类下的Id
     * @param callBack
     */
    public void getItemBrandFilterList(int customerId, String categoryType, String categoryLevelId,f callBack) {
        JSONObject j = new JSONObject();
        try {
            j.put("CustomerId", customerId);
            // categoryType is 1 for a top-level category and 2 for a sub-category, per the
            // parameter doc. It is sent as a string.
            j.put("CategoryType",categoryType);
            j.put("CategoryLevelId",categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendWithToken(AppSession.serviceUrl,"EasySupport.GetItemBrandFilterList", j, callBack);
    }



}
