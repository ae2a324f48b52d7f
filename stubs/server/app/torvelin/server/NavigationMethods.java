/*
 * The navigation and web-page area of the EasySupport stand-in: favouring a business from its store page,
 * short links for shares, the auth token that checkout pages post, and points for a share.
 */
package app.torvelin.server;

import app.torvelin.server.EasySupportServer.Call;
import app.torvelin.server.EasySupportServer.Refusal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

public final class NavigationMethods {
    private NavigationMethods() {
    }

    public static void register(EasySupportServer server) {
        server.seed("navigation-data.json");
        JsonObject data = server.data();
        server.on("SubmitFavorBusiness", true, call -> submitFavorBusiness(data, call));
        server.on("GetShortUrl", true, call -> getShortUrl(data, call));
        server.on("GetAuthTokenInfo", true, call -> getAuthTokenInfo(data, call));
        server.on("SubmitSendPointByShare", true, call -> submitSendPointByShare(data, call));
    }

    /** Type 1 favours the business, Type 0 cancels the favour; answers the new state. */
    private static JsonElement submitFavorBusiness(JsonObject data, Call call) throws Refusal {
        int businessId = call.integer("BusinessId", 0);
        if (businessId <= 0) {
            throw new Refusal(EasySupportServer.REFUSED, "商家不存在");
        }
        JsonArray favors = EasySupportServer.customerList(data, "favorBusiness", call.customer);
        JsonPrimitive id = new JsonPrimitive(businessId);
        int type = call.integer("Type", -1);
        if (type == 1 && !favors.contains(id)) {
            favors.add(id);
        } else if (type == 0) {
            favors.remove(id);
        } else if (type != 1) {
            throw new Refusal(EasySupportServer.REFUSED, "操作类型错误");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isFavor", favors.contains(id) ? 1 : 0);
        return reply;
    }

    /** A short link on the long link's own host: the same long link always gets the same code. */
    private static JsonElement getShortUrl(JsonObject data, Call call) throws Refusal {
        String original = call.string("OriginalUrl");
        URI uri;
        try {
            uri = new URI(original);
        } catch (URISyntaxException e) {
            uri = null;
        }
        if (uri == null || uri.getScheme() == null || uri.getAuthority() == null) {
            throw new Refusal(EasySupportServer.REFUSED, "链接无效");
        }
        JsonObject links = data.getAsJsonObject("shortUrls");
        String code = null;
        for (Map.Entry<String, JsonElement> link : links.entrySet()) {
            if (link.getValue().getAsString().equals(original)) {
                code = link.getKey();
            }
        }
        if (code == null) {
            code = Integer.toString(46656 + links.size(), 36);
            links.addProperty(code, original);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("shortUrl", uri.getScheme() + "://" + uri.getAuthority() + "/s/" + code);
        return reply;
    }

    /** A new auth token for the customer's checkout pages; the previous one stops working. */
    private static JsonElement getAuthTokenInfo(JsonObject data, Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.getAsJsonObject("authTokens").addProperty(call.customer.get("customerId").getAsString(), token);
        JsonObject reply = new JsonObject();
        reply.addProperty("authToken", token);
        return reply;
    }

    /**
     * Points for sharing an item (ShareType 1) or an article (2) by the share rule (points-data.json): its
     * points a share, up to its daily maximum for that kind; they join the customer's points ledger.
     */
    private static JsonElement submitSendPointByShare(JsonObject data, Call call) throws Refusal {
        int type = call.integer("ShareType", 0);
        JsonObject rule = data.getAsJsonObject("shareRule").getAsJsonObject(String.valueOf(type));
        if (rule == null) {
            throw new Refusal(EasySupportServer.REFUSED, "分享类型错误");
        }
        String today = LocalDate.now().toString();
        JsonArray records = EasySupportServer.customerList(data, "shareRecords", call.customer);
        int earned = 0;
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (today.equals(record.get("date").getAsString()) && record.get("shareType").getAsInt() == type) {
                earned += record.get("point").getAsInt();
            }
        }
        int point = Math.min(rule.get("point").getAsInt(), rule.get("max").getAsInt() - earned);
        if (point <= 0) {
            throw new Refusal(EasySupportServer.REFUSED, "今日分享积分已达上限");
        }
        JsonObject record = new JsonObject();
        record.addProperty("date", today);
        record.addProperty("shareType", type);
        record.addProperty("shareTypeId", call.string("ShareTypeId"));
        record.addProperty("platformId", call.integer("PlatformId", 0));
        record.addProperty("point", point);
        records.add(record);
        PointsMethods.award(data, call.customer.get("customerId").getAsString(), "2", rule.get("title").getAsString(), point);
        JsonObject reply = new JsonObject();
        reply.addProperty("point", point);
        reply.addProperty("todayPoint", earned + point);
        return reply;
    }
}
