/* Stand-in for the maker's framework (com.u1city.module): the reply envelope {Code, Message, Data} of an EasySupport call. */
package com.u1city.module.common;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
    public static final String SUCCESS = "000";
    private final String code;
    private final String message;
    private final Object data;
    private final JSONObject reply;

    public HttpResult(JSONObject reply) {
        this.reply = reply;
        code = reply.optString("Code");
        message = reply.optString("Message");
        data = reply.opt("Data");
    }

    public String getCode() {
        return code;
    }

    /** The code under the name some callers read it by. */
    public String getResultCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    /** The Data part as JSON text ("" when there is none). */
    public String getData() {
        return data == null || data == JSONObject.NULL ? "" : data.toString();
    }

    /** The Data part under the name some callers read it by. */
    public String getResult() {
        return getData();
    }

    /** The whole reply envelope, as it came. */
    public JSONObject getReply() {
        return reply;
    }

    /** A field of the Data object. */
    public String getString(String key) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("no data object for " + key);
        }
        return ((JSONObject) data).getString(key);
    }
}
