/*
 * Turns a product detail, a selected item map and caller-supplied ProductParams into the order
 * parameters for submitting a GroupOn order. getInstance builds a fresh GroupOperator around the
 * given context on each call, so instances share no state. The nested listener interface defines
 * action codes and start, change, end and failure callbacks for code that reports item operations.
 */
package app.torvelin.presenter.group;

import android.content.ContentValues;
import android.content.Context;

import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.presenter.order.OrderSubmitter;

import java.util.Map;

/**
 * 拼团事件业务层类
 */
public class GroupOperator {

    private static final String TAG = "GroupOperator";

    /**
     * 当前上下文
     */
    private Context context;


    /**
     * Each call goes through createInstance and returns a new object; the synchronized modifier
     * only guards that construction.
     */
    public static GroupOperator getInstance(Context context){
        return createInstance(context);
    }

    private synchronized static GroupOperator createInstance(Context context) {
        return new GroupOperator(context);
    }

    private GroupOperator(Context context) {
        this.context = context;
    }


    /**
     * 通过拼团对象构造订单对象
     */
    public OrderSubmitter.OrderParams buildParams(ProDetailBean bean, Map<String,Object> item, ProductParams params) {
        // The item map must hold non-null ItemCount, SkuId and RegionCode values, otherwise
        // toString throws a NullPointerException; values of any type are converted with toString,
        // so an Integer 2 becomes "2".
        OrderSubmitter.OrderParams orderParams = new OrderSubmitter.OrderParams();
        orderParams.sourceId = params.sourceId;
        orderParams.groupActivityId = bean.getGroupActivityId();
        orderParams.activityId = params.activityId;
        // groupFlag is set to "1" for every order this method builds.
        orderParams.groupFlag = "1";
        orderParams.itemCount = item.get("ItemCount").toString();
        orderParams.localItemId = bean.getLocalItemId();
        orderParams.itemType = String.valueOf(bean.getItemType());
        orderParams.skuId = item.get("SkuId").toString();
        // productType comes from params.itemType while itemType comes from the bean, so the two
        // item-type fields have different sources.
        orderParams.productType = params.itemType;
        orderParams.extraInfo = params.extraInfo;
        orderParams.regionCode = item.get("RegionCode").toString();
        return orderParams;
    }

    /**
     * 添加拼团参数对象
     */
    public static class ProductParams {
        public String groupSource;
        public String quantity;
        public String sourceId;
        public String activityId;
        public String itemType;
        public String itemSource;
        public String skuId;
        public String type;
        public String regionId;
        public String extraInfo;
    }

    /**
     * 操作监听
     */
    public interface GroupOperatorListener {
        /**
         * Action codes for the action argument of onItemChanged and onItemFailed; ACTION_CANCEL is
         * the only negative value.
         */
        int ACTION_NONE = 0;
        int ACTION_CANCEL = -1;
        int ACTION_ADD = 1;
        int ACTION_UPDATE = 2;
        int ACTION_DELETE = 3;
        int ACTION_SYNC = 4;
        int ACTION_REFRESH = 5;
        int ACTION_FAIL = 6;

        /**
         * 数据操作开始
         */
        void onOperationStart();

        /**
         * 数据更新
         */
        void onItemChanged(int action, ContentValues data);

        /**
         * 数据操作结束
         */
        void onOperationEnd();

        /**
         * 操作失败回调
         */
        void onItemFailed(int action, ContentValues err);
    }
}
