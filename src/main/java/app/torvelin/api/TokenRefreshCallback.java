/*
 * Recovers from an expired user token by fetching a new one and then calling the subclass's
 * request() again. EasySupportApi's enabled flag marks a refresh as in flight. A second caller
 * that finds it set waits two seconds and compares the current token with the one it saved. If the
 * token changed, the caller just repeats its request; if it did not, it fires its own delayed
 * refresh through refreshTokenAgain. Error code "009" from the token call keeps the retry path
 * going, and in the second attempt any other error logs the user out.
 */
package app.torvelin.api;

import android.content.Context;

import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.UserBean;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.Logger;
import com.u1city.module.common.TokenRequest;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取UserToken后自动重新请求接口
 */
public abstract class TokenRefreshCallback implements TokenRequest {
  private static final String TAG = "LdyTokenCallBack";
  /**
   * The token held when refreshToken started, or "" with no logged-in user; it is compared later
   * to see whether someone else already refreshed.
   */
  private String savedToken;
  /**
   * Stops the first-attempt onError from starting refreshTokenAgain more than once per callback
   * instance.
   */
  private boolean hasRetried = false;
  private final String methodName;

  public TokenRefreshCallback(String methodName) {
    this.methodName = methodName;
  }

  @Override
  public void refreshToken(final Context context) {
    savedToken = AppSession.userInfo != null ? AppSession.userInfo.getUserToken() : "";
    // A set flag means another refresh is already running, so this call only waits for that
    // refresh instead of starting a second one.
    if (EasySupportApi.getInstance().isEnabled()) {
      requestDelayed(context);
    } else {
      EasySupportApi.getInstance().setEnabled(true);
      EasySupportApi.getInstance().getUserTokenInfo(new HttpCallback(context) {
        @Override
        public void onSuccess(final HttpResult responder) throws Exception {
          String userToken = responder.getString("userToken");
          String userSecret = responder.getString("userSecret");
          String refreshToken = responder.getString("refreshToken");
          final UserBean userBean = new UserBean();
          userBean.setUserToken(userToken);
          userBean.setUserSecret(userSecret);
          userBean.setRefreshToken(refreshToken);
          // The new credentials are saved before request() runs, so the repeated request picks up
          // the fresh token.
          AppSession.saveUser(userBean);
          Logger.debug(TAG, "method: " + methodName + " 请求新Token");
          EasySupportApi.getInstance().setEnabled(false);
          TokenRefreshCallback.this.request();
        }

        @Override
        public void onError(final HttpResult responder) {
          super.onError(responder);
          // Only code "009" with a logged-in user, before the second attempt has been used, leads
          // to a retry; every other case just clears the flag.
          if (AppSession.userInfo != null && "009".equals(responder.getCode()) && !hasRetried) {
            // A token that differs from savedToken means a parallel refresh has already succeeded,
            // so the original request can simply be repeated.
            if (!savedToken.equals(AppSession.userInfo.getUserToken())) {
              Logger.debug(TAG, "method: " + methodName + " requestAgain");
              EasySupportApi.getInstance().setEnabled(false);
              TokenRefreshCallback.this.request();
            } else {
              Logger.debug(TAG, "method: " + methodName + " 第二次请求新Token");
              hasRetried = true;
              TokenRefreshCallback.this.refreshTokenAgain(context, savedToken);
            }
          } else {
            EasySupportApi.getInstance().setEnabled(false);
          }
        }

        @Override
        public void onFailure(int type) {
          EasySupportApi.getInstance().setEnabled(false);
        }
      });
    }
  }

  private void requestDelayed(final Context context) {
    Logger.debug(TAG, "delayRequest method: " + methodName);
    // interval(2, 1).take(1) emits a single tick after two seconds, which gives an in-flight
    // refresh time to finish before the token is compared.
    Observable.interval(2, 1, TimeUnit.SECONDS).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new Action1<Long>() {
          @Override
          public void call(Long aLong) {
            if (AppSession.userInfo != null) {
              // With no user info the tick does nothing, so neither the request nor a refresh is
              // repeated.
              if (!savedToken.equals(AppSession.userInfo.getUserToken())) {
                Logger.debug(TAG, "delayRequest method: " + methodName + " requestAgain");
                EasySupportApi.getInstance().setEnabled(false);
                TokenRefreshCallback.this.request();
              } else {
                Logger.debug(TAG, "delayRequest method: " + methodName + " 第二次请求新Token");
                hasRetried = true;
                TokenRefreshCallback.this.refreshTokenAgain(context, savedToken);
              }
            }
          }
        },
        new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {

          }
        }
    );
  }

  @Override
  public void refreshTokenAgain(final Context context, final String token) {
    // Waits two seconds, then wraps one getUserTokenInfo call as an Observable. onSuccess emits
    // the result, and the subscriber below saves it and repeats the request.
    Observable.interval(2, 1, TimeUnit.SECONDS).take(1).flatMap(new Func1<Long, Observable<HttpResult>>() {
      @Override
      public Observable<HttpResult> call(Long aLong) {
        return Observable.create(new Observable.OnSubscribe<HttpResult>() {
          @Override
          public void call(final Subscriber<? super HttpResult> subscriber) {
            // The flag is raised again so that concurrent callers wait for this attempt.
            EasySupportApi.getInstance().setEnabled(true);
            EasySupportApi.getInstance().getUserTokenInfo(new HttpCallback(context) {
              @Override
              public void onSuccess(final HttpResult responder) throws Exception {
                subscriber.onNext(responder);
                subscriber.onCompleted();
              }

              @Override
              public void onError(final HttpResult responder) {
                super.onError(responder);
                Logger.debug(TAG, "method: " + methodName + " 第二次请求新Token :: error = " + responder.getMessage());
                if (AppSession.userInfo != null && "009".equals(responder.getCode())) {
                  // Here the token is compared with the token argument rather than with
                  // savedToken; a changed token repeats the request, and an unchanged one does
                  // nothing more.
                  if (!token.equals(AppSession.userInfo.getUserToken())) {
                    Logger.debug(TAG, "method: " + methodName + " 第二次请求新Token  直接 requestAgain");
                    EasySupportApi.getInstance().setEnabled(false);
                    TokenRefreshCallback.this.request();
                  }
                } else {
                  // Any error other than "009" on the second attempt, or a missing user, ends the
                  // session.
                  AppSession.logout(context, "Token校验失败,退出登录");
                  EasySupportApi.getInstance().setEnabled(false);
                }
                // onError and onFailure only complete the stream, so the success subscriber below
                // runs only when a result was emitted.
                subscriber.onCompleted();
              }

              @Override
              public void onFailure(int type) {
                EasySupportApi.getInstance().setEnabled(false);
                subscriber.onCompleted();
              }
            });
          }
        });
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult>() {
      @Override
      public void call(HttpResult responder) {
        // A missing field throws JSONException, which is only printed, so neither the save nor the
        // request repeat happens.
        try {
          String userToken = responder.getString("userToken");
          String userSecret = responder.getString("userSecret");
          String refreshToken = responder.getString("refreshToken");
          final UserBean userBean = new UserBean();
          userBean.setUserToken(userToken);
          userBean.setUserSecret(userSecret);
          userBean.setRefreshToken(refreshToken);
          AppSession.saveUser(userBean);
          Logger.debug(TAG, "method: " + methodName + " 第二次请求新Token");
          EasySupportApi.getInstance().setEnabled(false);
          TokenRefreshCallback.this.request();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {

      }
    });
  }
}
