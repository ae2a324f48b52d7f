/*
 * Builds the query-string tails that the app appends to web and share URLs, and swaps a share link
 * for a short one through a blocking call. Every helper appends with "&" and never adds "?", so
 * the url passed in must already have a query. buildShortUrl posts its request to a background
 * HandlerThread that is created on first use and kept in a static field. It then blocks the caller
 * for up to three seconds and returns whichever link it holds by then.
 */
package app.torvelin.model.webpage;

import android.os.Handler;
import android.os.HandlerThread;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 网页与分享链接的公共参数
 */
public final class ShareUrlBuilder {
    private ShareUrlBuilder() {
    }

    /** 标明从 App 打开 */
    public static String getUrlSuffix() {
        return "&app=1";
    }

    /** 以 "&" 开头的公共参数：App 标记与当前会员 */
    public static String getCommonParams() {
        // With customer id 42 this yields "&app=1&uid=42".
        return getUrlSuffix() + "&uid=" + AppSession.getCustomerId();
    }

    public static String appendCommonParams(String url) {
        return url + getCommonParams();
    }

    /** 分享链接：带上分享人 */
    public static String build(String url) {
        // Unlike appendCommonParams, this adds only uid and leaves out the app flag. For example,
        // "...?id=7" becomes "...?id=7&uid=42".
        return url + "&uid=" + AppSession.getCustomerId();
    }

    /** 换取短链接的线程：答复回到这里，主线程等候时也收得到 */
    private static Handler shortUrlHandler;

    /**
     * 分享短链接：分享链接经服务端 GetShortUrl 换取，等候答复至多 3 秒；换不到时用原分享链接
     */
    public static String buildShortUrl(String url) {
        // A one-element array lets the callback, running on another thread, replace the value. It
        // starts as the long share link, and that link is what gets returned if no short one
        // arrives.
        final String[] shortUrl = {build(url)};
        // Each of the three callback outcomes counts this latch down, so a success, a refusal or a
        // network error all release the wait early.
        final CountDownLatch replied = new CountDownLatch(1);
        Runnable request = () -> EasySupportApi.getInstance().getShortUrl(shortUrl[0],
                new HttpCallback(App.getInstance(), false, false) {
                    @Override
                    public void onResult(HttpResponse response) throws Exception {
                        shortUrl[0] = response.getString("shortUrl");
                        replied.countDown();
                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        replied.countDown();
                    }

                    @Override
                    public void onError(int type) {
                        replied.countDown();
                    }
                });
        // The existing handler is reused. Handler.post returns false once its looper has quit, and
        // in that case a new thread and handler replace it. This method must not run on that
        // handler thread itself, or the request could not start until the wait ends.
        if (shortUrlHandler == null || !shortUrlHandler.post(request)) {
            HandlerThread thread = new HandlerThread("ShortUrl");
            thread.start();
            shortUrlHandler = new Handler(thread.getLooper());
            shortUrlHandler.post(request);
        }
        try {
            // The return value of await is ignored. After three seconds the current link is
            // returned. A reply that arrives later still writes shortUrl[0], but nothing reads it.
            replied.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see it. The link held at that
            // moment is returned.
            Thread.currentThread().interrupt();
        }
        return shortUrl[0];
    }
}
