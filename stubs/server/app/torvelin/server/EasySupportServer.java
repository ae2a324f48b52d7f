/*
 * Stand-in for the EasySupport service, the app's backend: a small in-process HTTP server on 127.0.0.1
 * that reads the JSON body RequestClient posts ({"Method", "Params", "UserToken", ...}), dispatches on the
 * method name and does the work on its data, seeded from easysupport-data.json beside it. Replies are
 * {"Code", "Message", "Data"}: "000" for success, "009" for an expired or unknown user token.
 */
package app.torvelin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasySupportServer {
    public static final String OK = "000";
    public static final String TOKEN_EXPIRED = "009";
    public static final String SESSION_REVOKED = "010";
    public static final String REFUSED = "001";

    /** One call: its parameters and, for a method that needs a user, the customer its token belongs to. */
    public static final class Call {
        public final JsonObject params;
        public final JsonObject customer;

        Call(JsonObject params, JsonObject customer) {
            this.params = params;
            this.customer = customer;
        }

        public String string(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public int integer(String key, int def) {
            try {
                return Integer.parseInt(string(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refusal: the call ends with this code and message. */
    public static final class Refusal extends Exception {
        final String code;
        final JsonElement data;

        public Refusal(String code, String message) {
            this(code, message, null);
        }

        /** A refusal that also tells the caller what to do instead. */
        public Refusal(String code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    public interface Method {
        JsonElement handle(Call call) throws Refusal;
    }

    private final JsonObject data;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final Map<Integer, Integer> failedRefreshes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private int tokenSerial;

    public EasySupportServer() {
        try (InputStream in = EasySupportServer.class.getResourceAsStream("easysupport-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // each area's methods register below, one line an area
        CustomerMethods.register(this);
        StoreMethods.register(this);
        PointsMethods.register(this);
        CouponMethods.register(this);
        GroupMethods.register(this);
        OfflineMethods.register(this);
        ScanMethods.register(this);
        on("GetUserTokenInfo", false, this::getUserTokenInfo);
        on("GetCustomerWallet", true, this::getCustomerWallet);
        on("GetCustomerVersionInfo", false, this::getCustomerVersionInfo);
        on("GetAppAdvertisementInfo", true, call -> data.get("welcomeAd"));
        on("GetCustomerLayoutType", true, call -> data.get("homeLayout"));
        on("GetTemplateTabList", true, this::getTemplateTabList);
        NavigationMethods.register(this);
        LoginMethods.register(this);
        MemberMethods.register(this);
    }

    /** Adds a method; one that needs a user answers "009" unless the call carries a live user token. */
    public void on(String name, boolean userNeeded, Method method) {
        methods.put("EasySupport." + name, method);
        needsUser.put("EasySupport." + name, userNeeded);
    }

    public JsonObject data() {
        return data;
    }

    /** Adds an area's seed data file (beside this class): its top-level keys join the data. */
    public void seed(String resource) {
        try (InputStream in = EasySupportServer.class.getResourceAsStream(resource)) {
            JsonObject extra = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
                if (data.has(entry.getKey())) {
                    throw new IllegalStateException(resource + ": " + entry.getKey() + " is seeded already");
                }
                data.add(entry.getKey(), entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on a free port of the loopback address; returns the address to point the app at. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public JsonObject customer(int customerId) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("customerId").getAsInt() == customerId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject customerByToken(String token) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            JsonObject customer = c.getAsJsonObject();
            if (!token.isEmpty() && token.equals(customer.get("userToken").getAsString())) {
                return customer;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        synchronized (this) {
            reply = dispatch(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonObject dispatch(JsonObject body) {
        String name = body.get("Method").getAsString();
        Method method = methods.get(name);
        if (method == null) {
            return envelope(REFUSED, "未知方法 " + name, null);
        }
        JsonObject customer = null;
        if (needsUser.get(name)) {
            customer = customerByToken(body.has("UserToken") ? body.get("UserToken").getAsString() : "");
            if (customer == null) {
                return envelope(TOKEN_EXPIRED, "Token已失效", null);
            }
        }
        try {
            JsonObject params = body.has("Params") ? body.getAsJsonObject("Params") : new JsonObject();
            return envelope(OK, "", method.handle(new Call(params, customer)));
        } catch (Refusal refusal) {
            return envelope(refusal.code, refusal.getMessage(), refusal.data);
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Message", message);
        reply.add("Data", payload);
        return reply;
    }

    /** Issues a new token pair for a login; the old ones stop working. */
    public JsonObject issueTokens(JsonObject customer) {
        tokenSerial++;
        int id = customer.get("customerId").getAsInt();
        customer.addProperty("userToken", "t" + id + "-" + tokenSerial);
        customer.addProperty("userSecret", "s" + id + "-" + tokenSerial);
        customer.addProperty("refreshToken", "r" + id + "-" + tokenSerial);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("userToken", customer.get("userToken").getAsString());
        tokens.addProperty("userSecret", customer.get("userSecret").getAsString());
        tokens.addProperty("refreshToken", customer.get("refreshToken").getAsString());
        return tokens;
    }

    /**
     * A new token pair for the customer's refresh token. A wrong refresh token answers "009"; the second
     * wrong one in a row ends the customer's session ("010"), and the app must log in again.
     */
    private JsonElement getUserTokenInfo(Call call) throws Refusal {
        int id = call.integer("CustomerId", 0);
        JsonObject customer = customer(id);
        if (customer != null && !call.string("OldRefreshToken").isEmpty()
                && call.string("OldRefreshToken").equals(customer.get("refreshToken").getAsString())) {
            failedRefreshes.remove(id);
            return issueTokens(customer);
        }
        int failures = failedRefreshes.merge(id, 1, Integer::sum);
        if (failures >= 2 && customer != null) {
            failedRefreshes.remove(id);
            customer.addProperty("userToken", "");
            customer.addProperty("refreshToken", "");
            throw new Refusal(SESSION_REVOKED, "登录已失效，请重新登录");
        }
        throw new Refusal(TOKEN_EXPIRED, "RefreshToken已失效");
    }

    /** The customer's wallet with the count of its unused coupons. */
    private JsonElement getCustomerWallet(Call call) {
        JsonObject wallet = call.customer.getAsJsonObject("wallet").deepCopy();
        wallet.addProperty("couponCount", CouponMethods.unusedCoupons(data, call.customer.get("customerId").getAsString()));
        return wallet;
    }

    /** The newest version when it is newer than the caller's InnerVersion (its version code), else nothing. */
    private JsonElement getCustomerVersionInfo(Call call) {
        JsonObject latest = data.getAsJsonObject("version");
        return latest.get("versionCode").getAsInt() > call.integer("InnerVersion", 0) ? latest : null;
    }

    private JsonElement getTemplateTabList(Call call) throws Refusal {
        JsonObject templates = data.getAsJsonObject("templates");
        if (!templates.has(call.string("TemplateId"))) {
            throw new Refusal(REFUSED, "模板不存在");
        }
        return templates.get(call.string("TemplateId"));
    }

    public static JsonArray array(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonArray(key) : new JsonArray();
    }

    /** The customer's list under an area key ({"key": {"1001": [...]}}), made when missing. */
    public static JsonArray customerList(JsonObject data, String key, JsonObject customer) {
        JsonObject byCustomer = data.getAsJsonObject(key);
        String id = customer.get("customerId").getAsString();
        if (!byCustomer.has(id)) {
            byCustomer.add(id, new JsonArray());
        }
        return byCustomer.getAsJsonArray(id);
    }

    /** The object in the list whose key holds the value, or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Great-circle distance in metres between two points. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** {"total", key: [...]}: page PageIndex (from 1) of PageSize rows. */
    public static JsonObject page(Call call, List<? extends JsonElement> rows, String key) {
        int size = Math.max(1, call.integer("PageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, call.integer("PageIndex", 1)) - 1) * size);
        JsonArray shown = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + size)).forEach(shown::add);
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add(key, shown);
        return page;
    }
}
