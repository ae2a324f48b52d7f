/*
 * Checks where SplashActivity leads. A user who is not logged in goes to LoginActivity. A
 * logged-in user goes to MainActivity, even when the server cannot be reached. When the server
 * reports a higher versionCode, an update dialog opens. The logged-in path also checks that the
 * token is refreshed from the server and that a home template is cached in default shared
 * preferences.
 */
package app.torvelin.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.utils.AppSettings;
import app.torvelin.view.MainActivity;
import app.torvelin.view.VersionUpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Intent nextStarted(SplashActivity activity) {
        Intent[] next = new Intent[1];
        ServerRule.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void newUserReachesLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInUserRefreshesTokenSeesAdThenReachesMain() {
        rule.login(1001);
        AppSettings.setFirstLaunch(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = activity.findViewById(R.id.iv_splash_ad);
        ServerRule.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        // The token must differ from the one rule.login set and must equal the server's current
        // token, which shows the refresh actually replaced it.
        assertNotEquals("t1001-0", AppSession.userInfo.getUserToken());
        assertEquals(rule.server.customer(1001).get("userToken").getAsString(), AppSession.userInfo.getUserToken());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The empty default keeps the poll false until a template containing the expected tab name
        // has been saved.
        ServerRule.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .getString("homeTemplate", "").contains("推荐"));
    }

    @Test
    public void aTokenRequestThatCannotReachTheServerStillLeavesTheSplash() {
        rule.login(1001);
        AppSettings.setFirstLaunch(false);
        // The server is stopped before the splash opens, so the token request fails. Main must
        // still be started rather than the app staying on the splash.
        rule.server.stop();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void newerServerVersionOpensUpdateDialog() {
        // Raises versionCode to 14000 in the server data before launch. The check then requires
        // the latest dialog to be a VersionUpdateDialog that is actually showing.
        rule.server.data().getAsJsonObject("version").addProperty("versionCode", 14000);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }
}
