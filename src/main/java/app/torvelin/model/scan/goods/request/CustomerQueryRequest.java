/*
 * Queries customer information for the signed-in customer's id; every argument except the
 * callback, including the search keys, is ignored.
 */
package app.torvelin.model.scan.goods.request;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpCallback;

public class CustomerQueryRequest implements RequestAction {

    @Override
    public void execute(int itemId, int businessId, String srhKeys, HttpCallback netCallback) {
        EasySupportApi.getInstance().queryCustomerInfo("" + AppSession.userInfo.getCustomerId(),
                netCallback);
    }
}
