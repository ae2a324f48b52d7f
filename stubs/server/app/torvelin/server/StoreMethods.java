/*
 * The stores area of the EasySupport stand-in: stores with coordinates (store-data.json), listed by distance
 * from the position a call sends, their sale activities, the stores a coupon applies in, the stores that can
 * hand out an item (self-pickup) and the seeded route to a store.
 */
package app.torvelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class StoreMethods {
    private final EasySupportServer server;

    private StoreMethods(EasySupportServer server) {
        this.server = server;
    }

    public static void register(EasySupportServer server) {
        server.seed("store-data.json");
        StoreMethods methods = new StoreMethods(server);
        server.on("GetStoreListByLocation", true, methods::storesByLocation);
        server.on("GetStoreListByCoupon", true, methods::storesByCoupon);
        server.on("GetSubbranchSaleInfo", true, methods::saleInfo);
        server.on("GetEnableStorePickList", true, methods::pickUpStores);
        server.on("GetRouteDetail", true, methods::route);
    }

    private JsonElement storesByLocation(EasySupportServer.Call call) {
        return EasySupportServer.page(call, nearest(call, store -> true), "list");
    }

    private JsonElement storesByCoupon(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject coupon = server.data().getAsJsonObject("storeCoupons").getAsJsonObject(call.string("CouponId"));
        if (coupon == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "优惠券不存在");
        }
        JsonArray storeIds = coupon.getAsJsonArray("storeIds");
        JsonObject result = new JsonObject();
        result.add("couponName", coupon.get("couponName"));
        result.add("storeList", array(nearest(call, store -> storeIds.contains(store.get("storeId")))));
        return result;
    }

    /** A store's sale activities that overlap StartTime..EndTime and are of SaleType (each when given), paged. */
    private JsonElement saleInfo(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject store = store(call.string("StoreId"));
        String start = call.string("StartTime");
        String end = call.string("EndTime");
        List<JsonObject> sales = new ArrayList<>();
        for (JsonElement e : EasySupportServer.array(server.data().getAsJsonObject("storeSales"), call.string("StoreId"))) {
            JsonObject sale = e.getAsJsonObject();
            if ((start.isEmpty() || sale.get("endTime").getAsString().compareTo(start) >= 0)
                    && (end.isEmpty() || sale.get("startTime").getAsString().compareTo(end) <= 0)
                    && (call.string("SaleType").isEmpty() || call.string("SaleType").equals(sale.get("saleType").getAsString()))) {
                sales.add(sale);
            }
        }
        JsonObject result = EasySupportServer.page(call, sales, "list");
        result.add("itemWikipediaList", result.remove("list"));
        result.add("storeName", store.get("storeName"));
        return result;
    }

    /** Stores that hand out every item of JsonItemId (ids above 0), nearest first, paged. */
    private JsonElement pickUpStores(EasySupportServer.Call call) {
        JsonArray items = call.string("JsonItemId").isEmpty() ? new JsonArray()
                : JsonParser.parseString(call.string("JsonItemId")).getAsJsonArray();
        return EasySupportServer.page(call, nearest(call, store -> {
            if (!store.get("pickUp").getAsBoolean()) {
                return false;
            }
            for (JsonElement item : items) {
                if (item.getAsInt() > 0 && !store.getAsJsonArray("itemIds").contains(item)) {
                    return false;
                }
            }
            return true;
        }), "list");
    }

    /** The seeded steps to the Destination store for SearchMode (paged), and the straight-line distance there
     * (from the Origin store, else from Latitude/Longitude; none without either). */
    private JsonElement route(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject destination = store(call.string("Destination"));
        JsonObject routes = server.data().getAsJsonObject("routes").getAsJsonObject(call.string("Destination"));
        if (routes == null || !routes.has(call.string("SearchMode"))) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "暂无到该门店的路线");
        }
        List<JsonObject> steps = new ArrayList<>();
        routes.getAsJsonArray(call.string("SearchMode")).forEach(step -> steps.add(step.getAsJsonObject()));
        JsonObject result = EasySupportServer.page(call, steps, "list");
        JsonObject origin = call.string("Origin").isEmpty() ? null : store(call.string("Origin"));
        result.add("destination", destination.get("storeName"));
        if (origin != null || !call.string("Latitude").isEmpty()) {
            double lat = origin != null ? origin.get("latitude").getAsDouble() : number(call, "Latitude");
            double lng = origin != null ? origin.get("longitude").getAsDouble() : number(call, "Longitude");
            result.addProperty("distance", Math.round(metres(lat, lng, destination)));
        }
        return result;
    }

    private JsonObject store(String storeId) throws EasySupportServer.Refusal {
        JsonObject store = EasySupportServer.find(server.data().getAsJsonArray("stores"), "storeId", storeId);
        if (store == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "门店不存在");
        }
        return store;
    }

    /**
     * The business's stores (in CurrentCity when given) that pass the test, each with its distance in metres
     * from Latitude/Longitude, nearest first; without a position, in their order and at distance 0.
     */
    private List<JsonObject> nearest(EasySupportServer.Call call, Predicate<JsonObject> test) {
        boolean located = !call.string("Latitude").isEmpty() && !call.string("Longitude").isEmpty();
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject().deepCopy();
            if ((call.string("BusinessId").isEmpty() || call.string("BusinessId").equals(store.get("businessId").getAsString()))
                    && (call.string("CurrentCity").isEmpty() || call.string("CurrentCity").equals(store.get("city").getAsString()))
                    && test.test(store)) {
                store.addProperty("distance", located
                        ? Math.round(metres(number(call, "Latitude"), number(call, "Longitude"), store)) : 0);
                stores.add(store);
            }
        }
        stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        return stores;
    }

    private static double number(EasySupportServer.Call call, String key) {
        return Double.parseDouble(call.string(key));
    }

    /** Great-circle distance in metres from a point to a store. */
    private static double metres(double lat, double lng, JsonObject store) {
        return EasySupportServer.metres(lat, lng, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
