/*
 * Runs a customer search with the given search keys for the signed-in customer's id; the item and
 * business ids are not passed on.
 */
package app.torvelin.model.scan.goods.request;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpCallback;

public class CustomerInfoRequest implements RequestAction {

    @Override
    public void execute(int itemId, int businessId, String srhKeys, HttpCallback netCallback) {
        EasySupportApi.getInstance().searchCustomerInfo("" + AppSession.userInfo.getCustomerId(),
                netCallback, srhKeys);
    }
}
