package app.torvelin.view.integral;

import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterReloadTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aSignInThatAddsPointsReloadsTheMemberCenter() {
        rule.login(1001);
        TextView points = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.my_integral_num_tv);
        ServerRule.waitFor(() -> "2680".equals(points.getText().toString()));
        rule.server.data().getAsJsonObject("members").getAsJsonObject("1001").addProperty("pointNum", "2685");
        Robolectric.buildActivity(SignInActivity.class).setup();
        ServerRule.waitFor(() -> "2685".equals(points.getText().toString()));
    }
}
