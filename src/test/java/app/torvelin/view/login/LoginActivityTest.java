/*
 * Drives LoginActivity and GuiderCodeActivity through password login, code login, the guider-code
 * step, login-button enabling and area-code choice, all against the rule's server. The helpers
 * type into EditTexts, tap and then idle the main looper, and poll for the next started activity.
 * requestCode chains the switch to code login, the phone entry and the send-code tap, then reads
 * the issued code straight from the server's verifyCodes object. Each successful login is checked
 * on the screen flow and also in AppSession, AppSettings and the server data.
 */
package app.torvelin.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.AppSession;
import app.torvelin.utils.AppSettings;
import app.torvelin.view.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The one-element array lets the lambda store the intent it polls for, because a captured
     * local must be effectively final. getNextStartedActivity takes the intent off the queue, so
     * the intent returned is the first one found.
     */
    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        ServerRule.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Switches to code login, asks the stand-in for a code and returns the one it issued. */
    private String requestCode(LoginActivity activity, String mobile) {
        tap(activity, R.id.tv_login_switch);
        type(activity, R.id.et_login_phone, mobile);
        tap(activity, R.id.btn_login_send_code);
        JsonObject codes = rule.server.data().getAsJsonObject("verifyCodes");
        // Waits for both the stored code and the sent toast, so that the read on the next line
        // finds the code under the mobile number.
        ServerRule.waitFor(() -> codes.has(mobile) && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return codes.get(mobile).getAsString();
    }

    @Test
    public void passwordLoginWithSeededCredentialsReachesMainWithTheUserSaved() {
        LoginActivity activity = open();
        type(activity, R.id.et_login_phone, "13800000001");
        type(activity, R.id.et_login_password, "123456");
        tap(activity, R.id.btn_login_password);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The session holds customer 1001 and the server's current token for it, and the mobile
        // number is also persisted through AppSettings.
        assertEquals(1001, AppSession.getCustomerId());
        assertEquals(rule.server.customer(1001).get("userToken").getAsString(), AppSession.userInfo.getUserToken());
        assertEquals("13800000001", AppSettings.getUser().getMobile());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = open();
        type(activity, R.id.et_login_phone, "13800000001");
        type(activity, R.id.et_login_password, "654321");
        tap(activity, R.id.btn_login_password);

        ServerRule.waitForToast("手机号或密码错误");
        // A failed login starts nothing, leaves the activity open and sets no user in the session.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNull(AppSession.userInfo);
    }

    @Test
    public void codeLoginTakesOnlyTheCodeTheServerIssuedOnce() {
        LoginActivity activity = open();
        String code = requestCode(activity, "13800000001");
        // Picks a wrong code that can never equal the issued one. If the server happened to issue
        // 000000, the test sends 111111 instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(activity, R.id.et_login_code, wrong);
        tap(activity, R.id.btn_login_code);
        ServerRule.waitForToast("验证码错误");
        assertNull(AppSession.userInfo);

        type(activity, R.id.et_login_code, code);
        tap(activity, R.id.btn_login_code);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(1001, AppSession.getCustomerId());
        // Once the issued code has been used, the server drops it from verifyCodes, so the same
        // code cannot log in a second time.
        assertFalse(rule.server.data().getAsJsonObject("verifyCodes").has("13800000001"));
    }

    @Test
    public void customerWithoutGuiderEntersAGuiderCodeAndGoesOnToMain() {
        LoginActivity activity = open();
        // Customer 1002 has no guider, so code login sends this customer to GuiderCodeActivity
        // instead of Main.
        String code = requestCode(activity, "13800000002");
        type(activity, R.id.et_login_code, code);
        tap(activity, R.id.btn_login_code);

        Intent next = nextStarted(activity);
        assertEquals(GuiderCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, AppSession.getCustomerId());
        GuiderCodeActivity guiderCode = Robolectric.buildActivity(GuiderCodeActivity.class, next).setup().get();
        // An unknown code, G0404, is answered with a toast, and the activity stays open so the
        // user can try again.
        type(guiderCode, R.id.et_guider_code, "G0404");
        tap(guiderCode, R.id.btn_guider_code_submit);
        ServerRule.waitForToast("导购码不存在");
        assertFalse(guiderCode.isFinishing());

        type(guiderCode, R.id.et_guider_code, "G0009");
        tap(guiderCode, R.id.btn_guider_code_submit);
        assertEquals(MainActivity.class.getName(), nextStarted(guiderCode).getComponent().getClassName());
        assertTrue(guiderCode.isFinishing());
        // After G0009 is accepted, the session user is marked guider-active with the guider's
        // nick, and the server records guiderActive 1 for customer 1002.
        assertEquals(1, AppSession.userInfo.getIsGuiderActive());
        assertEquals("小琪", AppSession.userInfo.getGuiderNick());
        assertEquals(1, rule.server.data().getAsJsonObject("guiderActive").get("1002").getAsInt());
    }

    @Test
    public void loginButtonsWaitForAnElevenDigitPhoneAndAValidPasswordOrCode() {
        LoginActivity activity = open();
        Button passwordLogin = activity.findViewById(R.id.btn_login_password);
        Button codeLogin = activity.findViewById(R.id.btn_login_code);
        // Captures the background colour while the buttons are disabled, because the phone number
        // that follows has only ten digits.
        int disabledColor = ((GradientDrawable) passwordLogin.getBackground()).getColor().getDefaultColor();

        // A ten-digit phone number keeps both buttons disabled, even though the password and the
        // code both have six characters.
        type(activity, R.id.et_login_phone, "1380000000");
        type(activity, R.id.et_login_password, "123456");
        type(activity, R.id.et_login_code, "123456");
        assertFalse(passwordLogin.isEnabled());
        assertFalse(codeLogin.isEnabled());

        // An eleven-digit number enables both buttons and changes the background away from the
        // disabled colour.
        type(activity, R.id.et_login_phone, "13800000001");
        assertTrue(passwordLogin.isEnabled());
        assertTrue(codeLogin.isEnabled());
        assertNotEquals(disabledColor, ((GradientDrawable) passwordLogin.getBackground()).getColor().getDefaultColor());

        // A five-character password and a seven-character code both count as invalid, so the
        // buttons turn off again and the disabled colour returns.
        type(activity, R.id.et_login_password, "12345");
        type(activity, R.id.et_login_code, "1234567");
        assertFalse(passwordLogin.isEnabled());
        assertFalse(codeLogin.isEnabled());
        assertEquals(disabledColor, ((GradientDrawable) passwordLogin.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void areaCodesComeFromTheServerAndTheChosenOneIsShown() {
        LoginActivity activity = open();
        TextView areaCode = activity.findViewById(R.id.tv_login_area_code);
        assertEquals("+86", areaCode.getText().toString());
        // The tap is repeated on each poll until an AlertDialog appears, since the dialog can fail
        // to open before the area codes arrive from the server.
        ServerRule.waitFor(() -> {
            tap(activity, R.id.tv_login_area_code);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists four entries. Choosing position 1 puts that entry's code, +852, into
        // the area-code view in place of the default +86.
        assertEquals(4, dialog.getListView().getCount());
        assertEquals("中国香港 +852", dialog.getListView().getItemAtPosition(1));
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("+852", areaCode.getText().toString());
    }
}
