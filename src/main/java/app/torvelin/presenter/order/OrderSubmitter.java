/*
 * Submits a buy-now order. It puts the current customer id and the non-null fields of OrderParams
 * into a request map and calls EasySupport submitBuyItem. The result reaches OrderCallback as
 * either STATUS_SUCCESS with the new order's ids, or STATUS_FAILED with a message or with nothing.
 * It also builds the JSON order-parameter text for a confirm-order page from a product detail and
 * a selected item. getInstance returns a new object on every call, bound to the given context.
 */
package app.torvelin.presenter.order;

import android.content.ContentValues;
import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.productDetail.ProDetailBean;

import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立即购买下单（拼团订单也由此提交）
 */
public class OrderSubmitter {
    /** 下单成功，结果里有 orderId、orderNo 和 groupDetailId */
    public static final int STATUS_SUCCESS = 0;
    /** 下单失败，结果里有 message */
    public static final int STATUS_FAILED = -1;

    private final Context context;

    public static OrderSubmitter getInstance(Context context) {
        return new OrderSubmitter(context);
    }

    private OrderSubmitter(Context context) {
        this.context = context;
    }

    /**
     * 提交订单，结果交给 callback
     */
    public void submit(OrderParams params, final OrderCallback callback) {
        Map<String, String> map = new HashMap<>();
        // The customer id is always sent. Every other key is sent only when its field is set.
        map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        // A null field is left out of the map entirely. It is not sent as an empty value.
        put(map, "SourceId", params.sourceId);
        put(map, "GroupActivityId", params.groupActivityId);
        put(map, "ActivityId", params.activityId);
        put(map, "GroupFlag", params.groupFlag);
        put(map, "Type", params.type);
        put(map, "ItemCount", params.itemCount);
        put(map, "Quantity", params.quantity);
        put(map, "LocalItemId", params.localItemId);
        put(map, "ItemType", params.itemType);
        put(map, "ProType", params.proType);
        put(map, "ProductType", params.productType);
        put(map, "SkuId", params.skuId);
        put(map, "ExtraInfo", params.extraInfo);
        put(map, "RegionCode", params.regionCode);
        EasySupportApi.getInstance().submitBuyItem(map, new HttpCallback(context, true, false) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                // The result data must be JSON object text, or the parse throws out of onResult
                // before the callback runs. optString gives "" for a missing key. For example, an
                // order with no group gets groupDetailId "".
                JSONObject data = new JSONObject(result.getData());
                ContentValues values = new ContentValues();
                values.put("orderId", data.optString("orderId"));
                values.put("orderNo", data.optString("orderNo"));
                values.put("groupDetailId", data.optString("groupDetailId"));
                callback.onOrderResult(STATUS_SUCCESS, values);
            }

            @Override
            public void onFailure(HttpResult result) {
                ContentValues values = new ContentValues();
                // The server's message is the only entry in a failed result.
                values.put("message", result.getMessage());
                callback.onOrderResult(STATUS_FAILED, values);
            }

            @Override
            public void onError(int type) {
                // A network error passes empty values, so reading "message" from them gives null.
                callback.onOrderResult(STATUS_FAILED, new ContentValues());
            }
        });
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * 确认订单页用的下单参数（JSON 文本）
     */
    public String createOrderParams(ProDetailBean bean, Map<String, Object> item, String itemSource, String itemType, boolean isGroup) {
        JSONObject json = new JSONObject();
        try {
            json.put("LocalItemId", bean.getLocalItemId());
            // String.valueOf turns a missing map entry into the text "null". For example, an item
            // with no RegionCode produces "RegionCode":"null".
            json.put("SkuId", String.valueOf(item.get("SkuId")));
            json.put("ItemCount", String.valueOf(item.get("ItemCount")));
            json.put("RegionCode", String.valueOf(item.get("RegionCode")));
            json.put("ItemSource", itemSource);
            json.put("ItemType", itemType);
            // GroupActivityId is added only for a group purchase. Ordinary orders leave the key
            // out.
            if (isGroup) {
                json.put("GroupActivityId", bean.getGroupActivityId());
            }
        } catch (JSONException e) {
            // The error is only printed. Whatever keys were added before it are still returned as
            // JSON.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 下单参数
     */
    public static class OrderParams {
        /**
         * Every field is a String. A field left null is omitted from the submitted map.
         */
        public String sourceId;
        public String groupActivityId;
        public String activityId;
        public String groupFlag;
        public String type;
        public String itemCount;
        public String quantity;
        public String localItemId;
        public String itemType;
        public String proType;
        public String productType;
        public String skuId;
        public String extraInfo;
        public String regionCode;
    }

    /**
     * 下单结果
     */
    public interface OrderCallback {
        /**
         * status is STATUS_SUCCESS or STATUS_FAILED, and the keys in values depend on which one it
         * is.
         */
        void onOrderResult(int status, ContentValues values);
    }
}
