/*
 * The scan area of the EasySupport stand-in: scanned codes (bar code, product code, item QR in a store, table
 * QR) looked up on the stored items (scan-data.json), the stores (store-data.json) by their store numbers and
 * the stores' tables; and the custom pages, their modules by template id.
 */
package app.torvelin.server;

import app.torvelin.server.EasySupportServer.Call;
import app.torvelin.server.EasySupportServer.Refusal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class ScanMethods {
    private final EasySupportServer server;

    private ScanMethods(EasySupportServer server) {
        this.server = server;
    }

    public static void register(EasySupportServer server) {
        server.seed("scan-data.json");
        ScanMethods m = new ScanMethods(server);
        server.on("GetItemInfo", false, call -> m.item("localItemId", call.string("LocalItemId")));
        server.on("GetItemInfoByBarCode", false, call -> m.inStore(m.item("barCode", call.string("BarCode")),
                call.string("CateringStoreId")));
        server.on("GetItemInfoByQrCode", false, call -> m.inStore(m.item("localItemId", call.string("ItemId")),
                m.storeId(call.string("StoreNo"))));
        server.on("GetItemInfoByProductCode", false, call -> m.inStore(m.item("productCode", call.string("ProductCode")),
                call.string("StoreNo").isEmpty() ? call.string("CatringStoreId") : m.storeId(call.string("StoreNo"))));
        server.on("GetCateringInfoByTableQrCode", false, m::table);
        server.on("GetCustomerHome", true, m::customPage);
    }

    /** The stored item whose key holds the code; an unknown code is refused. */
    private JsonObject item(String key, String code) throws Refusal {
        for (JsonElement e : server.data().getAsJsonArray("scanItems")) {
            if (!code.isEmpty() && e.getAsJsonObject().get(key).getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(EasySupportServer.REFUSED, "未找到该商品");
    }

    /** The item as sold in the store (any store when none is named): with the store's id. */
    private JsonObject inStore(JsonObject item, String storeId) throws Refusal {
        JsonObject reply = item.deepCopy();
        if (!storeId.isEmpty()) {
            if (!item.getAsJsonArray("storeIds").contains(new JsonPrimitive(storeId))) {
                throw new Refusal(EasySupportServer.REFUSED, "该门店没有这件商品");
            }
            reply.addProperty("storeId", storeId);
        }
        return reply;
    }

    private JsonObject store(String storeNo) throws Refusal {
        JsonObject store = server.data().getAsJsonObject("scanStores").getAsJsonObject(storeNo);
        if (store == null) {
            throw new Refusal(EasySupportServer.REFUSED, "门店不存在");
        }
        return store;
    }

    private String storeId(String storeNo) throws Refusal {
        return store(storeNo).get("storeId").getAsString();
    }

    /** A table QR: the table's store, its name and whether it takes orders at the table. */
    private JsonElement table(Call call) throws Refusal {
        JsonObject store = store(call.string("StoreNo"));
        if (!store.getAsJsonArray("tables").contains(new JsonPrimitive(call.string("TableNo")))) {
            throw new Refusal(EasySupportServer.REFUSED, "桌台不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("storeId", store.get("storeId"));
        for (JsonElement e : server.data().getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("storeId").equals(store.get("storeId"))) {
                reply.add("storeName", e.getAsJsonObject().get("storeName"));
            }
        }
        reply.addProperty("storeNo", call.string("StoreNo"));
        reply.addProperty("isOpenTableManage", store.get("isOpenTableManage").getAsString());
        return reply;
    }

    /** A custom page's modules, paged; each module's data list goes as JSON text. */
    private JsonElement customPage(Call call) throws Refusal {
        JsonObject page = server.data().getAsJsonObject("scanCustomPages").getAsJsonObject(call.string("TemplateId"));
        if (page == null) {
            throw new Refusal(EasySupportServer.REFUSED, "页面不存在");
        }
        List<JsonObject> modulars = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("modularList")) {
            JsonObject modular = e.getAsJsonObject().deepCopy();
            modular.addProperty("modularDataList", modular.get("modularDataList").toString());
            modulars.add(modular);
        }
        JsonObject reply = EasySupportServer.page(call, modulars, "list");
        reply.add("modularList", reply.remove("list"));
        reply.add("templateName", page.get("templateName"));
        return reply;
    }
}
