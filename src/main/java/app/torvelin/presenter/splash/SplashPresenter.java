/*
 * Drives the splash screen. It starts a version check, fetches a welcome ad (after an automatic
 * token login when EasySupport is in use), caches the home template, and then routes to the guide,
 * login or main screen. The network callbacks and the navigating thread work together through
 * volatile flags: the ad and login callbacks set adLoaded, the caller sets dataReady and skipAd,
 * and adShown marks that the ad callback fired. Navigation waits on a background thread until both
 * adLoaded and dataReady are true. It navigates only when no ad was shown and skipping was not
 * requested.
 */
package app.torvelin.presenter.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import app.torvelin.model.data.template.HomeTemplateModel;
import app.torvelin.model.data.login.LoginModel;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.model.javabean.custompage.CustomerLayoutTypeBean;
import app.torvelin.model.javabean.custompage.TemplateTabListBean;
import app.torvelin.model.javabean.login.WelcomeAdBean;
import app.torvelin.AppConfig;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.presenter.UpdatePresenter;
import app.torvelin.utils.AppSettings;
import app.torvelin.view.MainActivity;
import app.torvelin.view.login.GuideActivity;
import app.torvelin.view.login.LoginActivity;

import com.google.gson.Gson;
import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashPresenter {

    private Activity activity;

    private WelcomeAdBean adBean;

    private LoginModel loader;

    private HomeTemplateModel templateModel;

    private AdCallback adCallback;

    public interface AdCallback {
        void showAd(WelcomeAdBean adBean);
    }

    /**
     * Volatile because the callbacks write these flags while the navigation thread polls them.
     */
    private volatile boolean adLoaded;

    private volatile boolean dataReady;

    private volatile boolean adShown;

    private volatile boolean skipAd;

    private UpdatePresenter updatePresenter;

    public SplashPresenter(Activity activity, UpdatePresenter.UpdateView updateView) {
        this.activity = activity;
        loader = new LoginModel();
        templateModel = new HomeTemplateModel();
        adLoaded = false;
        dataReady = false;
        adShown = false;
        skipAd = false;
        updatePresenter = new UpdatePresenter(this.activity,updateView);
    }

    public boolean getSkipAd() {
        return skipAd;
    }

    public void setSkipAd(boolean skipAd) {
        this.skipAd = skipAd;
    }

    public void start() {
        // 检测更新版本
        updatePresenter.checkVersion(true);
        loadWelcomeAd();
    }

    public boolean hasAd() {
        // True only when the ad was handed to the callback and the parsed bean is kept.
        return adShown && adBean != null;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    private void loadHomeTemplate() {
        // Reads the customer's layout type and, when it names a home template, loads that
        // template's tabs on an io thread. Each emitted tab list is serialized with Gson and saved
        // to AppSettings.
        templateModel.loadLayoutType(activity, AppSession.getCustomerId(), 0)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean typeBean) {
                        if (!StringUtils.isEmpty(typeBean.getHomeTemplateId())) {
                            return templateModel.loadTemplateTabs(activity, AppSession.getCustomerId() + "", typeBean.getHomeTemplateId(), 0 );
                        } else {
                            return null;
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        TemplateTabListBean templateListBean = (TemplateTabListBean)o;
                        Gson gson = new Gson();
                        String json = gson.toJson(templateListBean);
                        AppSettings.saveHomeTemplate(activity,json);
                    }
                });
    }

    private void loadWelcomeAd() {
        HttpCallback callback = new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                adBean = JsonUtils.getInstance().fromJson(response.getData(), WelcomeAdBean.class);
                // The ad counts as shown only if a callback is registered and the picture URL is
                // not empty. Otherwise the bean is still kept for onAdClick.
                if (adCallback != null && adBean != null && !StringUtils.isEmpty(adBean.getAdvertisementPicUrl())) {
                    adShown = true;
                    adCallback.showAd(adBean);
                }
                // adLoaded is set whether or not the ad was shown, which releases the navigation
                // wait.
                adLoaded = true;
            }

            @Override
            public void onError(int errCode) {
                adLoaded = true;
            }
        };

        // Logged-out users get no ad request and no template load, so navigation is released at
        // once.
        if (AppSession.isLogin) {
            if (AppSession.useEasySupport) {
                // With EasySupport, the welcome ad is requested only after the token login
                // succeeds.
                autoLogin(callback);
            } else {
                loadHomeTemplate();
                loader.getWelcomeAd(callback);
            }
        } else {
            adLoaded = true;
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin(final HttpCallback callback) {
        // 激活EasySupportApi
        EasySupportApi.getInstance().setEnabled(true);
        // On success the returned tokens are saved as the session user, and EasySupport is
        // switched off again before the template and the ad are loaded with the same callback.
        EasySupportApi.getInstance().getUserTokenInfo(new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                // 得到用户的token信息
                String userToken = response.getString("userToken");
                String userSecret = response.getString("userSecret");
                String refreshToken = response.getString("refreshToken");
                UserBean userBean = new UserBean();
                userBean.setUserToken(userToken);
                userBean.setUserSecret(userSecret);
                userBean.setRefreshToken(refreshToken);
                // 更新应用中心的用户信息
                AppSession.saveUser(userBean);
                // 取消EasySupportApi的激活状态
                EasySupportApi.getInstance().setEnabled(false);
                loadHomeTemplate();
                loader.getWelcomeAd(callback);
            }

            @Override
            public void onError(int errCode) {
                // Both failure callbacks still set adLoaded, so the splash does not wait for an ad
                // that will not come.
                adLoaded = true;
            }

            @Override
            public void onFailure(HttpResponse response) {
                super.onFailure(response);

                if (AppSession.userInfo != null) {
                    // A failure code of "009" logs out an existing session user.
                    if ("009".equals(response.getCode())) {
                        AppSession.logout(activity, "");
                    }
                }
                adLoaded = true;
            }
        });
    }

    /**
     * Polls every 50 ms on a new thread and returns only after adLoaded and dataReady are both
     * true, so the caller must at some point call setDataReady(true).
     */
    public void navigateNext() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                while (!adLoaded || !dataReady) {
                    SystemClock.sleep(50);
                }

                // When an ad was shown or skipAd is set, the thread ends without navigating.
                if (!adShown && !skipAd) {
                    boolean isFirst = AppSettings.isFirstLaunch();
                    // On first launch the flag is cleared, then a guide version of 0 opens login
                    // directly and any other value opens the guide. Later launches open login when
                    // a session login is needed, and the main screen otherwise.
                    if (isFirst) {
                        AppSettings.setFirstLaunch(false);
                        int guideVersion = NumberUtils.toInt(-1, AppConfig.getGuideVersion());
                        if (guideVersion == 0) {
                            // 第0版跳转登陆界面
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, GuideActivity.class));
                        }
                        activity.finish();
                    } else {
                        if (AppSession.needLogin()) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        } else {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Uses the same wait as navigateNext. Instead of choosing a screen, it stores the incoming
     * intent plus main and login intents in the launch manager and lets it launch on the UI
     * thread.
     */
    public void navigateWithIntent(final Intent intent) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                while (!adLoaded || !dataReady) {
                    SystemClock.sleep(50);
                }

                if (!adShown && !skipAd) {
                    App.getInstance().getLaunchManager().setPendingIntent(intent); // 缓存跳转intent

                    App.getInstance().getLaunchManager().setMainIntent(new Intent(activity, MainActivity.class));
                    App.getInstance().getLaunchManager().setLoginIntent(new Intent(activity, LoginActivity.class));

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            App.getInstance().getLaunchManager().launch(activity);
                            activity.finish();
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * Only starts MainActivity, and the splash is not finished here.
     */
    private void openMain() {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
    }

    public void onAdClick() {
        // Without a parsed ad bean, a click does nothing.
        if (adBean != null) {
            // 先打开主页，再处理点击事件
            openMain();
            ActivityNavigator.openLinkTarget(activity, adBean.transfer2BaseModel());
        }
    }

    /**
     * Passes the update info to the UpdatePresenter created in the constructor.
     */
    public void checkUpdate(UpdataInfoModel updataInfoModel) {
        updatePresenter.handleUpdateInfo(updataInfoModel);
    }
}
