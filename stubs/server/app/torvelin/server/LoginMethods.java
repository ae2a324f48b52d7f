/*
 * The login area of the EasySupport stand-in: verification codes, phone and password or code login, the
 * phone area codes, the guider of a guider code. Seeded from login-data.json: the area codes, which customers
 * have their guider bound (guiderActive, by customer id; 0 when absent), the guiders, and customers that join
 * the shared ones.
 */
package app.torvelin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class LoginMethods {
    /** The customer's fields that a login answers with, beside the tokens. */
    private static final String[] PROFILE = {"customerId", "customerName", "businessId", "businessName",
            "businessLogo", "storeId", "guiderId", "guiderNick", "guiderAlias", "mobile"};

    private final EasySupportServer server;
    private final SecureRandom random = new SecureRandom();

    private LoginMethods(EasySupportServer server) {
        this.server = server;
    }

    static void register(EasySupportServer server) {
        server.seed("login-data.json");
        for (JsonElement customer : server.data().getAsJsonArray("loginCustomers")) {
            server.data().getAsJsonArray("customers").add(customer);
        }
        LoginMethods methods = new LoginMethods(server);
        server.on("GetNewVerifyCode", false, methods::issueVerifyCode);
        server.on("GetMobileLogin", false, methods::login);
        server.on("GetPhoneAreaCodeType", false, call -> areaCodeType(server));
        server.on("GetPhoneAreaCodeList", false, call -> server.data().get("phoneAreaCodes"));
        server.on("GetGuiderInfoByGuiderCode", false, methods::guider);
    }

    /** The guider whose code is GuiderCode; an unknown code is refused. */
    private JsonObject guider(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        JsonObject guider = EasySupportServer.find(server.data().getAsJsonArray("guiders"), "guiderCode", call.string("GuiderCode"));
        if (guider == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "导购码不存在");
        }
        return guider;
    }

    private static JsonElement areaCodeType(EasySupportServer server) {
        JsonObject type = new JsonObject();
        type.add("phoneAreaCodeList", server.data().get("phoneAreaCodes"));
        return type;
    }

    /** A new six-digit code for the phone; it replaces the one issued before and is not sent back. */
    private JsonElement issueVerifyCode(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        String mobile = mobileOf(call);
        server.data().getAsJsonObject("verifyCodes").addProperty(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /**
     * Type 0 checks the password, any other type the code issued for the phone; then new tokens. A GuiderCode
     * binds its guider to the customer. The code is spent once the customer has a guider: without one, the
     * login goes on to the guider code and sends the code again.
     */
    private JsonElement login(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        String mobile = mobileOf(call);
        JsonObject customer = null;
        for (JsonElement c : server.data().getAsJsonArray("customers")) {
            if (mobile.equals(c.getAsJsonObject().get("mobile").getAsString())) {
                customer = c.getAsJsonObject();
            }
        }
        if (customer == null) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "该手机号未注册");
        }
        if (call.integer("Type", 0) == 0) {
            if (!call.string("Password").equals(customer.get("password").getAsString())) {
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "手机号或密码错误");
            }
        } else {
            JsonObject codes = server.data().getAsJsonObject("verifyCodes");
            if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(call.string("VerifyCode"))) {
                throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "验证码错误");
            }
        }
        JsonObject guiderActive = server.data().getAsJsonObject("guiderActive");
        String id = customer.get("customerId").getAsString();
        if (!call.string("GuiderCode").isEmpty()) {
            JsonObject guider = guider(call);
            for (String key : new String[]{"guiderId", "guiderNick", "guiderAlias"}) {
                customer.add(key, guider.get(key));
            }
            guiderActive.addProperty(id, 1);
        }
        int active = guiderActive.has(id) ? guiderActive.get(id).getAsInt() : 0;
        if (active == 1) {
            server.data().getAsJsonObject("verifyCodes").remove(mobile);
        }
        JsonObject user = server.issueTokens(customer);
        for (String key : PROFILE) {
            if (customer.has(key)) {
                user.add(key, customer.get(key));
            }
        }
        user.addProperty("isGuiderActive", active);
        return user;
    }

    private static String mobileOf(EasySupportServer.Call call) throws EasySupportServer.Refusal {
        String mobile = call.string("Mobile").trim();
        if (mobile.isEmpty()) {
            throw new EasySupportServer.Refusal(EasySupportServer.REFUSED, "请输入手机号");
        }
        return mobile;
    }
}
