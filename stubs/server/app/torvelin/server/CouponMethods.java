/*
 * The EasySupport stand-in's methods for my coupons, the order evaluations and paying an order, on the data of
 * coupon-data.json (coupons, exchange codes, evaluations, orders and refund accounts, by customer id).
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class CouponMethods {
    /** The state of what was asked for refuses the call (an order closed or not paid yet). */
    static final String STATUS_ERROR = "002";
    private static final int COUPON_UNUSED = 0;
    private static final String WAIT_PAY = "waitPay";
    private static final String PAID = "paid";

    private final JsonObject data;

    private CouponMethods(JsonObject data) {
        this.data = data;
    }

    static void register(EasySupportServer server) {
        server.seed("coupon-data.json");
        CouponMethods methods = new CouponMethods(server.data());
        server.on("GetCustomerCouponList", true, methods::couponList);
        server.on("GetGiftCouponShareInfo", true, methods::giftShareInfo);
        server.on("SubmitExchangeExportCoupon", true, methods::exchangeCode);
        server.on("GetItemOrderEvaluationList", true, methods::evaluationList);
        server.on("GetWaitPayOrderInfoByOrderId", true, call -> methods.waitPayOrder(call, "OrderId"));
        server.on("SubmitOrderPayContinue", true, methods::payContinue);
        server.on("SubmitUpdatePayOrderByOrderId", true, methods::submitPay);
        server.on("GetPaySuccessInfo", true, methods::paySuccessInfo);
        server.on("GetNewCustomerRefundAccount", true, methods::refundAccount);
        server.on("GetOrderStatusByOrderId", true, methods::orderStatus);
    }

    /** How many unused coupons the customer holds (the wallet's and the member center's count). */
    static int unusedCoupons(JsonObject data, String customerId) {
        int unused = 0;
        for (JsonElement coupon : EasySupportServer.array(data.getAsJsonObject("coupons"), customerId)) {
            unused += coupon.getAsJsonObject().get("status").getAsInt() == COUPON_UNUSED ? 1 : 0;
        }
        return unused;
    }

    private static String customerId(EasySupportServer.Call call) {
        return call.customer.get("customerId").getAsString();
    }

    /** The caller's list under key (made empty when there is none yet). */
    private JsonArray list(String key, EasySupportServer.Call call) {
        return EasySupportServer.customerList(data, key, call.customer);
    }

    private static List<JsonObject> where(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** Coupons in state Type (0 unused, 1 used, 2 expired), of CouponType (0: every type). */
    private JsonElement couponList(EasySupportServer.Call call) {
        int status = call.integer("Type", COUPON_UNUSED);
        int type = call.integer("CouponType", 0);
        return EasySupportServer.page(call, where(list("coupons", call), coupon -> coupon.get("status").getAsInt() == status
                && (type == 0 || coupon.get("couponType").getAsInt() == type)), "couponList");
    }

    /** What a share of an unused gift coupon (RecordId) carries. */
    private JsonElement giftShareInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        List<JsonObject> found = where(list("coupons", call),
                coupon -> coupon.get("customerCouponId").getAsString().equals(call.string("RecordId")));
        if (found.isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "优惠券不存在");
        }
        JsonObject coupon = found.get(0);
        if (coupon.get("isGift").getAsInt() != 1 || coupon.get("status").getAsInt() != COUPON_UNUSED) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "该券不能赠送");
        }
        JsonObject info = new JsonObject();
        info.addProperty("title", "送你一张" + coupon.get("couponAmount").getAsString() + "元" + coupon.get("couponName").getAsString());
        info.addProperty("content", coupon.get("useCondition").getAsString() + "，" + coupon.get("endTime").getAsString() + "前有效");
        info.addProperty("picUrl", "coupon/gift.png");
        info.addProperty("shareUrl", "h5/giftCoupon?recordId=" + coupon.get("customerCouponId").getAsString());
        return info;
    }

    /** An exchange code (CouponDetailNo) gives its coupon, unused, once. */
    private JsonElement exchangeCode(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        if (call.string("CouponDetailNo").isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请输入兑换码");
        }
        List<JsonObject> found = where(data.getAsJsonArray("exportCoupons"),
                export -> export.get("code").getAsString().equalsIgnoreCase(call.string("CouponDetailNo")));
        if (found.isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "兑换码不存在");
        }
        JsonObject export = found.get(0);
        if (export.get("usedBy").getAsInt() != 0) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "兑换码已被使用");
        }
        export.addProperty("usedBy", call.customer.get("customerId").getAsInt());
        JsonObject coupon = export.deepCopy();
        coupon.remove("code");
        coupon.remove("usedBy");
        coupon.addProperty("customerCouponId", "EX-" + export.get("code").getAsString());
        coupon.addProperty("status", COUPON_UNUSED);
        coupon.addProperty("isGift", 0);
        list("coupons", call).add(coupon);
        return coupon;
    }

    /** Items to evaluate (EvaluationType 0) or evaluated (1). */
    private JsonElement evaluationList(EasySupportServer.Call call) {
        int type = call.integer("EvaluationType", 0);
        return EasySupportServer.page(call, where(list("evaluations", call), item -> item.get("evaluationType").getAsInt() == type),
                "evaluationList");
    }

    private JsonObject order(EasySupportServer.Call call, String key) throws EasySupportServer.Refusal {
        List<JsonObject> found = where(list("orders", call), order -> order.get("orderId").getAsString().equals(call.string(key)));
        if (found.isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "订单不存在");
        }
        return found.get(0);
    }

    private JsonObject status(JsonObject order) {
        return data.getAsJsonObject("orderStatuses").getAsJsonObject(order.get("status").getAsString());
    }

    /** The order, while it waits to be paid; a closed or paid one is a status error. */
    private JsonObject waitPayOrder(EasySupportServer.Call call, String key) throws EasySupportServer.Refusal {
        JsonObject order = order(call, key);
        if (!WAIT_PAY.equals(order.get("status").getAsString())) {
            throw new EasySupportServer.Refusal(STATUS_ERROR, "订单" + status(order).get("statusName").getAsString() + "，不能支付");
        }
        return order;
    }

    private JsonElement payContinue(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject order = waitPayOrder(call, "OrderId");
        JsonObject toPay = new JsonObject();
        toPay.add("orderNo", order.get("orderNo"));
        toPay.add("payAmount", order.get("payAmount"));
        toPay.add("itemCount", order.get("itemCount"));
        return toPay;
    }

    /** The order (OrderNo holds its id) goes to a payment provider (PayType 1 Alipay, 2 WeChat); it stays unpaid. */
    private JsonElement submitPay(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject order = waitPayOrder(call, "OrderNo");
        int payType = call.integer("PayType", 0);
        if (payType != 1 && payType != 2) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "不支持的支付方式");
        }
        order.addProperty("payType", payType);
        return order;
    }

    /** A paid order's payment; an unpaid one is a status error. */
    private JsonElement paySuccessInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject order = order(call, "OrderNo");
        if (!PAID.equals(order.get("status").getAsString())) {
            throw new EasySupportServer.Refusal(STATUS_ERROR, "订单未支付");
        }
        return order;
    }

    /** The caller's refund account, for one of its orders (TypeId). */
    private JsonElement refundAccount(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        order(call, "TypeId");
        return data.getAsJsonObject("refundAccounts").get(customerId(call));
    }

    /** The order's state, with the pay page's title and subtitle for it. */
    private JsonElement orderStatus(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject order = order(call, "OrderId");
        JsonObject status = status(order).deepCopy();
        status.add("orderId", order.get("orderId"));
        status.add("status", order.get("status"));
        return status;
    }
}
