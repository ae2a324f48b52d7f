/* Stand-in for the maker's framework (com.u1city.module): a reply as the Rx models hand it on: its Data, a field of it, its total. */
package com.u1city.module.network;

import com.u1city.module.common.HttpResult;

import org.json.JSONException;

public class ResponseInfo {
    private final HttpResult result;

    public ResponseInfo(HttpResult result) {
        this.result = result;
    }

    /** The Data part as JSON text. */
    public String getResult() {
        return result.getData();
    }

    public String getJsonValue(String key) throws JSONException {
        return result.getString(key);
    }

    public int getTotalNum() {
        return result.getTotal();
    }
}
