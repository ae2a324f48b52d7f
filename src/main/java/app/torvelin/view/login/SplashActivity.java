/*
 * Shows a welcome ad with a countdown and leaves the next screen to SplashPresenter, which start()
 * sets going. The BaseActivity presenter is null; the real one is built in initData with this
 * activity passed in twice and also set as its ad callback. showUpdateCheckResult marks data ready
 * and calls navigateNext while the ad is unfinished, and finishAd calls navigateNext when the
 * countdown ends or skip is tapped, guarded by adFinished so it runs once.
 */
package app.torvelin.view.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.login.WelcomeAdBean;
import app.torvelin.presenter.UpdatePresenter;
import app.torvelin.presenter.splash.SplashPresenter;

import butterknife.Bind;

import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;

/**
 * 启动页：检查版本，显示欢迎广告，然后进入登录或首页
 */
public class SplashActivity extends BaseActivity implements SplashPresenter.AdCallback, UpdatePresenter.UpdateView {
    /** 广告显示的秒数 */
    private static final int AD_SECONDS = 3;

    @Bind(R.id.iv_splash_ad)
    ImageView adImage;
    @Bind(R.id.tv_splash_skip)
    TextView skipText;

    private SplashPresenter splashPresenter;
    private CountDownTimer adTimer;
    /**
     * Set once the ad ends by countdown or skip; checked by finishAd and by showUpdateCheckResult.
     */
    private boolean adFinished;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Built here because createPresenter returns null; every callback below uses it, so it
        // must exist before start() can trigger them.
        splashPresenter = new SplashPresenter(this, this);
        splashPresenter.setAdCallback(this);
        splashPresenter.start();
    }

    @Override
    public void showUpdateCheckResult(boolean hasUpdate) {
        splashPresenter.setDataReady(true);
        if (!adFinished) {
            splashPresenter.navigateNext();
        }
    }

    @Override
    public void showUpdateInfo(UpdataInfoModel updateInfo) {
        splashPresenter.checkUpdate(updateInfo);
    }

    @Override
    public void showAd(WelcomeAdBean adBean) {
        adImage.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.VISIBLE);
        adImage.setOnClickListener(v -> {
            // Stops the countdown first so onFinish cannot also navigate, then marks the ad
            // skipped, reports the click and closes this screen.
            cancelTimer();
            splashPresenter.setSkipAd(true);
            splashPresenter.onAdClick();
            finish();
        });
        skipText.setOnClickListener(v -> finishAd());
        // Runs 3 × 1000 = 3000 ms with a tick each second; each tick shows the remaining seconds
        // rounded up, so 2400 ms left shows 3 and 900 ms shows 1.
        adTimer = new CountDownTimer(AD_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipText.setText(getString(R.string.splash_skip, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                finishAd();
            }
        }.start();
    }

    /** 广告结束（倒计时到或跳过）后继续 */
    private void finishAd() {
        // A second skip tap, or onFinish after a skip, returns here so navigateNext runs only once
        // from this path.
        if (adFinished) {
            return;
        }
        adFinished = true;
        cancelTimer();
        splashPresenter.setAdShown(false);
        splashPresenter.navigateNext();
    }

    private void cancelTimer() {
        if (adTimer != null) {
            adTimer.cancel();
            // Nulled so later cancelTimer calls, such as from onDestroy, do nothing.
            adTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not update views or navigate after the screen is
        // destroyed.
        cancelTimer();
        super.onDestroy();
    }
}
