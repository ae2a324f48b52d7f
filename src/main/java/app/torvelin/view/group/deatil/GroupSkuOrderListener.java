/*
 * Handles the SKU dialog's confirm action for a group-buy order. It tells the operator listener
 * that the operation ended, builds order parameters from the product, the dialog's selection map
 * and the product params, and submits them. The submitter's status code is then mapped to an
 * action number. For some statuses, extra order data is added to the returned values before the
 * listener receives the action and the values.
 */
package app.torvelin.view.group.deatil;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Button;

import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.presenter.group.GroupOperator;
import app.torvelin.presenter.order.OrderSubmitter;
import app.torvelin.view.productDetail.NewProdetailSkuDialog;

import java.util.Map;

public class GroupSkuOrderListener implements NewProdetailSkuDialog.SkuDialogListener {
    private final Context context;

    ProDetailBean proDetail;
    GroupOperator.GroupOperatorListener listener;
    GroupOperator.ProductParams params;

    GroupSkuOrderListener(Context context, ProDetailBean proDetail, GroupOperator.ProductParams params, GroupOperator.GroupOperatorListener listener) {
        this.context = context;
        this.listener = listener;
        this.params = params;
        this.proDetail = proDetail;
    }

    @Override
    public void onSkuConfirmed(final Map<String, Object> map, Button confirmButton) {
        final OrderSubmitter submitter = OrderSubmitter.getInstance(context);

        // The operation-end notice is sent before submission starts, not after the result arrives.
        if (listener != null) listener.onOperationEnd();

        submitter.submit((buildOrderParams(proDetail, map, params)), new OrderSubmitter.OrderCallback() {
            @Override
            public void onOrderResult(int status, ContentValues values) {
                // 未匹配的状态统一按 6 处理
                int action = GroupOperator.GroupOperatorListener.ACTION_FAIL;
                // For example, status 11 becomes action 2. Statuses 6 and 7 both become 4 and also
                // carry the rebuilt order params and product type, as does STATUS_SUCCESS with
                // ACTION_NONE.
                if (status == 10) {
                    action = 1;
                } else if (status == 11) {
                    action = 2;
                } else if (status == 12) {
                    action = 3;
                } else if (status == 7 || status == 6) {
                    action = 4;
                    values.put("orderParams", submitter.createOrderParams(proDetail, map, params.itemSource, params.itemType, true));
                    values.put("proType", proDetail.getItemType());
                } else if (status == 9) {
                    action = 5;
                } else if (status == OrderSubmitter.STATUS_SUCCESS) {
                    action = GroupOperator.GroupOperatorListener.ACTION_NONE;
                    values.put("orderParams", submitter.createOrderParams(proDetail, map, params.itemSource, params.itemType, true));
                    values.put("proType", proDetail.getItemType());
                }

                // The listener gets the result through onItemFailed for every status, including
                // success; it is checked for null again inside the callback.
                if (GroupSkuOrderListener.this.listener != null)
                    GroupSkuOrderListener.this.listener.onItemFailed(action, values);
            }
        });
    }

    public OrderSubmitter.OrderParams buildOrderParams(
            ProDetailBean bean, Map<String, Object> map, GroupOperator.ProductParams params) {
        OrderSubmitter.OrderParams orderParams = new OrderSubmitter.OrderParams();
        orderParams.sourceId = params.sourceId;
        orderParams.groupActivityId = bean.getGroupActivityId();
        orderParams.activityId = params.activityId;
        // Orders built here always use type "1".
        orderParams.type = "1";
        // The map must contain ItemCount, SkuId and RegionCode; a missing key makes toString throw
        // a NullPointerException.
        orderParams.quantity = map.get("ItemCount").toString();
        orderParams.localItemId = bean.getLocalItemId();
        orderParams.proType = String.valueOf(bean.getItemType());
        orderParams.skuId = map.get("SkuId").toString();
        orderParams.itemType = params.itemType;
        orderParams.extraInfo = params.extraInfo;
        orderParams.regionCode = map.get("RegionCode").toString();
        return orderParams;
    }

    @Override
    public void onSkuCancelled(Map<String, Object> map, Button confirmButton) {

    }
}
