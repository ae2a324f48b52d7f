/*
 * Turns a scanned string into a server lookup or a page to open. It reads query-style parameters
 * out of the text, picks one route by which parameter is present, calls the matching request and
 * reports the outcome to a ResultListener with a type code. Outside links and coupon links open a
 * page at once and report failure with type -1. Most other routes open a product detail, ordering
 * or web page once the server replies. The location route chains into the store route, and the
 * table route chains into a token request before the ordering page opens.
 */
package app.torvelin.model.scan.goods;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.App;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.model.javabean.scan.ShopItem;
import app.torvelin.model.state.CartItemState;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.presenter.H5.WebPageNavigator;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.common.util.ArrayUtil;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;
import com.u1city.module.common.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

/**
 * 扫一扫商品相关的任务model
 */
public class ScanGoodsModel {
    /**
     * These values serve both as scanMode and as the type passed to the listener. The two
     * sequences share 0 to 2, so TYPE_ITEM_INFO and TYPE_TABLE_NO are both 0.
     */
    public static final int TYPE_ITEM_INFO = 0;         //通过二维码, 进入商品详情页
    public static final int TYPE_BUSINESS_ITEM = 1;
    public static final int TYPE_PRODUCT_CODE = 2;   //通过编码，查找商品
    public static final int TYPE_TABLE_NO = 0;
    public static final int TYPE_STORE_NO = 1;
    public static final int TYPE_CUSTOMER = 2;
    public static final int TYPE_SHOP_ITEM = 3;
    public static final int TYPE_BARCODE = 4;       //扫描条形码查询商品
    public static final int TYPE_LOCAL_ITEM = 5;
    /**
     * Sent with product-code lookups only in TYPE_PRODUCT_CODE mode, and with every barcode
     * lookup.
     */
    private String remark = "";
    /**
     * Only TYPE_ITEM_INFO and TYPE_PRODUCT_CODE change behaviour. The second constructor leaves it
     * at 0, which is TYPE_ITEM_INFO.
     */
    private int scanMode;
    private static final String LOG_TAG = "ScanGoodsModelWork";
    private static Pattern NUMBER_PATTERN = Pattern.compile("[0-9]*");
    private ResultListener listener;
    private Context context;
    /**
     * In TYPE_PRODUCT_CODE mode this replaces any storeNo found in the scan, and stays null until
     * set.
     */
    private String storeNo;
    /**
     * Read only when the ordering page opens, after the table and token requests finish.
     */
    private boolean tableManage = false;

    public ScanGoodsModel(Context context, int mode, ResultListener listener) {
        this.context = context;
        this.scanMode = mode;
        this.listener = listener;
    }

