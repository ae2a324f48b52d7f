/*
 * Coordinates the ID-card form. It loads the address library, submits the filled-in customer
 * details and uploads photos of the card's sides, each through the injected model. Unlike the
 * other presenters, it does not extend BasePresenter. The view and model come through the
 * constructor. Every call subscribes on the io scheduler and observes on the Android main thread,
 * so view methods run on the UI thread. Loading is shown before a submit and before an upload. A
 * submit hides it on both outcomes, while an upload never hides it here.
 */
package app.torvelin.presenter.customer;

import android.graphics.Bitmap;

import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpResult;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IdCardPresenter implements CustomerInfoContract.CustomerInfoPresenter {

    /**
     * The caller passes one of these as photoType. Any other value gets a generic file name.
     */
    private static final int POSITIVE_SIDE = 1;  //正面模式
    private static final int NEGATIVE_SIDE = 0;  //反面模式

    /**
     * Set only by the constructor.
     */
    CustomerInfoContract.CustomerInfoView view;
    CustomerInfoContract.CustomerInfoModel model;

    public IdCardPresenter(CustomerInfoContract.CustomerInfoView view, CustomerInfoContract.CustomerInfoModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadAddress() {
        model.loadAddressData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String areaJson) {
                        view.showAddress(areaJson);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        view.showAddressError();
                    }
                });
    }

    @Override
    public void submitCustomerInfo(String name, String idcardNum, String startdate, String enddate, String idcardAddress, String wallet, String username, String province, String city, String area, String village, String gender, String nation, String birthday, String contactAddress, String payPassword, String recommendNo, double latitude, double longitude, String street) {
        view.showLoading();
        // The view supplies both the context and the photo view, and they are passed ahead of the
        // form fields.
        model.submitCustomerInfo(view.getContext(), view.getPhotoView(), name, idcardNum, startdate, enddate, idcardAddress, wallet, username, province, city, area, village, gender, nation, birthday, contactAddress, payPassword, recommendNo, latitude, longitude, street)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult returnVL) {
                        view.hideLoading();
                        view.showResult(returnVL);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        view.hideLoading();
                        // The message comes from the model: either the server's text or a fixed
                        // transport-error message.
                        view.showError(e.getMessage());
                    }
                });
    }

    @Override
    public void uploadPhoto(final Bitmap bitmap, int photoType) {

        // The file name joins the user's mobile, the current time in milliseconds and a suffix for
        // the side. For example, photoType 1 gives mobile_millis_idCard_positivephoto.jpg.
        // AppSession.userInfo must be set before this runs.
        String name = "";
        if (photoType == POSITIVE_SIDE) {
            name = AppSession.userInfo.getMobile() + "_" + System.currentTimeMillis() + "_idCard_positivephoto.jpg";
        } else if (photoType == NEGATIVE_SIDE) {
            name = AppSession.userInfo.getMobile() + "_" + System.currentTimeMillis() + "_idCard_negativephoto.jpg";
        } else {
            name = AppSession.userInfo.getMobile() + "_" + System.currentTimeMillis() + "_idCard_photo.jpg";
        }

        view.showLoading();

        model.uploadImage(view.getContext(), bitmap, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        // The bitmap that was uploaded is returned to the view together with the
                        // server's JSON response.
                        view.showIdCardImage(jsonObject, bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        view.onUploadFailed();
                    }
                });
    }

    /**
     * Empty, because the presenter keeps no subscription references.
     */
    @Override
    public void onDestroy() {

    }
}
