/*
 * Turns EasySupportApi callback calls into single-value RxJava Observables through one request
 * helper. Each public method supplies a Sender that issues the API call and a Parser that maps the
 * successful response. The replyAsError flag chooses the error text: a JSON reply with Code and
 * Message, or the plain message. getHeader reuses getOrderStatus unchanged.
 */
package app.torvelin.model.data.order;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.order.OrderBean;
import app.torvelin.model.javabean.order.OrderPayImmediateBean;
import app.torvelin.model.javabean.order.RefundAccountBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;
import com.u1city.module.common.HttpResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 订单支付的数据：待付订单、支付状态与结果、退款账户、订单状态
 */
public class OrderModel {
    /** 提交支付时的来源页：支付页 */
    private static final int PAGE_FROM_PAY = 1;
    /**
     * Error text for transport failures, used when no server reply exists.
     */
    private static final String NETWORK_ERROR = "网络异常，请稍后重试";

    /**
     * 待付订单
     *
     * @param orderNumber 订单编号
     * @param orderCode   积分换购编号，可为空
     */
    public Observable<OrderBean> getOrderDetail(Context context, String orderNumber, String orderCode) {
        // replyAsError is true, so a failure carries the server Code as well as the Message.
        return request(context, true, callback -> EasySupportApi.getInstance().getWaitPayOrderInfo(orderNumber, orderCode, callback),
                response -> JsonUtils.getInstance().fromJson(response.getData(), OrderBean.class));
    }

    /** 支付结果；未支付时为状态错误 */
    public Observable<HttpResponse> getPaymentResult(Context context, String orderId) {
        return request(context, true, callback -> EasySupportApi.getInstance().getPaySuccessInfo(AppSession.getCustomerId(), orderId, callback),
                response -> response);
    }

    /** 订单的退款账户（与位置无关，经纬度不用） */
    public Observable<RefundAccountBean> getRefundAccount(Context context, String orderNumber, int updateType, String latitude, String longitude) {
        // The customer id is sent as text, and the fourth argument is always an empty string.
        return request(context, false, callback -> EasySupportApi.getInstance().getRefundAccount(
                        String.valueOf(AppSession.getCustomerId()), updateType, orderNumber, "", callback),
                response -> JsonUtils.getInstance().fromJson(response.getData(), RefundAccountBean.class));
    }

    /** 以该支付方式提交支付；订单已不能支付时为状态错误 */
    public Observable<HttpResponse> getPayStatus(Context context, int payType, String orderId) {
        // Sent with the page-from constant 1 and two empty strings after the pay type.
        return request(context, true, callback -> EasySupportApi.getInstance().submitUpdatePayOrder(orderId, PAGE_FROM_PAY, payType, "", "", callback),
                response -> response);
    }

    /** 支付页标题与副标题，随订单状态一起返回 */
    public Observable<HttpResponse> getHeader(Context context, String orderId, String latlng) {
        // Same request and same raw response as getOrderStatus.
        return getOrderStatus(context, orderId, latlng);
    }

    /** 订单列表里立即付款 */
    public Observable<OrderPayImmediateBean> getPayImmediate(Context context, String orderId) {
        return request(context, false, callback -> EasySupportApi.getInstance().submitOrderPayContinue(orderId, "", callback),
                response -> JsonUtils.getInstance().fromJson(response.getData(), OrderPayImmediateBean.class));
    }

    public Observable<HttpResponse> getOrderStatus(Context context, String orderId, String latlng) {
        // A new map per call; the keys "OrderId" and "LatLng" are the request parameter names.
        // HashMap accepts a null latlng here.
        Map<String, String> params = new HashMap<>();
        params.put("OrderId", orderId);
        params.put("LatLng", latlng);
        return request(context, false, callback -> EasySupportApi.getInstance().getOrderStatusWithParams(params, callback),
                response -> response);
    }

    /**
     * Issues one API call, handing it the callback that feeds the subscriber.
     */
    private interface Sender {
        void send(HttpCallback callback);
    }

    /**
     * Maps a successful response to the value emitted by the Observable.
     */
    private interface Parser<T> {
        T parse(HttpResponse response);
    }

    /**
     * 发出请求；失败时错误信息为服务器的提示，replyAsError 时为应答 JSON（{"Code", "Message"}）
     */
    private static <T> Observable<T> request(final Context context, final boolean replyAsError, final Sender sender, final Parser<T> parser) {
        // Nothing is sent until subscription, and each subscription sends a fresh request.
        return Observable.create(subscriber -> sender.send(new HttpCallback(context, false, false) {
            @Override
            public void onSuccess(HttpResult result) {
                // The success result is cast to HttpResponse before parsing. onCompleted follows
                // directly, so exactly one value is emitted.
                subscriber.onNext(parser.parse((HttpResponse) result));
                subscriber.onCompleted();
            }

            @Override
            public void onFailure(HttpResponse response) {
                // Example: code "1" and message "paid" give {"Code":"1","Message":"paid"} when
                // replyAsError is true, otherwise just "paid".
                subscriber.onError(new Throwable(replyAsError ? reply(response.getCode(), response.getMessage()) : response.getMessage()));
            }

            @Override
            public void onError(int type) {
                // For transport errors the reply JSON carries an empty Code, so callers parsing it
                // always find both keys.
                subscriber.onError(new Throwable(replyAsError ? reply("", NETWORK_ERROR) : NETWORK_ERROR));
            }
        }));
    }

    /**
     * If put throws JSONException, it is logged and the fields added so far are still returned as
     * the string.
     */
    private static String reply(String code, String message) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("Code", code);
            reply.put("Message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reply.toString();
    }
}
