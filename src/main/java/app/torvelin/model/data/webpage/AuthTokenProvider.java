/*
 * Exposes one cold Observable that, per subscription, requests the auth token and emits the
 * response's "authToken" string, then completes. A server failure becomes a Throwable with the
 * server message. A transport failure becomes one with "network " plus the error type.
 */
package app.torvelin.model.data.webpage;

import android.content.Context;

import app.torvelin.api.EasySupportApi;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 结算页的授权令牌
 */
public class AuthTokenProvider {

    public Observable<String> getAuthToken(final Context context) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().getAuthTokenInfo(new HttpCallback(context, false, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // Only the authToken field is read; other fields of the response are
                        // ignored.
                        subscriber.onNext(response.getString("authToken"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int type) {
                        subscriber.onError(new Throwable("network " + type));
                    }
                });
            }
        });
    }
}
