/*
 * The points area of the EasySupport stand-in: daily sign-in, the sign-in reminder, the points-exchange
 * catalogue and coupon exchange (the coupon joins the member's coupons), exchange records, the points ledger
 * and the point tasks. Each member's points, sign-in days, ledger and exchanges are kept under "points" by
 * customer id (seeded from points-data.json, with the sign-in and share rules). Every change of points is
 * written to the ledger with its point type (1 sign-in, 2 share, 3 exchange, 4 purchase).
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class PointsMethods {
    private static final String SIGN_IN = "1";
    private static final String EXCHANGE = "3";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final EasySupportServer server;

    private PointsMethods(EasySupportServer server) {
        this.server = server;
    }

    public static void register(EasySupportServer server) {
        server.seed("points-data.json");
        PointsMethods m = new PointsMethods(server);
        server.on("GetCustomerSignPointList", true, m::signIn);
        server.on("SubmitSignPushTips", true, m::signPushTips);
        server.on("GetNewPointExchaneList", true, m::catalogue);
        server.on("GetCouponInfo", true, m::couponInfo);
        server.on("SubmitPointExchane", true, m::exchange);
        server.on("SubmitCheckPointExchange", true, m::checkExchange);
        server.on("GetPointExchangeList", true, m::exchangeRecords);
        server.on("GetPointDetailList", true, m::pointDetails);
        server.on("GetPointNumTaskList", true, m::tasks);
    }

    /** The caller's points record, made empty on first use. */
    private JsonObject member(EasySupportServer.Call call) {
        return record(server.data(), call.customer.get("customerId").getAsString());
    }

    /** Points another area gives (a share): written to the customer's ledger like the area's own. */
    static void award(JsonObject data, String customerId, String pointType, String title, int points) {
        change(record(data, customerId), pointType, title, points, LocalDateTime.now().format(TIME));
    }

    /** The customer's points record, made empty on first use. */
    static JsonObject record(JsonObject data, String id) {
        JsonObject all = data.getAsJsonObject("points");
        if (!all.has(id)) {
            JsonObject member = new JsonObject();
            member.addProperty("pointNum", 0);
            member.addProperty("pushTips", 0);
            member.add("signDays", new JsonArray());
            member.add("details", new JsonArray());
            member.add("exchanges", new JsonArray());
            all.add(id, member);
        }
        return all.getAsJsonObject(id);
    }

    /** Adds (or, negative, takes) points and writes the change to the ledger. */
    private static void change(JsonObject member, String pointType, String title, int points, String time) {
        member.addProperty("pointNum", member.get("pointNum").getAsInt() + points);
        JsonObject detail = new JsonObject();
        detail.addProperty("pointType", pointType);
        detail.addProperty("title", title);
        detail.addProperty("pointNum", points);
        detail.addProperty("createTime", time);
        member.getAsJsonArray("details").add(detail);
    }

    /** The days signed in a row up to today (0 when today is not signed). */
    private static int streak(JsonArray signDays) {
        int days = 0;
        while (signDays.contains(new JsonPrimitive(LocalDate.now().minusDays(days).toString()))) {
            days++;
        }
        return days;
    }

    /**
     * The sign-in page: the first call of a day signs the member in and adds the points of that day of
     * the seven-day cycle (by days signed in a row); then the cycle's calendar and the member's points.
     */
    private JsonElement signIn(EasySupportServer.Call call) {
        JsonObject member = member(call);
        JsonArray rule = server.data().getAsJsonArray("signRule");
        JsonArray signDays = member.getAsJsonArray("signDays");
        boolean newSign = streak(signDays) == 0;
        if (newSign) {
            signDays.add(LocalDate.now().toString());
        }
        int streak = streak(signDays);
        int today = (streak - 1) % rule.size();
        if (newSign) {
            change(member, SIGN_IN, taskName(SIGN_IN), rule.get(today).getAsInt(), LocalDateTime.now().format(TIME));
        }
        JsonArray calendar = new JsonArray();
        for (int day = 0; day < rule.size(); day++) {
            JsonObject item = new JsonObject();
            item.addProperty("day", day + 1);
            item.addProperty("point", rule.get(day).getAsInt());
            item.addProperty("isSign", day <= today ? 1 : 0);
            calendar.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pointNum", member.get("pointNum").getAsInt());
        reply.addProperty("signDays", streak);
        reply.addProperty("todayPoint", rule.get(today).getAsInt());
        reply.addProperty("isNewSign", newSign ? 1 : 0);
        reply.addProperty("isPushTips", member.get("pushTips").getAsInt());
        reply.add("signPointList", calendar);
        return reply;
    }

    /** Turns the sign-in reminder on (PushType 1) or off (0). */
    private JsonElement signPushTips(EasySupportServer.Call call) {
        member(call).addProperty("pushTips", call.integer("PushType", 0) == 1 ? 1 : 0);
        return null;
    }

    private JsonObject catalogueItem(String couponId) throws EasySupportServer.Refusal {
        JsonObject item = EasySupportServer.find(server.data().getAsJsonArray("exchangeCatalogue"), "couponId", couponId);
        if (item == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "该优惠券不存在");
        }
        return item;
    }

    private String taskName(String taskId) {
        for (JsonElement task : server.data().getAsJsonArray("pointTasks")) {
            if (task.getAsJsonObject().get("taskId").getAsString().equals(taskId)) {
                return task.getAsJsonObject().get("taskName").getAsString();
            }
        }
        return "";
    }

    /** The list's entries, the last added first. */
    private static JsonArray newestFirst(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversed.add(list.get(i));
        }
        return reversed;
    }

    /** The coupons points can buy, a page at a time, with the member's points. */
    private JsonElement catalogue(EasySupportServer.Call call) {
        JsonObject reply = EasySupportServer.page(call, server.data().getAsJsonArray("exchangeCatalogue").asList(), "exchangeList");
        reply.addProperty("pointNum", member(call).get("pointNum").getAsInt());
        return reply;
    }

    private JsonElement couponInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject coupon = catalogueItem(call.string("CouponId")).deepCopy();
        coupon.addProperty("pointNum", member(call).get("pointNum").getAsInt());
        return coupon;
    }

    /** Exchanges points for a coupon of the catalogue: refused when the member has too few points. */
    private JsonElement exchange(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject coupon = catalogueItem(call.string("ExchageId"));
        JsonObject member = member(call);
        int cost = coupon.get("point").getAsInt();
        if (member.get("pointNum").getAsInt() < cost) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "积分不足，无法兑换");
        }
        JsonArray exchanges = member.getAsJsonArray("exchanges");
        String exchangeId = String.valueOf(exchanges.size() + 1);
        String time = LocalDateTime.now().format(TIME);
        change(member, EXCHANGE, "兑换" + coupon.get("title").getAsString(), -cost, time);
        JsonObject record = new JsonObject();
        record.addProperty("exchangeId", exchangeId);
        record.addProperty("couponId", coupon.get("couponId").getAsString());
        record.addProperty("title", coupon.get("title").getAsString());
        record.addProperty("point", cost);
        record.addProperty("exchangeTime", time);
        record.addProperty("couponCode", String.format("PX%s%06d", call.customer.get("customerId").getAsString(),
                Integer.parseInt(exchangeId)));
        exchanges.add(record);
        EasySupportServer.customerList(server.data(), "coupons", call.customer)
                .add(exchangedCoupon(coupon, record.get("couponCode").getAsString()));
        JsonObject reply = new JsonObject();
        reply.addProperty("exchangeId", exchangeId);
        reply.addProperty("pointNum", member.get("pointNum").getAsInt());
        return reply;
    }

    /** The member's coupon an exchange gives: unused, valid for the catalogue's days from today. */
    private static JsonObject exchangedCoupon(JsonObject catalogued, String couponCode) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("customerCouponId", couponCode);
        coupon.addProperty("couponName", catalogued.get("title").getAsString());
        coupon.addProperty("couponAmount", catalogued.get("couponValue").getAsString());
        coupon.addProperty("useCondition", catalogued.get("useCondition").getAsString());
        coupon.addProperty("endTime", LocalDate.now().plusDays(catalogued.get("validDays").getAsInt()).toString());
        coupon.addProperty("status", 0);
        coupon.addProperty("couponType", 1);
        coupon.addProperty("isGift", 0);
        return coupon;
    }

    /** Checks an exchange of the member's: its coupon code. */
    private JsonElement checkExchange(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        for (JsonElement record : member(call).getAsJsonArray("exchanges")) {
            if (record.getAsJsonObject().get("exchangeId").getAsString().equals(call.string("ExchangeId"))) {
                return record.getAsJsonObject().get("couponCode");
            }
        }
        throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "兑换记录不存在");
    }

    private JsonElement exchangeRecords(EasySupportServer.Call call) {
        return EasySupportServer.page(call, newestFirst(member(call).getAsJsonArray("exchanges")).asList(), "recordList");
    }

    /** The ledger, newest first; a PointType (other than empty or "0") keeps only that type. */
    private JsonElement pointDetails(EasySupportServer.Call call) {
        String type = call.string("PointType");
        JsonArray details = new JsonArray();
        for (JsonElement detail : newestFirst(member(call).getAsJsonArray("details"))) {
            if (type.isEmpty() || type.equals("0") || detail.getAsJsonObject().get("pointType").getAsString().equals(type)) {
                details.add(detail);
            }
        }
        return EasySupportServer.page(call, details.asList(), "detailList");
    }

    /** The point tasks, each finished when today's ledger holds points of its type. */
    private JsonElement tasks(EasySupportServer.Call call) {
        JsonObject member = member(call);
        String today = LocalDate.now().toString();
        JsonArray tasks = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("pointTasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            int finished = 0;
            for (JsonElement detail : member.getAsJsonArray("details")) {
                JsonObject d = detail.getAsJsonObject();
                if (d.get("pointType").getAsString().equals(task.get("taskId").getAsString())
                        && d.get("createTime").getAsString().startsWith(today)) {
                    finished = 1;
                }
            }
            task.addProperty("isFinish", finished);
            tasks.add(task);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pointNum", member.get("pointNum").getAsInt());
        reply.add("taskList", tasks);
        return reply;
    }
}
