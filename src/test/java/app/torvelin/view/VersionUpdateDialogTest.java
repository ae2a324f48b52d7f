/*
 * Robolectric tests of the app update prompt. offer writes a newer version into the rule's server
 * data, optionally flagging forceUpdate or unInstall, then starts SplashActivity and polls until a
 * VersionUpdateDialog is showing. Tests click dialog buttons and check the result: continuing to
 * login, exiting the process, queueing the download with the system DownloadManager, or the dialog
 * staying open. The last test covers the generic update prompt that link navigation shows for an
 * unrecognised link type.
 */
package app.torvelin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.AppSession;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.view.login.LoginActivity;
import app.torvelin.view.login.SplashActivity;

import com.google.gson.JsonObject;
import com.u1city.androidframe.common.javabean.BaseModel;

import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateDialogTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Offers a newer version from the stand-in, starts the splash and returns its update dialog. */
    private VersionUpdateDialog offer(SplashActivity[] splash, String flag) {
        // The version entry must be edited before the splash is built, because the splash reads it
        // during startup.
        JsonObject version = rule.server.data().getAsJsonObject("version");
        version.addProperty("versionCode", 14000);
        version.addProperty("downloadUrl", AppSession.serverUrl + "torvelin-1.4.0.apk");
        version.addProperty("newPackageName", "app.torvelin.next");
        if (flag != null) {
            version.addProperty(flag, true);
        }
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both conditions are required: a dialog of the right type may exist before it is shown.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (VersionUpdateDialog) ShadowDialog.getLatestDialog();
    }

    private static void tap(VersionUpdateDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click, such as the dismiss and any
        // navigation that follows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DownloadManager downloads() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void normalUpdateCancelContinuesToLogin() {
        SplashActivity[] splash = new SplashActivity[1];
        VersionUpdateDialog dialog = offer(splash, null);
        // For an optional update the close icon is visible; a forced update makes it INVISIBLE.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_version_update_close_iv).getVisibility());
        tap(dialog, R.id.dialog_version_update_cancel_btn);

        assertFalse(dialog.isShowing());
        // The splash finishes asynchronously after cancel, so the test polls before reading the
        // next started activity.
        ServerRule.waitFor(() -> splash[0].isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateCancelExitsTheApp() {
        SplashActivity[] splash = new SplashActivity[1];
        VersionUpdateDialog dialog = offer(splash, "forceUpdate");
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_version_update_close_iv).getVisibility());
        assertEquals("退出", ((Button) dialog.findViewById(R.id.dialog_version_update_cancel_btn)).getText().toString());

        assertFalse(splash[0].isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException that carries the status, so the
        // test JVM keeps running. checkPermission is left empty so all other checks pass,
        // including restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.dialog_version_update_cancel_btn).performClick();
            // Reaching fail means the click returned without trying to exit.
            fail("a forced update's cancel must exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring in finally keeps the replacement manager from leaking into later tests
            // when an assertion fails.
            System.setSecurityManager(previous);
        }
        // The splash is finishing but started nothing, so exit replaced the usual navigation to
        // login.
        assertTrue(splash[0].isFinishing());
        assertEquals(null, shadowOf(splash[0]).getNextStartedActivity());
    }

    @Test
    public void updateWithStoragePermissionHandsTheNewVersionToTheDownloadManager() {
        // Granting the permission up front lets the update tap go straight to the download path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity[] splash = new SplashActivity[1];
        VersionUpdateDialog dialog = offer(splash, null);
        tap(dialog, R.id.dialog_version_update_btn);

        assertFalse(dialog.isShowing());
        // A query with no filter returns every queued download; the first row must carry the
        // offered apk URL.
        Cursor download = downloads().query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertEquals(AppSession.serverUrl + "torvelin-1.4.0.apk",
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals(1, shadowOf(downloads()).getRequestCount());
    }

    @Test
    public void uninstallModeOffersTheNewAppsDownloadAndStaysOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity[] splash = new SplashActivity[1];
        VersionUpdateDialog dialog = offer(splash, "unInstall");
        // In unInstall mode the normal button row is hidden and a separate cancel button is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_version_update_ll).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_version_unintall_cancel_btn).getVisibility());
        Button download = (Button) dialog.findViewById(R.id.dialog_version_update_uninstall_btn);
        assertEquals("立即下载", download.getText().toString());
        tap(dialog, R.id.dialog_version_update_uninstall_btn);

        // Unlike the normal update, this download leaves the dialog showing.
        assertTrue(dialog.isShowing());
        assertEquals(1, shadowOf(downloads()).getRequestCount());
    }

    @Test
    public void unknownLinkTypeShowsTheCommonUpdatePromptThatCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        // 999 matches no handled link type, so openLinkTarget falls back to the update prompt.
        link.setType(999);
        ActivityNavigator.openLinkTarget(activity, link);

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.common_update_message),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button dismisses the prompt; the idle lets the dismissal run before the
        // check.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }
}
