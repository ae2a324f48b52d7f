package app.torvelin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.server.EasySupportServer;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

/** Runs the EasySupport stand-in for one test and points the app at it. */
public class ServerRule extends ExternalResource {
    /**
     * A fresh server per test, so data changed by one test does not reach the next.
     */
    public EasySupportServer server;

    @Override
    protected void before() throws Throwable {
        server = new EasySupportServer();
        // The app is pointed at this server before each test body runs.
        AppSession.setServerUrl(server.start());
        // AppSession is static; clearing it keeps a login from an earlier test out of this one.
        AppSession.userInfo = null;
        AppSession.isLogin = false;
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs the seeded customer in with the tokens the server holds for it. */
    public UserBean login(int customerId) {
        // Tokens come from the server's own record for the customer, so requests sent after login
        // authenticate.
        JsonObject customer = server.customer(customerId);
        UserBean user = new UserBean();
        user.setCustomerId(customerId);
        user.setUserToken(customer.get("userToken").getAsString());
        user.setUserSecret(customer.get("userSecret").getAsString());
        user.setRefreshToken(customer.get("refreshToken").getAsString());
        AppSession.saveUser(user);
        return user;
    }

    /** Runs the main looper (its clock keeping pace) until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of real time, however far the looper clock has moved.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Advancing the looper clock lets delayed main-thread posts fire. The real sleep gives
            // server and network threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(String text) {
        // Only the latest toast counts: an earlier toast with this text does not end the wait, and
        // no toast never matches.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
