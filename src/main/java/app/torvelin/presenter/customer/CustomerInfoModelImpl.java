/*
 * Backs the customer-info form with three Observables. The first reads the stored province JSON
 * from AppSettings. The second submits the customer's profile fields. The third uploads a
 * compressed image. Each is cold and either emits one value and completes, or errors with a
 * message. IdCardPresenter subscribes on the io scheduler, so the settings read and the calls that
 * start the requests run off the main thread.
 */
package app.torvelin.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.torvelin.api.EasySupportApi;
import app.torvelin.utils.AppSettings;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.graphics.BitmapUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;
import com.u1city.module.http.JsonCallback;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CustomerInfoModelImpl implements CustomerInfoContract.CustomerInfoModel {

    @Override
    public Observable<String> loadAddressData() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String areaJson = AppSettings.getProvinceJson();
                // An empty or missing stored JSON becomes an error with a fixed message. The
                // presenter then takes its error path instead of receiving an empty string.
                if (StringUtils.isEmpty(areaJson)) {
                    subscriber.onError(new Throwable("地址库为空"));
                } else {
                    subscriber.onNext(areaJson);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<HttpResult> submitCustomerInfo(final Context context, final View photowall, final String name, String idcardNum, final String startdate, final String enddate, final String idcardAddress, String wallet, String username, final String province, final String city, final String area, String village, String gender, String nation, String birthday, String contactAddress, String payPassword, String recommendNo, double latitude, double longitude, final String street) {
        return Observable.create(new Observable.OnSubscribe<HttpResult>() {
            @Override
            public void call(final Subscriber<? super HttpResult> subscriber) {
                // The API call takes longitude before latitude, the reverse of this method's
                // parameter order, followed by street and two literal zeros. Keep this order in
                // mind when changing either signature.
                EasySupportApi.getInstance().submitDeliveryDetail(name, idcardNum, startdate, enddate, idcardAddress, wallet, username, province, city, area, village, gender, nation, birthday, contactAddress, payPassword, recommendNo, longitude, latitude, street, 0, 0, new HttpCallback(context) {
                    @Override
                    public void onFailure(HttpResult returnVL) {
                        // A server failure carries the server's text, which IdCardPresenter passes
                        // to showError.
                        subscriber.onError(new Throwable(returnVL.getMessage()));
                    }

                    @Override
                    public void onSuccess(HttpResult returnVL) throws Exception {
                        // The whole HttpResult is emitted unparsed, so interpreting it is left to
                        // the view's showResult.
                        subscriber.onNext(returnVL);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int requestStatusCode) {
                        // Transport errors use a fixed Chinese message, not the status code.
                        subscriber.onError(new Throwable("服务器开小差了"));
                    }
                });
            }
        });
    }

    @Override
    public Observable<JSONObject> uploadImage(final Context context, final Bitmap bitmap, final String fileName) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                // The bitmap is compressed with quality argument 70 before upload. JsonCallback
                // delivers the raw JSON response rather than an HttpResult.
                EasySupportApi.getInstance().uploadImage(BitmapUtils.compress(bitmap, 70), fileName, new JsonCallback(context) {
                    @Override
                    public void onJsonResponse(JSONObject response) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onRequestError(VolleyError error) {
                        // Every Volley error collapses into one fixed message. The presenter
                        // ignores that text and calls onUploadFailed.
                        subscriber.onError(new Throwable("上传失败，请重试"));
                    }
                });
            }
        });
    }
}
