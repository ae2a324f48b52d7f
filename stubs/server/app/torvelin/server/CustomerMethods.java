/*
 * The customer area of the EasySupport stand-in: online recharge (options, the order, its success info; an order
 * stays unpaid until the payment provider's notice), the scan-purchase and catering areas, the image upload and
 * the delivery detail with the real-name (ID card) information, and the address library (provinces and cities).
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.regex.Pattern;

public final class CustomerMethods {
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private final EasySupportServer server;
    private final JsonObject data;

    private CustomerMethods(EasySupportServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(EasySupportServer server) {
        server.seed("customer-data.json");
        CustomerMethods m = new CustomerMethods(server);
        server.on("GetOnlineRechargeInfo", true, m::getOnlineRechargeInfo);
        server.on("SubmitNewPayOnlineRecharge", true, m::submitNewPayOnlineRecharge);
        server.on("GetRechargeSuccessInfo", true, m::getRechargeSuccessInfo);
        server.on("GetScanPurchaseAreaList", false, m::getScanPurchaseAreaList);
        server.on("GetCateringAreaList", true, call -> m.areas("cateringAreas", call.customer));
        server.on("PostEasyPostImageTwoUrl", false, m::uploadImage);
        server.on("SubmitDeliveryDetail", true, m::submitDeliveryDetail);
        server.on("GetAreaList", true, call -> m.data.get("provinces"));
    }

    /** The payment provider's notice that an order is paid: the amount and its gift join the balance, once. */
    public static void paymentNotice(EasySupportServer server, String orderNo) {
        JsonObject order = new CustomerMethods(server).order(orderNo);
        if (order == null || order.get("paid").getAsBoolean()) {
            return;
        }
        order.addProperty("paid", true);
        JsonObject wallet = server.customer(order.get("customerId").getAsInt()).getAsJsonObject("wallet");
        BigDecimal amount = money(order.get("rechargeAmount").getAsString());
        wallet.addProperty("balance", money(wallet.get("balance").getAsString()).add(amount)
                .add(money(order.get("giveAmount").getAsString())).setScale(2).toPlainString());
        wallet.addProperty("rechargeAmount", money(wallet.get("rechargeAmount").getAsString()).add(amount)
                .setScale(2).toPlainString());
    }

    /** The balance, the amounts to choose (with their gifts) and the pay methods. */
    private JsonElement getOnlineRechargeInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject info = data.getAsJsonObject("recharge").deepCopy();
        info.add("balance", caller(call).getAsJsonObject("wallet").get("balance"));
        return info;
    }

    /** A new unpaid recharge order; an amount that is one of the options brings its gift. */
    private JsonElement submitNewPayOnlineRecharge(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        BigDecimal amount = money(call.string("RechargeAmount"));
        if (amount.signum() <= 0) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请选择充值金额");
        }
        if (EasySupportServer.find(data.getAsJsonObject("recharge").getAsJsonArray("payMethodList"), "payMethod",
                call.string("PayMethod")) == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请选择支付方式");
        }
        String give = "0.00";
        for (JsonElement option : data.getAsJsonObject("recharge").getAsJsonArray("rechargeList")) {
            if (money(option.getAsJsonObject().get("rechargeAmount").getAsString()).compareTo(amount) == 0) {
                give = option.getAsJsonObject().get("giveAmount").getAsString();
            }
        }
        JsonArray orders = data.getAsJsonArray("rechargeOrders");
        JsonObject order = new JsonObject();
        order.addProperty("rechargeOrderId", "CZ" + (10001 + orders.size()));
        order.addProperty("customerId", call.customer.get("customerId").getAsInt());
        order.addProperty("rechargeAmount", amount.setScale(2).toPlainString());
        order.addProperty("giveAmount", give);
        order.addProperty("payMethod", call.string("PayMethod"));
        order.addProperty("paid", false);
        orders.add(order);
        JsonObject pay = new JsonObject();
        pay.add("orderNo", order.get("rechargeOrderId"));
        pay.add("payMethod", order.get("payMethod"));
        return pay;
    }

    /** A paid order of the caller: its amount, gift and the balance now. */
    private JsonElement getRechargeSuccessInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject order = order(call.string("RechargeOrderId"));
        if (order == null || order.get("customerId").getAsInt() != caller(call).get("customerId").getAsInt()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "充值订单不存在");
        }
        if (!order.get("paid").getAsBoolean()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "订单尚未支付");
        }
        JsonObject info = new JsonObject();
        info.add("rechargeOrderId", order.get("rechargeOrderId"));
        info.add("rechargeAmount", order.get("rechargeAmount"));
        info.add("giveAmount", order.get("giveAmount"));
        info.add("balance", call.customer.getAsJsonObject("wallet").get("balance"));
        return info;
    }

    /** The caller, who must be the customer the call names. */
    private static JsonObject caller(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        if (call.integer("CustomerId", 0) != call.customer.get("customerId").getAsInt()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "用户不存在");
        }
        return call.customer;
    }

    private JsonElement getScanPurchaseAreaList(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject customer = server.customer(call.integer("CustomerId", 0));
        if (customer == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "用户不存在");
        }
        return areas("scanPurchaseAreas", customer);
    }

    /** The areas the customer's business has opened for a service. */
    private JsonElement areas(String service, JsonObject customer) {
        JsonObject areas = new JsonObject();
        areas.add("areaList", EasySupportServer.array(data.getAsJsonObject(service),
                customer.get("businessId").getAsString()));
        return areas;
    }

    /** Keeps an image (Base64 ImageData) under its name, up to imageMaxBytes; answers its address. */
    private JsonElement uploadImage(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        byte[] image;
        try {
            image = Base64.getDecoder().decode(call.string("ImageData"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0 || call.string("ImageName").isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "图片上传失败");
        }
        if (image.length > data.get("imageMaxBytes").getAsInt()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "图片过大");
        }
        data.getAsJsonObject("uploadedImages").addProperty(call.string("ImageName"), image.length);
        JsonObject reply = new JsonObject();
        reply.addProperty("imageUrl", "images/" + call.string("ImageName"));
        return reply;
    }

    /** Stores the caller's delivery detail with the real name and both ID card photos; answers its id. */
    private JsonElement submitDeliveryDetail(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        if (call.string("RealName").trim().isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请填写真实姓名");
        }
        if (!ID_CARD.matcher(call.string("CardNo")).matches()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "身份证号码格式不正确");
        }
        if (!uploaded(call.string("CardPositivePic")) || !uploaded(call.string("CardNativePic"))) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请上传身份证正反面照片");
        }
        if (!MOBILE.matcher(call.string("ReceiverMobile")).matches()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "手机号码格式不正确");
        }
        JsonArray details = EasySupportServer.customerList(data, "deliveryDetails", call.customer);
        JsonObject detail = call.params.deepCopy();
        JsonObject old = EasySupportServer.find(details, "DeliveryId", call.string("DeliveryId"));
        detail.addProperty("DeliveryId", old != null ? call.string("DeliveryId") : String.valueOf(details.size() + 1));
        details.remove(old);
        if ("1".equals(call.string("IsDefault"))) {
            details.forEach(d -> d.getAsJsonObject().addProperty("IsDefault", "0"));
        }
        details.add(detail);
        JsonObject reply = new JsonObject();
        reply.add("deliveryId", detail.get("DeliveryId"));
        return reply;
    }

    private boolean uploaded(String url) {
        return url.startsWith("images/") && data.getAsJsonObject("uploadedImages").has(url.substring(7));
    }

    private JsonObject order(String orderNo) {
        return EasySupportServer.find(data.getAsJsonArray("rechargeOrders"), "rechargeOrderId", orderNo);
    }

    /** An amount of money; 0 for text that is not one. */
    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
