/*
 * Tests the request path of the API client against a local server: a wallet reply reaching its
 * callback, an expired token being refreshed and saved before the request is sent again, the
 * masked mobile being left out of a profile update, and a failed refresh logging the user out.
 */
package app.torvelin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.torvelin.ServerRule;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;

import com.google.gson.JsonObject;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasySupportApiTest {
    /**
     * Gives each test a fresh server and a logged-out session.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Each callback outcome lands here: the balance text on success, "failure" and the type on
     * failure.
     */
    private final List<String> replies = new ArrayList<>();

    private HttpCallback walletCallback() {
        return new HttpCallback(App.getInstance()) {
            @Override
            public void onSuccess(HttpResult result) throws Exception {
                replies.add(new JSONObject(result.getData()).getString("balance"));
            }

            @Override
            public void onFailure(int type) {
                replies.add("failure " + type);
            }
        };
    }

    @Test
    public void requestReachesServerAndReplyReachesCallback() {
        rule.login(1001);
        EasySupportApi.getInstance().getCustomerWallet("1001", walletCallback());
        // Runs the main looper until a reply arrives, failing after ten seconds.
        ServerRule.waitFor(() -> !replies.isEmpty());
        assertEquals("128.50", replies.get(0));
    }

    @Test
    public void expiredTokenIsRefreshedSavedAndRequestSentAgain() {
        rule.login(1001).setUserToken("stale");
        EasySupportApi.getInstance().getCustomerWallet("1001", walletCallback());
        ServerRule.waitFor(() -> !replies.isEmpty());
        assertEquals("128.50", replies.get(0));
        String serverToken = rule.server.customer(1001).get("userToken").getAsString();
        // The server must hold a token other than "t1001-0", and the session must have saved that
        // same new token.
        assertNotEquals("t1001-0", serverToken);
        assertEquals(serverToken, AppSession.userInfo.getUserToken());
        assertFalse(EasySupportApi.getInstance().isEnabled());
    }

    @Test
    public void theMaskedMobileOfTheProfileFormIsNotSaved() {
        rule.login(1001);
        List<JsonObject> saved = new ArrayList<>();
        rule.server.on("UpdateCustomerInfo", true, call -> {
            saved.add(call.params);
            return null;
        });
        // The sixth argument is the masked mobile "138****0001"; the request must carry the
        // nickname but no Mobile parameter at all.
        EasySupportApi.getInstance().updateCustomerInfo("1001", "1", "", "", "", "138****0001", "", "小林", "", "", "",
                walletCallback());
        ServerRule.waitFor(() -> !saved.isEmpty());
        assertEquals("小林", saved.get(0).get("NickName").getAsString());
        assertFalse(saved.get(0).has("Mobile"));
    }

    @Test
    public void secondFailedRefreshLogsOut() {
        rule.login(1001).setUserToken("stale");
        AppSession.userInfo.setRefreshToken("wrong");
        EasySupportApi.getInstance().getCustomerWallet("1001", walletCallback());
        // Waits for the logout itself, since with a wrong refresh token no callback reply is
        // expected.
        ServerRule.waitFor(() -> !AppSession.isLogin);
        assertNull(AppSession.userInfo);
        assertFalse(EasySupportApi.getInstance().isEnabled());
        assertEquals(0, replies.size());
    }
}
