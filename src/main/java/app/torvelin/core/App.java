/*
 * Application subclass that stores itself in a static field when created, restores the saved login
 * at startup, and keeps the last located coordinates and city plus one shared LaunchManager.
 */
package app.torvelin.core;

import android.app.Application;

import app.torvelin.AppConfig;

/**
 * 应用入口
 */
public class App extends Application {
    private static App instance;

    /** 请求客户端的配置：渠道与版本 */
    public final String requestConfig = AppConfig.CHANNEL + "/" + AppConfig.VERSION_NAME;

    /** 最近一次定位的经纬度，未定位时为 0 */
    public double latitude;
    public double longitude;
    /** 最近一次定位的城市 */
    public String locationName;

    private final LaunchManager launchManager = new LaunchManager();

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    public LaunchManager getLaunchManager() {
        return launchManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before restoreUser and before any use of getInstance or getContext, which
        // return null until this line.
        instance = this;
        AppSession.restoreUser();
    }
}
