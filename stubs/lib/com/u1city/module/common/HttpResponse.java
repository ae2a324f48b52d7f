/* Stand-in for the maker's framework (com.u1city.module): the same reply envelope as HttpResult, under the name some callbacks take. */
package com.u1city.module.common;

import org.json.JSONObject;

public class HttpResponse extends HttpResult {
    public HttpResponse(JSONObject reply) {
        super(reply);
    }

    /** The reply carries no data. */
    public boolean isDataEmpty() {
        return getData().isEmpty();
    }
}
