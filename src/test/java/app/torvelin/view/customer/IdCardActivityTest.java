/*
 * Drives the ID card form against the test server. Fields are typed and a city is chosen from the
 * province library. Both photos are picked through a faked gallery result, then the form is
 * submitted, and the stored delivery record is read back from the server's data. The second test
 * makes every upload too large and leaves the province library empty, so both failure paths show.
 * Each asynchronous step is guarded by a wait before the next action.
 */
package app.torvelin.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.App;
import app.torvelin.utils.AppSettings;
import app.torvelin.view.MainActivity;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IdCardActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Taps a photo and hands back a picked image, as the gallery would. */
    private void pickPhoto(IdCardActivity activity, int imageId, String name) {
        // Clicking the photo is expected to start a picker for result. Capturing that request lets
        // the answer go back under the same request code.
        activity.findViewById(imageId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40×25 PNG is encoded so that decoding the content URI yields a bitmap. It is
        // registered on the shadow resolver under the uri before the result is delivered, because
        // the activity reads the stream when the result arrives.
        Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://gallery/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void formUploadsBothPhotosAndSubmitsToTheServer() {
        rule.login(1001);
        // Building MainActivity is what fills AppSettings' province JSON here. The form is built
        // only after that JSON is non-empty, otherwise its city spinner would have no entries.
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.waitFor(() -> !AppSettings.getProvinceJson().isEmpty());
        // The coordinates are set before the form is built; the stored record must carry exactly
        // these values.
        App.getInstance().latitude = 24.48;
        App.getInstance().longitude = 118.09;
        IdCardActivity activity = Robolectric.buildActivity(IdCardActivity.class).setup().get();
        type(activity, R.id.et_id_card_real_name, "张三");
        type(activity, R.id.et_id_card_card_no, "35020019900101123X");
        type(activity, R.id.et_id_card_receiver_name, "张三");
        type(activity, R.id.et_id_card_receiver_mobile, "13800000001");
        type(activity, R.id.et_id_card_detail_address, "软件园二期");
        Spinner city = activity.findViewById(R.id.sp_id_card_city);
        // Entry 2 combines province and city in one label. The server record below must hold them
        // split into ProvinceName and CityName, plus the city code 440300.
        assertEquals(3, city.getAdapter().getCount());
        assertEquals("广东省 深圳市", city.getAdapter().getItem(2));
        city.setSelection(2);
        TextView result = activity.findViewById(R.id.tv_id_card_result);

        // With no photos chosen, submitting must stop locally with the photo-missing message.
        activity.findViewById(R.id.btn_id_card_submit).performClick();
        ServerRule.waitFor(() -> result.getText().length() > 0);
        assertEquals("请上传身份证正反面照片", result.getText().toString());

        pickPhoto(activity, R.id.iv_id_card_front, "front.png");
        ImageView front = activity.findViewById(R.id.iv_id_card_front);
        // Waiting for a bitmap between the two picks keeps the front photo's handling finished
        // before the back photo starts.
        ServerRule.waitFor(() -> front.getDrawable() instanceof BitmapDrawable);
        pickPhoto(activity, R.id.iv_id_card_back, "back.png");
        ImageView back = activity.findViewById(R.id.iv_id_card_back);
        ServerRule.waitFor(() -> back.getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.btn_id_card_submit).performClick();
        ServerRule.waitFor(() -> "提交成功".equals(result.getText().toString()));

        JsonObject stored = rule.server.data().getAsJsonObject("deliveryDetails").getAsJsonArray("1001").get(0)
                .getAsJsonObject();
        assertEquals("张三", stored.get("RealName").getAsString());
        assertEquals("35020019900101123X", stored.get("CardNo").getAsString());
        assertEquals("广东省", stored.get("ProvinceName").getAsString());
        assertEquals("深圳市", stored.get("CityName").getAsString());
        assertEquals("440300", stored.get("CityCode").getAsString());
        // Only the suffixes are pinned, which tells the front and back pictures apart; the rest of
        // each stored name is not checked.
        assertTrue(stored.get("CardPositivePic").getAsString().endsWith("_idCard_positivephoto.jpg"));
        assertTrue(stored.get("CardNativePic").getAsString().endsWith("_idCard_negativephoto.jpg"));
        assertEquals(24.48, stored.get("Latitude").getAsDouble(), 1e-9);
        assertEquals(118.09, stored.get("Longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void refusedUploadReachesOnUploadFailedAndEmptyAddressLibraryShowsError() {
        rule.login(1001);
        // A limit of 1 byte makes any real image too large, so the server refuses the upload and
        // the activity's upload-failure path shows its toast.
        rule.server.data().addProperty("imageMaxBytes", 1);
        IdCardActivity activity = Robolectric.buildActivity(IdCardActivity.class).setup().get();
        View addressError = activity.findViewById(R.id.tv_id_card_address_error);
        // No MainActivity is built in this test, so the province library stays empty and the form
        // shows its address error view.
        ServerRule.waitFor(() -> addressError.getVisibility() == View.VISIBLE);

        pickPhoto(activity, R.id.iv_id_card_front, "front.png");
        ServerRule.waitForToast("上传失败，请重试");
        // An empty uploadedImages object confirms the refused upload stored nothing.
        assertEquals(0, rule.server.data().getAsJsonObject("uploadedImages").size());
    }
}
