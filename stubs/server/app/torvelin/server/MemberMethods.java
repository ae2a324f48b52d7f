/*
 * The member center's EasySupport methods: the member's info (the member record with the wallet's balance and
 * cards, the points of the points ledger and the count of unused coupons) and the gift packages of a member
 * level the member has reached.
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MemberMethods {
    private MemberMethods() {
    }

    static void register(EasySupportServer server) {
        server.seed("member-data.json");
        server.on("GetCustomerMineInfo", true, call -> mineInfo(server, call));
        server.on("GetPackageByLevelList", true, call -> packagesByLevel(server, call));
    }

    private static String id(EasySupportServer.Call call) {
        return call.customer.get("customerId").getAsString();
    }

    /** The caller's member record; a call about another customer is refused. */
    private static JsonObject member(EasySupportServer server, EasySupportServer.Call call) throws EasySupportServer.Refusal {
        String id = id(call);
        if (!id.equals(call.string("CustomerId"))) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "无权查看该会员");
        }
        JsonObject members = server.data().getAsJsonObject("members");
        if (!members.has(id)) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "会员不存在");
        }
        return members.getAsJsonObject(id);
    }

    private static JsonElement mineInfo(EasySupportServer server, EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject info = member(server, call).deepCopy();
        JsonObject wallet = call.customer.getAsJsonObject("wallet");
        int cards = wallet.get("cardCount").getAsInt();
        info.addProperty("accountAmount", wallet.get("balance").getAsDouble());
        info.addProperty("isHasBuyCard", cards > 0 ? 1 : 0);
        info.addProperty("cardNum", String.valueOf(cards));
        info.addProperty("pointNum", PointsMethods.record(server.data(), id(call)).get("pointNum").getAsString());
        info.addProperty("couponNum", String.valueOf(CouponMethods.unusedCoupons(server.data(), id(call))));
        info.addProperty("businessId", call.customer.get("businessId").getAsString());
        return info;
    }

    /** {"packageList": [...]} for a level the member has reached; a level without packages is refused. */
    private static JsonElement packagesByLevel(EasySupportServer server, EasySupportServer.Call call) throws EasySupportServer.Refusal {
        int level = call.integer("VIPLevel", 0);
        if (level > member(server, call).get("currentVIPLevel").getAsInt()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "会员等级未达到");
        }
        JsonArray packages = EasySupportServer.array(server.data().getAsJsonObject("levelPackages"), String.valueOf(level));
        if (packages.size() == 0) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "该等级暂无礼包");
        }
        JsonObject reply = new JsonObject();
        reply.add("packageList", packages);
        return reply;
    }
}
