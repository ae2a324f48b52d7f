/*
 * Checks the countdown on OrderConfirmReceiptDialog, shown over a plain Activity with no server
 * rule. Time moves forward only through idleFor on the main looper. The button counts down from
 * 4s, and when it reaches the end the EvaluatsCenterActivity starts and the dialog is dismissed.
 * Closing the dialog first stops the countdown, so nothing starts.
 */
package app.torvelin.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.view.evaluate.EvaluatsCenterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmReceiptDialogTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * record of started activities.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private OrderConfirmReceiptDialog showDialog() {
        OrderConfirmReceiptDialog dialog = new OrderConfirmReceiptDialog(activity);
        dialog.setTips(null, null);
        dialog.show();
        return dialog;
    }

    private static String text(OrderConfirmReceiptDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownEndOpensTheEvaluations() {
        OrderConfirmReceiptDialog dialog = showDialog();
        assertEquals("确认收货成功", text(dialog, R.id.tv_order_confirm_title));
        // The countdown starts at 4s. After 3 seconds it reads 1s and nothing has started yet, and
        // one more second ends it.
        assertEquals("马上评价（4s）", text(dialog, R.id.btn_order_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("马上评价（1s）", text(dialog, R.id.btn_order_confirm));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(EvaluatsCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingStopsTheCountdown() {
        OrderConfirmReceiptDialog dialog = showDialog();
        dialog.findViewById(R.id.iv_order_confrim_close).performClick();
        // Five seconds runs past the four-second countdown, which shows that closing cancelled it
        // rather than just hiding the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
