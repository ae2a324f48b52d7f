/*
 * The EasySupport stand-in's group buying: group activities on stored items, the groups members start and
 * join (a group is full, and so successful, when it has the activity's number of members), their orders.
 * Seeded from group-data.json: groupItems (with their SKUs and stock), groupActivities, groups, groupSerial.
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GroupMethods {
    /** A refusal whose Data names the group the app should show instead. */
    static final String SPECIAL = "002";
    static final int ONGOING = 1;
    static final int SUCCEEDED = 2;
    static final int ENDED = 3;

    private final EasySupportServer server;

    private GroupMethods(EasySupportServer server) {
        this.server = server;
    }

    static void register(EasySupportServer server) {
        server.seed("group-data.json");
        GroupMethods m = new GroupMethods(server);
        server.on("GetCustomerGroupList", true, m::customerGroupList);
        server.on("GetAllGroupActivityList", false, m::allGroupActivityList);
        server.on("GetNewCustomerGroupDetail", true, m::groupDetail);
        server.on("SubmitClickGroupButton", true, m::clickGroupButton);
        server.on("GetUpdateItemDetail", false, m::itemDetail);
        server.on("GetItemSkuInfo", false, m::itemSkuInfo);
        server.on("SubmitBuyItem", true, m::buyItem);
    }

    private JsonArray list(String key) {
        return server.data().getAsJsonArray(key);
    }

    private JsonObject activity(String id) {
        return EasySupportServer.find(list("groupActivities"), "groupActivityId", id);
    }

    private JsonObject group(String id) {
        return EasySupportServer.find(list("groups"), "groupDetailId", id);
    }

    private static int status(JsonObject o) {
        return o.get(o.has("groupStatus") ? "groupStatus" : "status").getAsInt();
    }

    private static JsonArray members(JsonObject group) {
        return group.getAsJsonArray("members");
    }

    private static JsonObject member(JsonObject group, JsonObject customer) {
        for (JsonElement m : members(group)) {
            if (m.getAsJsonObject().get("customerId").getAsInt() == customer.get("customerId").getAsInt()) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean full(JsonObject group, JsonObject activity) {
        return members(group).size() >= activity.get("groupNum").getAsInt();
    }

    /** The groups a customer's orders joined, filtered by GroupStatus ("0" or empty: all). */
    private JsonElement customerGroupList(EasySupportServer.Call call) {
        String wanted = call.string("GroupStatus");
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonObject mine = member(group, call.customer);
            if (mine == null || !(wanted.isEmpty() || "0".equals(wanted) || wanted.equals(String.valueOf(status(group))))) {
                continue;
            }
            JsonObject activity = activity(group.get("groupActivityId").getAsString());
            JsonObject row = summary(activity);
            row.add("orderId", mine.get("orderId"));
            row.add("groupDetailId", group.get("groupDetailId"));
            row.addProperty("joinNum", members(group).size());
            row.addProperty("groupStatus", status(group));
            rows.add(row);
        }
        return EasySupportServer.page(call, rows.asList(), "groupList");
    }

    private static JsonObject summary(JsonObject activity) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"groupActivityId", "title", "groupPrice", "groupNum"}) {
            row.add(key, activity.get(key));
        }
        return row;
    }

    /** Activities of the AdvertisementType (empty: all) but ExcludeGroupId; GroupStatusType "1": ongoing only. */
    private JsonElement allGroupActivityList(EasySupportServer.Call call) {
        String type = call.string("AdvertisementType");
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("groupActivities")) {
            JsonObject activity = e.getAsJsonObject();
            if ((type.isEmpty() || type.equals(activity.get("advertisementType").getAsString()))
                    && !call.string("ExcludeGroupId").equals(activity.get("groupActivityId").getAsString())
                    && !("1".equals(call.string("GroupStatusType")) && status(activity) != ONGOING)) {
                rows.add(summary(activity));
            }
        }
        return EasySupportServer.page(call, rows.asList(), "groupList");
    }

    /**
     * A group by GroupDetailId; or, by GroupId, an activity: a customer in one of its groups is sent to that
     * group (a special refusal), anyone else sees its first ongoing group, or none yet.
     */
    private JsonElement groupDetail(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        if (!call.string("GroupDetailId").isEmpty()) {
            JsonObject group = group(call.string("GroupDetailId"));
            if (group == null) {
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "拼团不存在");
            }
            JsonObject detail = detail(group, activity(group.get("groupActivityId").getAsString()));
            detail.addProperty("groupDetailStatus", member(group, call.customer) != null ? "2" : "1");
            return detail;
        }
        JsonObject activity = activity(call.string("GroupId"));
        if (activity == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "拼团不存在");
        }
        JsonObject open = null;
        for (JsonElement e : list("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (!group.get("groupActivityId").equals(activity.get("groupActivityId"))) {
                continue;
            }
            if (member(group, call.customer) != null) {
                throw redirect(group, "您已参加该活动的拼团");
            }
            if (open == null && status(group) == ONGOING) {
                open = group;
            }
        }
        return detail(open, activity);
    }

    private static EasySupportServer.Refusal redirect(JsonObject group, String message) {
        JsonObject data = new JsonObject();
        data.add("groupDetailId", group.get("groupDetailId"));
        return new EasySupportServer.Refusal(SPECIAL, message, data);
    }

    private static JsonObject detail(JsonObject group, JsonObject activity) {
        JsonObject detail = summary(activity);
        detail.add("itemId", activity.get("itemId"));
        detail.addProperty("groupDetailId", group == null ? "" : group.get("groupDetailId").getAsString());
        detail.addProperty("groupStatus", group == null ? status(activity) : status(group));
        JsonArray customers = new JsonArray();
        if (group != null) {
            for (JsonElement e : members(group)) {
                JsonObject customer = new JsonObject();
                customer.add("picUrl", e.getAsJsonObject().get("picUrl"));
                customer.addProperty("content", e.getAsJsonObject().get("nickName").getAsString()
                        + (customers.size() == 0 ? " 开团" : " 参团"));
                customers.add(customer);
            }
        }
        detail.addProperty("joinNum", customers.size());
        detail.add("customerList", customers);
        return detail;
    }

    /**
     * The group button, before the SKU choice. GroupActivityId carries the group to join, or the activity
     * when there is none yet; a full group is a special refusal naming it.
     */
    private JsonElement clickGroupButton(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        String id = call.string("GroupActivityId");
        JsonObject group = group(id);
        if (group == null) {
            checkOngoing(activity(id));
            return null;
        }
        checkJoinable(group, call.customer);
        return null;
    }

    private static void checkOngoing(JsonObject activity) throws EasySupportServer.Refusal {
        if (activity == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "拼团不存在");
        }
        if (status(activity) != ONGOING) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "拼团已结束");
        }
    }

    private void checkJoinable(JsonObject group, JsonObject customer) throws EasySupportServer.Refusal {
        if (member(group, customer) != null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "您已参加该团");
        }
        if (status(group) == ENDED) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "拼团已结束");
        }
        if (status(group) == SUCCEEDED || full(group, activity(group.get("groupActivityId").getAsString()))) {
            throw redirect(group, "该团已满员");
        }
    }

    private JsonObject item(String itemId) throws EasySupportServer.Refusal {
        JsonObject item = EasySupportServer.find(list("groupItems"), "itemId", itemId);
        if (item == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "商品不存在");
        }
        return item;
    }

    private JsonElement itemDetail(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject detail = item(call.string("ItemId")).deepCopy();
        detail.remove("skuList");
        return detail;
    }

    private JsonElement itemSkuInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject info = new JsonObject();
        info.add("skuList", item(call.string("ItemId")).get("skuList"));
        return info;
    }

    /**
     * A group order: joins the group SourceId (or starts one for GroupActivityId), takes Quantity from the
     * SKU's stock; the group succeeds when it is full. The order stays unpaid.
     */
    private JsonElement buyItem(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject activity = activity(call.string("GroupActivityId"));
        checkOngoing(activity);
        JsonObject sku = null;
        for (JsonElement e : item(activity.get("itemId").getAsString()).getAsJsonArray("skuList")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(call.string("SkuId"))) {
                sku = e.getAsJsonObject();
            }
        }
        if (sku == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请选择规格");
        }
        int quantity = call.integer("Quantity", 1);
        if (quantity < 1 || quantity > sku.get("stock").getAsInt()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "库存不足");
        }
        JsonObject group;
        if (call.string("SourceId").isEmpty()) {
            for (JsonElement e : list("groups")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("groupActivityId").equals(activity.get("groupActivityId"))
                        && status(other) == ONGOING && member(other, call.customer) != null) {
                    throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "您已参加该活动的拼团");
                }
            }
            group = new JsonObject();
            group.addProperty("groupDetailId", "GD" + nextSerial());
            group.add("groupActivityId", activity.get("groupActivityId"));
            group.addProperty("groupStatus", ONGOING);
            group.add("members", new JsonArray());
            list("groups").add(group);
        } else {
            group = group(call.string("SourceId"));
            if (group == null || !group.get("groupActivityId").equals(activity.get("groupActivityId"))) {
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "拼团不存在");
            }
            checkJoinable(group, call.customer);
        }
        int orderId = nextSerial();
        String mobile = call.customer.get("mobile").getAsString();
        JsonObject member = new JsonObject();
        member.add("customerId", call.customer.get("customerId"));
        member.addProperty("nickName", mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        member.addProperty("picUrl", "");
        member.addProperty("orderId", orderId);
        members(group).add(member);
        sku.addProperty("stock", sku.get("stock").getAsInt() - quantity);
        if (full(group, activity)) {
            group.addProperty("groupStatus", SUCCEEDED);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", "G" + orderId);
        order.add("groupDetailId", group.get("groupDetailId"));
        return order;
    }

    private int nextSerial() {
        int serial = server.data().get("groupSerial").getAsInt() + 1;
        server.data().addProperty("groupSerial", serial);
        return serial;
    }
}
