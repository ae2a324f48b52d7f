/*
 * Real-name verification screen. The user fills in a delivery address, receiver and ID details,
 * uploads front and back ID photos, and submits everything in one call. Address choices come from
 * IdCardPresenter.loadAddress and are shown by showAddress. Picked photos are uploaded through the
 * presenter, and the returned URLs are kept until submit. The presenter is built in initData,
 * because createPresenter returns null, and it is released in onDestroy.
 */
package app.torvelin.view.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.customer.CityBean;
import app.torvelin.model.javabean.customer.ProvinceBean;
import app.torvelin.presenter.customer.CustomerInfoContract;
import app.torvelin.presenter.customer.CustomerInfoModelImpl;
import app.torvelin.presenter.customer.IdCardPresenter;

import butterknife.Bind;

import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 实名认证：收货地址、身份证正反面照片与实名信息
 */
public class IdCardActivity extends BaseActivity implements CustomerInfoContract.CustomerInfoView {
    /** 照片类型，也作选图的请求码：正面 1，反面 0 */
    private static final int FRONT = 1;
    /**
     * Both values are used as the picker's request code, so onActivityResult gets the side back as
     * requestCode.
     */
    private static final int BACK = 0;

    @Bind(R.id.et_id_card_real_name)
    EditText realNameEdit;
    @Bind(R.id.et_id_card_card_no)
    EditText cardNoEdit;
    @Bind(R.id.et_id_card_receiver_name)
    EditText receiverNameEdit;
    @Bind(R.id.et_id_card_receiver_mobile)
    EditText receiverMobileEdit;
    @Bind(R.id.sp_id_card_city)
    Spinner citySpinner;
    @Bind(R.id.tv_id_card_address_error)
    TextView addressErrorText;
    @Bind(R.id.et_id_card_detail_address)
    EditText detailAddressEdit;
    @Bind(R.id.ll_id_card_photos)
    LinearLayout photosLayout;
    @Bind(R.id.iv_id_card_front)
    ImageView frontImage;
    @Bind(R.id.iv_id_card_back)
    ImageView backImage;
    @Bind(R.id.btn_id_card_submit)
    Button submitButton;
    @Bind(R.id.tv_id_card_result)
    TextView resultText;

    private IdCardPresenter idCardPresenter;
    /** 可选的省市，与下拉框各项一一对应 */
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private final List<CityBean> cities = new ArrayList<>();
    /** 正在上传的照片类型 */
    private int uploadingSide;
    /**
     * These stay empty until the matching upload succeeds, and are sent as empty strings if it
     * never does.
     */
    private String frontUrl = "";
    private String backUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        frontImage.setOnClickListener(v -> pickPhoto(FRONT));
        backImage.setOnClickListener(v -> pickPhoto(BACK));
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        super.initData();
        idCardPresenter = new IdCardPresenter(this, new CustomerInfoModelImpl());
        idCardPresenter.loadAddress();
    }

    private void pickPhoto(int side) {
        // Any app that handles ACTION_GET_CONTENT for images can supply the photo.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), side);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, leaves the current photo and URL untouched.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream once decoding ends or an IOException is thrown.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            onUploadFailed();
            return;
        }
        // Records which side is uploading, because showIdCardImage receives only the response and
        // the bitmap, not the side.
        uploadingSide = requestCode;
        idCardPresenter.uploadPhoto(bitmap, requestCode);
    }

    /** 提交：参数按 submitDeliveryDetail 的顺序传入 */
    private void submit() {
        int index = citySpinner.getSelectedItemPosition();
        // The spinner reports -1 when nothing is selected, and the lists are empty until
        // showAddress fills them. In both cases the province and city fields fall back to empty
        // strings.
        boolean hasCity = index >= 0 && index < cities.size();
        idCardPresenter.submitCustomerInfo(String.valueOf(AppSession.getCustomerId()),
                hasCity ? provinces.get(index).getProvinceName() : "", hasCity ? cities.get(index).getCityName() : "", "",
                hasCity ? provinces.get(index).getProvinceCode() : "", hasCity ? cities.get(index).getCityCode() : "", "",
                detailAddressEdit.getText().toString(), "1", "",
                receiverNameEdit.getText().toString(), receiverMobileEdit.getText().toString(),
                realNameEdit.getText().toString(), cardNoEdit.getText().toString(), frontUrl, backUrl, "",
                App.getInstance().latitude, App.getInstance().longitude, "");
    }

    @Override
    public void showAddress(String areaJson) {
        List<String> labels = new ArrayList<>();
        // Flattens provinces into one row per city. For example, province P with cities C1 and C2
        // adds P twice to provinces, C1 and C2 to cities, and the labels "P C1" and "P C2".
        // Spinner position i then indexes all three lists.
        for (ProvinceBean province : JsonUtils.getInstance().fromJsonList(areaJson, ProvinceBean.class)) {
            for (CityBean city : province.getCityList()) {
                provinces.add(province);
                cities.add(city);
                labels.add(province.getProvinceName() + " " + city.getCityName());
            }
        }
        citySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
    }

    @Override
    public void showAddressError() {
        addressErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View getPhotoView() {
        return photosLayout;
    }

    @Override
    public void showResult(HttpResult result) {
        resultText.setText(R.string.id_card_submitted);
    }

    @Override
    public void showError(String message) {
        resultText.setText(message);
    }

    /** 上传成功：记下图片地址，显示照片 */
    @Override
    public void showIdCardImage(JSONObject response, Bitmap bitmap) {
        hideLoading();
        // The uploaded image's URL is read from Data.imageUrl in the upload response.
        String url = response.optJSONObject("Data").optString("imageUrl");
        // Any side other than FRONT is treated as the back photo.
        if (uploadingSide == FRONT) {
            frontUrl = url;
            frontImage.setImageBitmap(bitmap);
        } else {
            backUrl = url;
            backImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onUploadFailed() {
        hideLoading();
        showToast(getString(R.string.id_card_upload_failed));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        idCardPresenter.onDestroy();
        super.onDestroy();
    }
}
