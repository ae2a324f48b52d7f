/*
 * Fetches one product for the current user by the item id, sent as a string; the business id and
 * search keys are not passed on.
 */
package app.torvelin.model.scan.goods.request;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpCallback;

public class ProductItemRequest implements RequestAction {
    @Override
    public void execute(int itemId, int businessId, String srhKeys, HttpCallback netCallback) {
        EasySupportApi.getInstance().getProductItem("" + AppSession.getUserId(), "" + itemId, netCallback);
    }
}
