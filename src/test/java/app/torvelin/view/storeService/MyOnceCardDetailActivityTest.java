/*
 * Checks MyOnceCardDetailActivity, opened with the card number in the "CARD_NO" extra. For the
 * member's card OC1001, it shows the card name, three usage records in order and two service rows
 * with their counts, and no more-records button. For a card number the server refuses, the
 * activity shows the server's toast and the no-record view.
 */
package app.torvelin.view.storeService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.storeService.mycard.myoncecard.MyOnceCardDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOnceCardDetailActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private MyOnceCardDetailActivity open(String cardNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOnceCardDetailActivity.class)
                .putExtra("CARD_NO", cardNo);
        return Robolectric.buildActivity(MyOnceCardDetailActivity.class, intent).setup().get();
    }

    @Test
    public void cardDetailShowsItsServicesAndListsItsUsageRecords() {
        rule.login(1001);
        MyOnceCardDetailActivity activity = open("OC1001");
        LinearLayout records = activity.findViewById(R.id.ll_once_card_records);
        RecyclerView services = activity.findViewById(R.id.rv_once_card_service);
        // Waits for both lists together, because the records and the services are filled in
        // separately.
        ServerRule.waitFor(() -> records.getChildCount() == 3 && services.getChildCount() == 2);
        assertEquals("洗护十次卡", ((TextView) activity.findViewById(R.id.tv_once_card_name)).getText().toString());
        // Records keep the server's order: the first and the third entry are checked, with date,
        // service, store and the times used.
        assertEquals("2026-10-02 15:20 宠物洗澡 湖滨店 使用 1 次", ((TextView) records.getChildAt(0)).getText().toString());
        assertEquals("2026-11-03 16:40 宠物洗澡 仙岳店 使用 2 次", ((TextView) records.getChildAt(2)).getText().toString());
        assertEquals("美容修剪", ((TextView) services.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("6", ((TextView) services.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // With all three records already shown, the button for more records stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_once_card_more_records).getVisibility());
    }

    @Test
    public void aCardThatIsNotTheMembersShowsTheRefusalAndNoRecords() {
        rule.login(1001);
        // OC9999 is not one of customer 1001's cards, so the refusal toast shows and the no-record
        // view becomes visible.
        MyOnceCardDetailActivity activity = open("OC9999");
        View noRecord = activity.findViewById(R.id.tv_once_card_no_record);
        ServerRule.waitFor(() -> noRecord.getVisibility() == View.VISIBLE);
        assertEquals("卡不存在", ShadowToast.getTextOfLatestToast());
    }
}
