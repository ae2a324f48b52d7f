/*
 * Moves data from the page's DOM into the app. Each get* method loads a javascript: URL that reads
 * one element and calls window.local_obj.showSource(type, value). For results to come back, this
 * object must be exposed to the page under the name local_obj. showSource is called from a
 * JavaScript bridge thread, so it moves to the UI thread and then passes the value to the
 * WebSourceLoader according to its type. setWebSourceLoader must be called before any result
 * arrives, or the dispatch throws.
 */
package app.torvelin.presenter.H5;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * 该类为H5和Android原生交互的类，通过js获取网页中的资源
 */
public class WebSourceJsHandler {
    private static final String TAG = WebSourceJsHandler.class.getName();

    /**
     * These codes must match the number literals in the JavaScript strings below. For example,
     * getShareTitle sends 5, which is SOURCE_TYPE_SHARE_TITLE.
     */
    private static final int SOURCE_TYPE_TITLE = 1;
    private static final int SOURCE_TYPE_SHARE_CONTENT = 2;
    private static final int SOURCE_TYPE_SHARE_PIC_URL = 3;
    private static final int SOURCE_TYPE_LIKE = 4;
    private static final int SOURCE_TYPE_APP_TITLE = 6;
    private static final int SOURCE_TYPE_SHARE_TITLE = 5;
    private static final int SOURCE_TYPE_BUSINESS_ITEM_ID = 7;

    private WebView webView;
    private Activity activity;

    /**
     * Stays null until setWebSourceLoader is called.
     */
    private WebSourceLoader sourceLoader;

    public WebSourceJsHandler(@NonNull WebView webView, @NonNull Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    @JavascriptInterface
    public void showSource(final int type, final String content) {
        // Empty values are dropped before the thread switch, so the loader keeps whatever it had
        // before.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // JavascriptInterface calls arrive off the main thread, so the loader is called through
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Any type code not listed is ignored.
                switch (type) {
                    case SOURCE_TYPE_TITLE:
                        sourceLoader.loadTitle(content);
                        com.u1city.module.common.Logger.debug(TAG, "showSource title:" + content);
                        break;
                    case SOURCE_TYPE_SHARE_TITLE:
                        // A share title is also stored as the share content. If type 2 arrives
                        // afterwards it replaces that content, so whichever value arrives last
                        // wins.
                        sourceLoader.loadShareTitle(content);
                        com.u1city.module.common.Logger.debug(TAG, "showSource shareTitle:" + content);
                        // 没有break，继续设置分享内容
                    case SOURCE_TYPE_SHARE_CONTENT:
                        sourceLoader.loadShareContent(content);
                        com.u1city.module.common.Logger.debug(TAG, "showSource shareContent:" + content);
                        break;
                    case SOURCE_TYPE_SHARE_PIC_URL:
                        sourceLoader.loadSharePic(content);
                        com.u1city.module.common.Logger.debug(TAG, "showSource picUrl:" + content);
                        break;
                    case SOURCE_TYPE_LIKE:
                        // Only "true" counts as liked, in any letter case and with surrounding
                        // spaces trimmed. For example, " TRUE " gives true and "1" gives false.
                        boolean like = "true".equalsIgnoreCase(content.trim());
                        sourceLoader.loadLike(like);
                        com.u1city.module.common.Logger.debug(TAG, "showSource like:" + content);
                        break;
                    case SOURCE_TYPE_APP_TITLE:
                        sourceLoader.loadAppTitle(content);
                        com.u1city.module.common.Logger.debug(TAG, "showSource appTitle:" + content);
                        break;
                    case SOURCE_TYPE_BUSINESS_ITEM_ID:
                        sourceLoader.loadBusinessItemId(content);
                        com.u1city.module.common.Logger.debug(TAG, "showSource itemId:" + content);
                        break;
                }
            }
        });
    }

    /**
     * 通过js获取网页标题
     */
    public void getTitle() {
        // Reads the innerHTML of the first title element. If the page has no title element, the
        // script fails and nothing is sent back.
        webView.loadUrl("javascript:window.local_obj.showSource(1, document.getElementsByTagName('title')[0].innerHTML);");
    }

    /**
     * 通过js获取网页分享的标题
     */
    public void getShareTitle() {
        // Returns as soon as the script is queued. If the element is missing, reading .value fails
        // in the page and showSource is never called.
        webView.loadUrl("javascript:window.local_obj.showSource(5, document.getElementById('hidAppShareTitle').value);");
    }

    /**
     * 通过js获取网页分享的标题
     */
    public void getMemberShareTitle() {
        // The member getters reuse the general type codes, so the loader cannot tell member values
        // from general ones.
        webView.loadUrl("javascript:window.local_obj.showSource(5, document.getElementById('hidPaidShareTitle').value);");
    }


    /**
     * 通过js获取网页分享的内容
     */
    public void getShareContent() {
        webView.loadUrl("javascript:window.local_obj.showSource(2, document.getElementById('hidAppShareContent').value);");
    }

    /**
     * 通过js获取网页分享的内容
     */
    public void getMemberShareContent() {
        webView.loadUrl("javascript:window.local_obj.showSource(2, document.getElementById('hidPaidShareContent').value);");
    }

    /**
     * 通过js获取网页分享的图片地址
     */
    public void getSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(3, document.getElementById('hidAppSharePicUrl').value);");
    }

    public void getMemberSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(3, document.getElementById('hidPaidShareLogo').value);");
    }

    /**
     * 通过js获取网页是否收藏
     */
    public void getLike() {
        // The value arrives as text and is turned into a boolean in showSource.
        webView.loadUrl("javascript:window.local_obj.showSource(4, document.getElementById('hidAppLike').value);");
    }

    public void getAppTitle() {
        // Reported with code 6 and passed to loadAppTitle, separately from the document title.
        webView.loadUrl("javascript:window.local_obj.showSource(6, document.getElementById('hidAppTitle').value);");
    }

    public void getBusinessItemId() {
        // Reported with code 7 and passed to loadBusinessItemId.
        webView.loadUrl("javascript:window.local_obj.showSource(7, document.getElementById('hidBusinessItemId').value);");
    }
}
