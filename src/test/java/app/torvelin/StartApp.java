package app.torvelin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.torvelin.core.AppSession;
import app.torvelin.server.EasySupportServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app with Robolectric as its host: the EasySupport stand-in on 127.0.0.1, the app pointed at it,
 * then the launcher activity and every activity the app starts after it, as Android would. Each screen's
 * visible text is printed and a PNG of it written (target/screens/N-Name.png).
 * Run with: mvn -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** How long a screen may stay quiet before it counts as settled and the start ends there. */
    private static final long SETTLE_MS = 6000;

    @Test
    public void start() throws Exception {
        // Started before the launcher activity is built so its first requests reach this server.
        EasySupportServer server = new EasySupportServer();
        AppSession.setServerUrl(server.start());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
            // At most 10 screens. The chain ends earlier when a screen starts nothing within
            // SETTLE_MS.
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                // The started intent itself is passed on so its extras reach the new activity.
                // setup takes it through to resumed and visible.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // Settle before printing so the text and PNG show what has loaded.
                intent = settle(activity);
                print(screen, activity);
            }
        } finally {
            // Stopped even if a screen throws.
            server.stop();
        }
    }

    /** Runs the main looper, its clock keeping pace, until the activity starts another or stays quiet. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // Never reset, so the wait lasts SETTLE_MS from the start of settle. The first started
        // activity ends it early.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < SETTLE_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component have no class to build. getNextStartedActivity has
            // already removed them, so waiting goes on.
            if (next != null && next.getComponent() != null) {
                // Runs the remaining main-thread work so this screen is complete before it is
                // printed.
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder("== " + activity.getClass().getName() + " ==\n");
        walk(root, text);
        // Only the latest dialog is printed, and only if it is showing and owned by this activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            text.append("  -- dialog --\n");
            walk(dialog.getWindow().getDecorView(), text);
        }
        System.out.print(text);
        // Example: a third screen MainActivity gives target/screens/3-MainActivity.png; the next
        // run overwrites it.
        File png = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // createBitmap rejects a zero width or height, which a root that has not been laid out
        // has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + png.getAbsolutePath());
    }

    /** Depth-first walk printing every visible text. */
    private static void walk(View view, StringBuilder out) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Texts print parent first, then children in order; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append("   [")
                    .append(view.getClass().getSimpleName()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
