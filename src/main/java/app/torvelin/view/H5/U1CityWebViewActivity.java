/*
 * Hosts a web page described by the WebPageBean from the intent, with a title bar, a store
 * (follow) button and a share button. initData enables JavaScript, adds the local_obj bridge and
 * loads the URL by GET or POST. After each finished page, readPage asks the bridge for the title,
 * follow state, item id and share data. The bridge is given this activity as its WebSourceLoader,
 * so the page's answers reach the load methods. Those methods update the title bar, the bean and
 * the share helper.
 */
package app.torvelin.view.H5;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.presenter.H5.WebPageShareHelper;
import app.torvelin.presenter.H5.WebPageStoreToggler;
import app.torvelin.presenter.H5.WebSourceJsHandler;
import app.torvelin.presenter.H5.WebSourceLoader;

import butterknife.Bind;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;

import java.nio.charset.StandardCharsets;

/**
 * 网页容器：打开 WebPageBean 的页面，经 local_obj 读取页面的标题、分享内容与关注状态，提供分享与关注商家
 */
public class U1CityWebViewActivity extends BaseActivity implements WebSourceLoader {
    /** 商品页：分享送积分按页面上的商品id */
    private static final int TYPE_GOODS = 19;

    @Bind(R.id.tv_web_title)
    TextView titleText;
    @Bind(R.id.tv_web_store)
    TextView storeButton;
    @Bind(R.id.tv_web_share)
    TextView shareButton;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.pb_web_loading)
    ProgressBar loadingBar;

    private WebPageBean bean;
    private WebSourceJsHandler jsHandler;
    private WebPageShareHelper shareHelper;
    private WebPageStoreToggler storeToggler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_u1city_web_view;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // The rest of initData reads this bean directly, so the WEB_PAGE_BEAN extra is expected to
        // be present.
        bean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        jsHandler = new WebSourceJsHandler(webView, this);
        jsHandler.setWebSourceLoader(this);
        shareHelper = new WebPageShareHelper(jsHandler);
        storeToggler = new WebPageStoreToggler(this);

        // JavaScript and the local_obj bridge are set up before any load call, so the first page
        // can already reach the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsHandler, "local_obj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingBar.setVisibility(View.GONE);
                // This runs from the page-finished callback, so it repeats for every page the
                // WebView finishes, not only the first.
                readPage();
            }
        });

        titleText.setText(bean.getTitle());
        shareButton.setVisibility(bean.isSharePage() ? View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(v -> shareHelper.shareWebPageWithIntegral(bean, this));
        storeButton.setVisibility(bean.isStorePage() ? View.VISIBLE : View.GONE);
        storeButton.setOnClickListener(v -> storeToggler.toggleStore(bean));
        // Shows the follow state the bean arrived with. loadLike may replace it once the page
        // answers.
        setStoreState(bean.isStore());
        loadingBar.setVisibility(bean.isShowLoading() ? View.VISIBLE : View.GONE);

        if (bean.isPost()) {
            // The POST body is the bean's key-value string, encoded as UTF-8 bytes.
            webView.postUrl(bean.getWebPageUrl(), bean.getPostKeyValue().getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(bean.getWebPageUrl());
        }
    }

    /** 页面加载完：读取标题（没有预设标题时）、关注状态、商品id与分享内容 */
    private void readPage() {
        // A preset title wins, and the page is asked only when that title is empty. Of the two
        // answers, loadTitle and loadAppTitle, the one that arrives last stays in the title bar.
        if (StringUtils.isEmpty(bean.getTitle())) {
            jsHandler.getTitle();
            jsHandler.getAppTitle();
        }
        if (bean.isStorePage()) {
            jsHandler.getLike();
        }
        // On goods pages, the item id from the page overwrites the bean's id through
        // loadBusinessItemId.
        if (bean.getWebPageType() == TYPE_GOODS) {
            jsHandler.getBusinessItemId();
        }
        shareHelper.shareWebPage(bean);
    }

    /** 店铺是否已关注 */
    public void setStoreState(boolean stored) {
        storeButton.setText(stored ? R.string.web_stored : R.string.web_store);
        storeButton.setSelected(stored);
    }

    @Override
    public void loadTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void loadShareTitle(String shareTitle) {
        shareHelper.setShareTitle(shareTitle);
    }

    @Override
    public void loadShareContent(String shareContent) {
        shareHelper.setShareContent(shareContent);
    }

    @Override
    public void loadSharePic(String sharePicUrl) {
        shareHelper.setShareImageUrl(sharePicUrl);
    }

    @Override
    public void loadLike(boolean like) {
        // Keeps the bean in step with the button, because toggleStore receives the bean.
        bean.setStore(like);
        setStoreState(like);
    }

    @Override
    public void loadAppTitle(String appTitle) {
        titleText.setText(appTitle);
    }

    @Override
    public void loadBusinessItemId(String businessItemId) {
        bean.setId(businessItemId);
    }
}
