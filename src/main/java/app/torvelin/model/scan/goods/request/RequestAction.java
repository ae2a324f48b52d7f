/*
 * Shared call shape for scan requests; each implementation reads only some arguments.
 */
package app.torvelin.model.scan.goods.request;

import com.u1city.module.common.HttpCallback;

public interface RequestAction {
    void execute(int itemId, int businessId, String srhKeys, HttpCallback netCallback);
}
