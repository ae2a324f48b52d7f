/*
 * Drives the login screen's background work: each public method starts one request, converts its
 * result and reports it through LoginContract.View. Callback-style EasySupportApi calls are
 * wrapped in Observable.unsafeCreate, so each subscription fires one request and forwards onResult
 * as onNext plus onCompleted and failures as onError. The update check and template loading use
 * Observables from UpdateModel and HomeTemplateModel instead. loginWithToken chains the other
 * work: after it stores the returned tokens it starts loadHomeTemplate and loadWelcomeAd. The
 * context given to the constructor must be an RxAppCompatActivity, since every request except
 * loadHomeTemplate casts it to one.
 */
package app.torvelin.view.login;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.PhoneAreaCodeTypeBean;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.model.javabean.custompage.CustomerLayoutTypeBean;
import app.torvelin.model.javabean.custompage.TemplateTabListBean;
import app.torvelin.model.javabean.login.WelcomeAdBean;
import app.torvelin.model.data.template.HomeTemplateModel;
import app.torvelin.model.repository.update.UpdateModel;
import app.torvelin.utils.AppSettings;

import com.google.gson.Gson;
import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 登录模块 Presenter - 处理欢迎广告、版本检查、首页模板加载等
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> {

    /**
     * Both models are created once per presenter and used by checkUpdate and loadHomeTemplate.
     */
    private UpdateModel updateModel = new UpdateModel();
    private HomeTemplateModel templateModel = new HomeTemplateModel();

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * Sends no request; it only passes false through the same view callback that checkUpdate uses
     * for its result.
     */
    public void hideLoading() {
        getView().showUpdateCheckResult(false);
    }

    /**
     * 加载欢迎广告
     */
    public void loadWelcomeAd() {
        // The raw OnSubscribe receives an untyped subscriber, so call casts it and forwards to the
        // typed emit; the request is sent only when the Observable is subscribed below, once per
        // subscription.
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super WelcomeAdBean> subscriber) {
                // Asks for the ad of the current AppSession customer id, sent as text.
                EasySupportApi.getInstance().getAppAdvertisementInfo(
                        String.valueOf(AppSession.getCustomerId()),
                        new HttpCallback(LoginPresenter.this.context, false, false) {
                            @Override
                            public void onResult(HttpResult jsonResult) throws Exception {
                                WelcomeAdBean bean = JsonUtils.getInstance()
                                        .fromJson(jsonResult.getResult(), WelcomeAdBean.class);
                                // Rx drops values sent after onCompleted, so the parsed bean is
                                // emitted first.
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onError(int error) {}
                            @Override
                            public void onFailure(HttpResult jsonResult) {
                                super.onFailure(jsonResult);
                                subscriber.onError(new Throwable(jsonResult.getMessage()));
                            }
                        });
            }
        })
        .compose(RxTransformers.bindView(
                (com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), false))
        .subscribe(new BaseSubscriber<WelcomeAdBean>(getView()) {
            @Override
            public void onSuccess(WelcomeAdBean welcomeAdBean) {
                LoginPresenter.this.getView().showWelcomeAd(welcomeAdBean);
            }
            @Override
            public void onFailure(Throwable e) {}
        });
    }

    /**
     * 通过 token 登录
     */
    public void loginWithToken() {
        // The API is enabled just before the token request; setEnabled(false) runs only in the
        // success path below, after the tokens are saved.
        EasySupportApi.getInstance().setEnabled(true);
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super HttpResult> subscriber) {
                EasySupportApi.getInstance().getUserTokenInfo(
                        new HttpCallback(LoginPresenter.this.context, false, false) {
                            @Override
                            public void onResult(HttpResult jsonResult) throws Exception {
                                subscriber.onNext(jsonResult);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onError(int error) {}
                            @Override
                            public void onFailure(HttpResult jsonResult) {
                                super.onFailure(jsonResult);
                                // The result code, not the message, becomes the error message, so
                                // onFailure below can compare it with "009".
                                subscriber.onError(new Throwable(jsonResult.getResultCode()));
                            }
                        });
            }
        })
        .compose(RxTransformers.bindView(
                (com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), false))
        .subscribe(new BaseSubscriber<HttpResult>(getView()) {
            @Override
            public void onSuccess(HttpResult jsonResult) {
                try {
                    // If any of these three reads throws JSONException, the catch only prints it:
                    // no user is saved and neither follow-up load starts.
                    String userToken = jsonResult.getString("userToken");
                    String userSecret = jsonResult.getString("userSecret");
                    String refreshToken = jsonResult.getString("refreshToken");
                    // A fresh UserBean holding only these three tokens is what gets saved as the
                    // session user.
                    UserBean userBean = new UserBean();
                    userBean.setUserToken(userToken);
                    userBean.setUserSecret(userSecret);
                    userBean.setRefreshToken(refreshToken);
                    AppSession.saveUser(userBean);
                    EasySupportApi.getInstance().setEnabled(false);
                    // Both follow-up loads start only after the tokens are saved and the API is
                    // disabled again.
                    LoginPresenter.this.loadHomeTemplate();
                    LoginPresenter.this.loadWelcomeAd();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Logs out only when a session user exists and the failure carried result code
                // "009"; any other failure is ignored.
                if (AppSession.userInfo != null && "009".equals(e.getMessage())) {
                    AppSession.logout(LoginPresenter.this.context, "");
                }
            }
        });
    }

    /**
     * 加载首页模板
     */
    public void loadHomeTemplate() {
        // Two-step load for the current customer: the layout type yields a home template id, and
        // flatMap turns it into a request for that template's tabs. Unlike the other requests,
        // this chain is composed with RxTransformers.defaults() instead of bindView, takes no view
        // and reports nothing to it; completion and errors are ignored.
        templateModel.loadLayoutType(context, AppSession.getCustomerId(), 0)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return toTemplateObservable((CustomerLayoutTypeBean) o);
                    }

                    public Observable<TemplateTabListBean> toTemplateObservable(CustomerLayoutTypeBean bean) {
                        // Tabs are requested only when the layout names a home template id.
                        if (!StringUtils.isEmpty(bean.getHomeTemplateId())) {
                            return LoginPresenter.this.templateModel.loadTemplateTabs(LoginPresenter.this.context,
                                    String.valueOf(AppSession.getCustomerId()), bean.getHomeTemplateId(), 0);
                        }
                        return null;
                    }
                })
                .compose(RxTransformers.defaults())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Object o) {
                        saveTemplate((TemplateTabListBean) o);
                    }

                    public void saveTemplate(TemplateTabListBean bean) {
                        // The tab list is stored in AppSettings as Gson-produced JSON, as the
                        // saved home template.
                        Gson gson = new Gson();
                        AppSettings.saveHomeTemplate(LoginPresenter.this.context, gson.toJson(bean));
                    }
                });
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate(UpdataInfoModel updataInfoModel) {
        // The UpdataInfoModel passed in goes straight to UpdateModel.checkVersion, which yields
        // the Boolean handed to the view.
        updateModel.checkVersion((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, updataInfoModel)
                .compose(RxTransformers.bindView(
                        (com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), false))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onSuccess(Boolean result) {
                        LoginPresenter.this.getView().showUpdateCheckResult(result);
                    }

                    // A failed check shows the error message and then passes true as hasUpdate,
                    // the same value a successful check reports when an update exists.
                    @Override
                    public void onFailure(Throwable e) {
                        LoginPresenter.this.getView().showMessage(e.getMessage());
                        LoginPresenter.this.getView().showUpdateCheckResult(true);
                    }
                });
    }

    /**
     * 加载区号列表
     */
    public void loadAreaCodes(final String areaCode) {
        // Same wrapping as loadWelcomeAd, but here both the int error and the failed result end
        // the stream with an error, so both kinds of failure reach onFailure below.
        Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super HttpResult> subscriber) {
                // areaCode is sent unchanged; it is final so the inner callback can capture it.
                EasySupportApi.getInstance().getPhoneAreaCodeType(
                        areaCode,
                        new HttpCallback(LoginPresenter.this.context, true) {
                            @Override
                            public void onResult(HttpResult jsonResult) throws Exception {
                                subscriber.onNext(jsonResult);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onError(int error) {
                                subscriber.onError(new Throwable());
                            }
                            @Override
                            public void onFailure(HttpResult jsonResult) {
                                super.onFailure(jsonResult);
                                subscriber.onError(new Throwable(jsonResult.getMessage()));
                            }
                        });
            }
        })
        .compose(RxTransformers.bindView(
                (com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), false))
        .subscribe(new BaseSubscriber<HttpResult>(getView()) {
            @Override
            public void onSuccess(HttpResult jsonResult) {
                // The raw result JSON is parsed into one PhoneAreaCodeTypeBean and handed to the
                // view as is.
                PhoneAreaCodeTypeBean bean = JsonUtils.getInstance()
                        .fromJson(jsonResult.getResult(), PhoneAreaCodeTypeBean.class);
                LoginPresenter.this.getView().showAreaCodes(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                LoginPresenter.this.getView().showAreaCodeError();
            }
        });
    }

    /**
     * 释放 Presenter
     */
    @Override
    public void detachView() {
        // After the models are cleared, checkUpdate and loadHomeTemplate must not run again, or
        // they hit a null model; the other three requests do not use them.
        updateModel = null;
        templateModel = null;
    }
}
