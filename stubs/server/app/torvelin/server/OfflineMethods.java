/*
 * The offline-activities area of the EasySupport stand-in: the business's activities and the caller's, an
 * activity's detail (its distance from the caller and the caller's sign-up state), signing up (once a member,
 * refused when the activity is full or has ended), the paged list of those who signed up; and the caller's
 * once cards with their paged usage records.
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class OfflineMethods {
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private final JsonObject data;

    private OfflineMethods(EasySupportServer server) {
        this.data = server.data();
    }

    static void register(EasySupportServer server) {
        server.seed("offline-data.json");
        OfflineMethods m = new OfflineMethods(server);
        server.on("GetBusinessActivityList", true, call -> m.activityPage(call, false));
        server.on("GetCustomerActivityList", true, call -> m.activityPage(call, true));
        server.on("GetCustomerActivityDetail", true, m::getCustomerActivityDetail);
        server.on("SubmitBusinessActivitySignUp", true, m::submitSignUp);
        server.on("GetBusinessActivityCustomerList", true, m::getCustomerList);
        server.on("GetCustomerCardDetail", true, m::getCardDetail);
        server.on("GetCustomerCardConsumptionList", true, m::getConsumptionList);
    }

    /** A page of the activities, or of those the caller signed up for. */
    private JsonElement activityPage(EasySupportServer.Call call, boolean mine) {
        JsonArray shown = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("offlineActivities")) {
            if (!mine || signedUp(a.getAsJsonObject(), call.customer)) {
                shown.add(view(a.getAsJsonObject(), call.customer, 0, 0));
            }
        }
        return EasySupportServer.page(call, shown.asList(), "activityList");
    }

    private JsonElement getCustomerActivityDetail(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        return view(activity(call.string("ActivityDetailId")), call.customer, number(call, "Latitude"),
                number(call, "Longitude"));
    }

    /** Adds the caller to the activity's customers, under the name and mobile given. */
    private JsonElement submitSignUp(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject activity = activity(call.string("ActivityId"));
        switch (status(activity, call.customer)) {
            case 3:
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "活动已结束");
            case 1:
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "您已报名该活动");
            case 2:
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "报名人数已满");
            default:
                break;
        }
        if (call.string("Name").trim().isEmpty() || call.string("Moblie").trim().isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请填写姓名和手机号");
        }
        JsonObject customer = new JsonObject();
        customer.add("customerId", call.customer.get("customerId"));
        customer.addProperty("customerName", call.string("Name").trim());
        customer.addProperty("mobile", call.string("Moblie").trim());
        customer.addProperty("logoUrl", "");
        customer.addProperty("time", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
        activity.getAsJsonArray("customers").add(customer);
        JsonObject reply = new JsonObject();
        reply.add("activityDetailId", activity.get("activityId"));
        return reply;
    }

    private JsonElement getCustomerList(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonArray shown = new JsonArray();
        for (JsonElement c : activity(call.string("ActivityId")).getAsJsonArray("customers")) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"customerName", "logoUrl", "time"}) {
                row.add(key, c.getAsJsonObject().get(key));
            }
            shown.add(row);
        }
        return EasySupportServer.page(call, shown.asList(), "customerList");
    }

    private JsonElement getCardDetail(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject card = card(call).deepCopy();
        card.remove("records");
        return card;
    }

    private JsonElement getConsumptionList(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        return EasySupportServer.page(call, card(call).getAsJsonArray("records").asList(), "recordList");
    }

    /** The caller's once card the call names. */
    private JsonObject card(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonArray cards = EasySupportServer.array(data.getAsJsonObject("onceCards"), call.customer.get("customerId").getAsString());
        JsonObject card = EasySupportServer.find(cards, "cardNo", call.string("CardNo"));
        if (card == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "卡不存在");
        }
        return card;
    }

    private JsonObject activity(String id) throws EasySupportServer.Refusal {
        JsonObject activity = EasySupportServer.find(data.getAsJsonArray("offlineActivities"), "activityId", id);
        if (activity == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "活动不存在");
        }
        return activity;
    }

    /** The activity as the caller sees it: no customer list; its count, the caller's status, the distance. */
    private static JsonObject view(JsonObject activity, JsonObject caller, double latitude, double longitude) {
        JsonObject shown = activity.deepCopy();
        shown.remove("customers");
        shown.addProperty("signUpCount", activity.getAsJsonArray("customers").size());
        shown.addProperty("status", status(activity, caller));
        shown.addProperty("distance", latitude == 0 && longitude == 0 ? ""
                : String.format(Locale.US, "%.1f", EasySupportServer.metres(latitude, longitude,
                activity.get("latitude").getAsDouble(), activity.get("longitude").getAsDouble()) / 1000));
        return shown;
    }

    /** 0 open, 1 the caller signed up, 2 full, 3 ended. */
    private static int status(JsonObject activity, JsonObject caller) {
        if (new SimpleDateFormat(TIME, Locale.CHINA).format(new Date())
                .compareTo(activity.get("endTime").getAsString()) > 0) {
            return 3;
        }
        if (signedUp(activity, caller)) {
            return 1;
        }
        return activity.getAsJsonArray("customers").size() >= activity.get("limitCount").getAsInt() ? 2 : 0;
    }

    private static boolean signedUp(JsonObject activity, JsonObject caller) {
        for (JsonElement c : activity.getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("customerId").getAsInt() == caller.get("customerId").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    private static double number(EasySupportServer.Call call, String key) {
        try {
            return Double.parseDouble(call.string(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
