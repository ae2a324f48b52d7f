/*
 * Declares the three roles of an MVP screen for ID-card customer info. The view shows address
 * data, loading state, submit results and the uploaded ID image. The presenter loads addresses,
 * uploads photos and submits the form. The model returns each of those operations as an RxJava
 * Observable. The two submit methods take the same twenty form values in the same order. The
 * model's version also takes a Context and a View, which the view interface can supply through
 * getContext and getPhotoView.
 */
package app.torvelin.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.u1city.module.common.HttpResult;

import org.json.JSONObject;

import rx.Observable;

/**
 * Contract for the ID card screen: the address library, the photo upload and the delivery-detail submission.
 */
public interface CustomerInfoContract {

    interface CustomerInfoView {
        void showAddress(String areaJson);

        void showAddressError();

        void showLoading();

        void hideLoading();

        Context getContext();

        View getPhotoView();

        void showResult(HttpResult result);

        void showError(String message);

        /**
         * Pairs the server's reply with the bitmap that was uploaded, so the view can show the
         * image next to the result.
         */
        void showIdCardImage(JSONObject response, Bitmap bitmap);

        void onUploadFailed();
    }

    interface CustomerInfoPresenter {
        void loadAddress();

        /**
         * Every value here is a String except latitude and longitude. Because so many share one
         * type, swapping two of them still compiles.
         */
        void submitCustomerInfo(String name, String idcardNum, String startdate, String enddate, String idcardAddress, String wallet, String username, String province, String city, String area, String village, String gender, String nation, String birthday, String contactAddress, String payPassword, String recommendNo, double latitude, double longitude, String street);

        /**
         * The presenter takes an int photo type, while the model's uploadImage takes a file name
         * instead.
         */
        void uploadPhoto(Bitmap bitmap, int photoType);

        void onDestroy();
    }

    interface CustomerInfoModel {
        Observable<String> loadAddressData();

        Observable<HttpResult> submitCustomerInfo(Context context, View photowall, String name, String idcardNum, String startdate, String enddate, String idcardAddress, String wallet, String username, String province, String city, String area, String village, String gender, String nation, String birthday, String contactAddress, String payPassword, String recommendNo, double latitude, double longitude, String street);

        Observable<JSONObject> uploadImage(Context context, Bitmap bitmap, String fileName);
    }
}
