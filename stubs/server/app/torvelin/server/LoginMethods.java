/*
 * The login area of the EasySupport stand-in: verification codes, phone and password or code login, the
 * phone area codes. Seeded from login-data.json: the area codes, which customers have their guider bound
 * (guiderActive, by customer id; 0 when absent), and customers that join the shared ones.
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

    /** Type 0 checks the password, any other type the code issued for the phone (used once); then new tokens. */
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
            codes.remove(mobile);
        }
        JsonObject user = server.issueTokens(customer);
        for (String key : PROFILE) {
            if (customer.has(key)) {
                user.add(key, customer.get(key));
            }
        }
        JsonObject guiderActive = server.data().getAsJsonObject("guiderActive");
        String id = customer.get("customerId").getAsString();
        user.addProperty("isGuiderActive", guiderActive.has(id) ? guiderActive.get(id).getAsInt() : 0);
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
