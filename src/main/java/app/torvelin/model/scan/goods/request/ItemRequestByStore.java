/*
 * Requests a store's items, sending the current user id and the business id as strings; the item
 * id and search keys are not passed on.
 */
package app.torvelin.model.scan.goods.request;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;

import com.u1city.module.common.HttpCallback;

public class ItemRequestByStore implements RequestAction {
    @Override
    public void execute(int itemId, int businessId, String srhKeys, HttpCallback netCallback) {
        EasySupportApi.getInstance().getItemsByStore("" + AppSession.getUserId(), "" + businessId, netCallback);
    }
}