    /**
     * Handling starts inside the constructor, so storeNo and remark still hold their defaults and
     * the mode is TYPE_ITEM_INFO.
     */
    public ScanGoodsModel(Context context, String result, ResultListener listener) {
        this.context = context;
        this.listener = listener;
        handleScanResult(result);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTableManage(boolean tableManage) {
        this.tableManage = tableManage;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void handleScanResult(String result) {
        // Null or empty input returns silently, and the listener is not called.
        if (StringUtils.isEmpty(result)) return;
        String domain = "";
        boolean isHttp = result.startsWith("http://");
        boolean isHttps = result.startsWith("https://");
        if (isHttp || isHttps) {
            domain = AppSession.getBaseUrl();
            boolean isInnerDomain = isUnderBaseUrl(result, domain)
                    || isUnderBaseUrl(removeScheme(result), removeScheme(domain));
            if (!isInnerDomain) {
                ActivityNavigator.openServiceH5Page(context, result);
                if (listener != null) listener.onFailure(null, -1);
                return;
            }
        }
        // A coupon id wins over every other parameter. Failure is reported with a null response
        // before the coupon page opens.
        if (!StringUtils.isEmpty(extractParam(result, "couponId="))) {
            String couponId = extractParam(result, "couponId=");
            if (listener != null) listener.onFailure(null, -1);
            ActivityNavigator.openH5CouponPage(context, AppSession.userInfo.getBusinessId(), couponId);
            return;
        }
        // Only one route runs, picked by the first of these three that is non-empty, in this
        // order.
        String businessItemId = extractParam(result, "businessItemId=");
        String productCode = extractParam(result, "productCode=");
        String tableNo = extractParam(result, "tableNo=");
        if (!StringUtils.isEmpty(businessItemId)) {
            String storeNo = extractParam(result, "storeNo=");
            // Without a store number, the customer and store ids fall back to defaults and the
            // route depends on scanMode.
            if (StringUtils.isEmpty(storeNo)) {
                String storeIdStr = extractParam(result, "storeId=");
                String customerIdStr = extractParam(result, "customerId=");
                if (StringUtils.isEmpty(storeIdStr)) {
                    // A store id of "0" later makes queryItemInfo open the detail page without a
                    // store.
                    storeIdStr = "0";
                }
                if (StringUtils.isEmpty(customerIdStr)) {
                    customerIdStr = String.valueOf(AppSession.getUserId());
                }
                if (scanMode == TYPE_ITEM_INFO) {
                    queryItemInfo(businessItemId, storeIdStr, customerIdStr);
                } else {
                    // Other modes search near the device's stored position. Distance "0" and an
                    // empty sort are sent.
                    queryItemsByLocation(customerIdStr, businessItemId, App.getInstance().longitude, App.getInstance().latitude, "0", "");
                }
            } else {
                queryItemByStore(businessItemId, storeNo);
            }
        } else if (!StringUtils.isEmpty(productCode)) {
            String storeNo = extractParam(result, "storeNo=");
            String remark = "";
            // Outside product-code mode the field remark is not used here, and an empty remark is
            // sent.
            if (scanMode == TYPE_PRODUCT_CODE) {
                storeNo = this.storeNo;
                remark = this.remark;
            }
            queryItemByStoreAndCode(productCode, storeNo, remark);
        } else if (!StringUtils.isEmpty(tableNo)) {
            String storeNo = extractParam(result, "storeNo=");
            queryTableStore(storeNo, tableNo);
        } else if (result.startsWith("http")) {
            WebPageNavigator navigator = new WebPageNavigator(context);
            WebPageBean webPageBean = new WebPageBean();
            String url = result;
            // Links under the base address, in either scheme as above, get the referral parameters
            // rewritten; other http links here open unchanged.
            if(isUnderBaseUrl(removeScheme(result), removeScheme(AppSession.getBaseUrl()))) {
                // The markers are checked before removal, because the removal calls below erase
                // them.
                boolean isRecommend = false;
                if(result.contains("easyAgentId")||result.contains("shareAgentId")){
                    isRecommend = true;
                }
                //先把多余的去掉
                url = removeQueryParam(result,"&shareAgentId");
                // Each name is removed twice: the "&" form catches it after another parameter, and
                // the bare form catches it straight after "?".
                url = removeQueryParam(url,"shareAgentId");
                url = removeQueryParam(url,"&easyAgentId");
                url = removeQueryParam(url,"easyAgentId");
                url = removeQueryParam(url,"&guideId");
                url = removeQueryParam(url,"guideId");
                //进行应用传值标示
                if(!url.contains("?")){
                    url = url+"?app=1";
                }else{
                    url = url+"&app=1";
                }
                if(isRecommend) {   //原链接带推荐人参数时，换成当前用户的id
                    url = url + "&easyAgentId=" + AppSession.getUserId();
                }
            }
            webPageBean.setWebPageUrl(url);
            navigator.openWebPage(webPageBean);
        } else {
            // Any text without a known parameter or an http prefix is treated as a barcode.
            queryItemByBarcode(result, remark);
        }
    }


    /**
     * 判断url是否位于指定的基础地址之下
     */
    private boolean isUnderBaseUrl(String url, String baseUrl) {
        // A plain prefix match is not enough. Base "host/api" must not accept "host/api2", which
        // the boundary check below rejects.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(baseUrl) || !url.startsWith(baseUrl)) {
            return false;
        }
        // An exact match, or a base ending in "/", already ends on a path boundary.
        if (url.length() == baseUrl.length() || baseUrl.endsWith("/")) {
            return true;
        }
        char next = url.charAt(baseUrl.length());
        return next == '/' || next == '?' || next == '#';
    }

    /**
     * 去掉url开头的http://或https://
     */
    private String removeScheme(String url) {
        // Null passes through so that isUnderBaseUrl can reject it as empty.
        if (url == null) return null;
        if (url.startsWith("http://")) return url.substring("http://".length());
        if (url.startsWith("https://")) return url.substring("https://".length());
        return url;
    }

    /**
     * 删除url中指定参数的方法
     */
    private String removeQueryParam(String urlString, String field) {
        // Only the first position of the field is used to find the cut. For example,
        // "p?a=1&shareAgentId=5" with "&shareAgentId" has no later "&", so it is cut to "p?a=1".
        if (urlString.contains(field)) {
            int nextAndIndex = urlString.indexOf("&", urlString.indexOf(field) + field.length());
            if (nextAndIndex != -1) {
                // String.replace swaps every copy of the cut text, not only the first one.
                urlString = urlString.replace(urlString.substring(urlString.indexOf(field), nextAndIndex), "&");
            } else {
                urlString = urlString.substring(0, urlString.indexOf(field));
            }
        }

        return urlString;
    }


    /**
     * 查询地点的商品信息
     */
    private void queryItemsByLocation(final String customerId, String businessItemId,
                                      double longitude, double latitude, String distance, final String sort) {
        // This callback and the others below call listener without a null check, so the network
        // routes need a non-null listener.
        EasySupportApi.getInstance().getUpdateItemDetail(customerId, businessItemId, longitude, latitude, distance, sort, "", "","0",new HttpCallback(context, true) {

            @Override
            public void onSuccess(HttpResponse s) throws Exception {
                // The listener is told of success before a second request runs, so it can get
                // TYPE_LOCAL_ITEM and then TYPE_BUSINESS_ITEM.
                listener.onSuccess(s, TYPE_LOCAL_ITEM);
                ProDetailBean productDetail = JsonUtils.getInstance().fromJson(s.getData(), ProDetailBean.class);
                // The local item id and store number from this reply feed the store lookup.
                queryItemByStore(productDetail.getLocalItemId(), productDetail.getStoreNo());
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(HttpResponse s) {
                super.onFailure(s);
                listener.onFailure(s, TYPE_LOCAL_ITEM);
            }
        });
    }

    /**
     * 通过门店编号查询商品
     */
    private void queryItemByStore(String businessItemId, String storeNo) {
        EasySupportApi.getInstance().getItemInfoByQrCode("" + AppSession.getUserId(), businessItemId, storeNo, new HttpCallback(context, true) {
            @Override
            public void onSuccess(HttpResponse s) throws Exception {
                listener.onSuccess(s, TYPE_BUSINESS_ITEM);
                // Only item-info mode navigates. Other modes just hand the reply to the listener.
                if (scanMode == TYPE_ITEM_INFO) {
                    String localItemId = s.getString("localItemId");
                    String storeId = s.getString("storeId");
                    ActivityNavigator.openProductDetailWithStore(context, localItemId, storeId);
                }
            }

            @Override
            public void onFailure(HttpResponse s) {
                super.onFailure(s);
                listener.onFailure(s, TYPE_BUSINESS_ITEM);
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    /**
     * 通过商品编码查询商品
     */
    private void queryItemByStoreAndCode(String productCode, String storeNo, String remark) {
        EasySupportApi.getInstance().getItemInfoByProductCode("" + AppSession.getUserId(), productCode, storeNo, remark, new HttpCallback(context, true) {

            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                listener.onSuccess(response, TYPE_PRODUCT_CODE);
                // As with the store lookup, only item-info mode opens the detail page from the
                // reply's localItemId and storeId.
                if (scanMode == TYPE_ITEM_INFO) {
                    String localItemId = response.getString("localItemId");
                    String storeId = response.getString("storeId");
                    ActivityNavigator.openProductDetailWithStore(context, localItemId, storeId);
                }
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(HttpResponse response) {
                super.onFailure(response);
                listener.onFailure(response, TYPE_PRODUCT_CODE);
            }
        });
    }

    /**
     * 通过二维码, 进入点餐页面
     */
    private void queryTableStore(String storeNo, final String tableNo) {
        EasySupportApi.getInstance().getCateringInfoByTableQrCode("" + AppSession.getUserId(), storeNo, tableNo, new HttpCallback(context, true) {

            @Override
            public void onSuccess(HttpResponse rs) throws Exception {
                String storeId = rs.getString("storeId");
                String storeName = rs.getString("storeName");
                String storeNo = rs.getString("storeNo");
                String isOpenTableManage = rs.getString("isOpenTableManage");
                // The ordering flow continues only when the store reports table management as 1.
                // Any other value, or a non-numeric one, shows a toast and reports failure.
                if (NumberUtils.toInt(isOpenTableManage) == 1) {
                    ShopItem shopItem = new ShopItem();
                    shopItem.setStoreId(storeId);
                    shopItem.setStoreName(storeName);
                    shopItem.setStoreNo(storeNo);
                    shopItem.setIsOpenTableManage(isOpenTableManage);

                    //商店信息改变
                    EventBus.getDefault().post(new CartItemState(CartItemState.MODE_STORE_CHANGED).setItem(shopItem));
                    openTableOrder(storeId, storeName, storeNo, isOpenTableManage, tableNo);
                } else {
                    ToastUtil.show(context, "二维码无法识别，请联系身边店员");
                    listener.onFailure(rs, TYPE_SHOP_ITEM);
                }
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(HttpResponse s) {
                super.onFailure(s);
                listener.onFailure(s, TYPE_SHOP_ITEM);
            }

        });
    }

    /**
     * 打开下单页面
     */
    private void openTableOrder(final String storeId, final String storeName, final String storeNo, final String isOpenTableManage, final String tableNo) {
        EasySupportApi.getInstance().getAuthTokenInfo(new HttpCallback(context) {

            @Override
            public void onSuccess(HttpResponse s) throws Exception {
                final String authToken = s.getString("authToken");
                // Success for the table route is reported only here, after the token arrives.
                listener.onSuccess(s, TYPE_SHOP_ITEM);
                ActivityNavigator.openH5ScanBuyPage(context, storeId, storeName, storeNo, isOpenTableManage, tableNo, App.getInstance().locationName, String.valueOf(App.getInstance().latitude), String.valueOf(App.getInstance().longitude), "", authToken, tableManage);
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(HttpResponse s) {
                super.onFailure(s);
                listener.onFailure(s, TYPE_SHOP_ITEM);
            }
        });
    }

    /**
     * 从url中取出指定参数的值
     */
    private String extractParam(String url, String start) {
        // The text is split on "&" without separating a path, so the first piece keeps whatever
        // precedes "?".
        String[] params = url.split("&");
        if (ArrayUtil.isEmpty(params)) return null;
        for (int i = 0; i < params.length; i++) {
            // The key is matched with contains, anywhere in a piece, and the first matching piece
            // wins.
            if (StringUtils.isEmpty(params[i]) || !params[i].contains(start))
                continue;
            // Everything after the key to the end of the piece is returned. For example,
            // "x?businessItemId=12&storeNo=A1" with "businessItemId=" gives "12", and a missing
            // key gives null.
            return params[i].substring(params[i].indexOf(start) + start.length(), params[i].length());
        }
        return null;
    }

    /**
     * Fetches the item for the given customer, then opens its detail page. The store is included
     * only when the parsed store id is non-zero.
     */
    private void queryItemInfo(final String businessItemId, String storeId, String customerId) {
        // Parsed once before the request, so the callback can use it as a final value.
        final int sid = NumberUtils.toInt(storeId);
        EasySupportApi.getInstance().getItemInfo(customerId, businessItemId, new HttpCallback(context, true) {

            @Override
            public void onSuccess(final HttpResponse result) throws Exception {
                Logger.debug(LOG_TAG, "ProductInfoBean GetItemInfo=" + result.getData().toString());
                listener.onSuccess(result, TYPE_ITEM_INFO);
                if (sid == 0)
                    ActivityNavigator.openProductDetailSimple(context, businessItemId);
                else
                    ActivityNavigator.openProductDetailWithStore(context, businessItemId, String.valueOf(sid));
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(HttpResponse s) {
                super.onFailure(s);
                listener.onFailure(s, TYPE_ITEM_INFO);
            }

        });
    }

    /**
     * 条形码查询商品
     */
    private void queryItemByBarcode(String barCode, String remark) {
        EasySupportApi.getInstance().getItemInfoByBarCode("" + AppSession.getUserId(), barCode, remark, new HttpCallback(context, true) {

            @Override
            public void onSuccess(HttpResponse s) throws Exception {
                Logger.debug(LOG_TAG, "ProductInfoBean GetItemInfoByBarCode=" + s.getData().toString());
                listener.onSuccess(s, TYPE_BARCODE);
                String localItemId = s.getString("localItemId");
                // This route always opens the plain detail page from the reply's localItemId,
                // whatever the mode.
                ActivityNavigator.openProductDetailSimple(context, localItemId);
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(HttpResponse s) {
                super.onFailure(s);
                listener.onFailure(s, TYPE_BARCODE);
            }

        });
    }

    /**
     * 判断 是否为数字
     */
    public boolean isNumeric(String currentString) {
        // The pattern uses "*", so an empty string also counts as numeric.
        return NUMBER_PATTERN.matcher(currentString).matches();
    }

    /**
     * type is one of the class constants, or -1 with a null response for outside links and
     * coupons.
     */
    public interface ResultListener {
        void onSuccess(HttpResponse response, int type);

        void onFailure(HttpResponse s, int type);
    }

}
