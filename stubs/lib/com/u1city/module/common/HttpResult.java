/* Stand-in for the maker's framework (com.u1city.module): the reply envelope {Code, Message, Data} of an EasySupport call. */
package com.u1city.module.common;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
    public static final String SUCCESS = "000";
    /** The server refused because of the state of what was asked for (an order past its pay time, not paid yet). */
    public static final String STATUS_ERROR = "002";
    /** A refusal whose Data tells the caller what to do instead (e.g. which group to show). */
    public static final String SPECIAL_ERROR = "002";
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

    public boolean isStatusError() {
        return STATUS_ERROR.equals(code);
    }

    /** The Data part, under the name some callers read it by. */
    public boolean isSpecialError() {
        return SPECIAL_ERROR.equals(code);
    }

    /** The whole reply. */
    public JSONObject getResponseJson() {
        return reply;
    }

    /** The whole reply as JSON text. */
    public String getRawData() {
        return reply.toString();
    }

    /** The Data part as JSON text, as getData. */
    public String getResult() {
        return getData();
    }

    /** The Data part as JSON text ("" when there is none). */
    public String getData() {
        return data == null || data == JSONObject.NULL ? "" : data.toString();
    }

    /** A field of the Data object. */
    public String getString(String key) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("no data object for " + key);
        }
        return ((JSONObject) data).getString(key);
    }

    /** A field of the Data object as text, "" when there is none. */
    public String getValue(String key) {
        return data instanceof JSONObject ? ((JSONObject) data).optString(key) : "";
    }

    /** The "total" of a list reply's Data: how many items all its pages hold. */
    public int getTotal() {
        return data instanceof JSONObject ? ((JSONObject) data).optInt("total") : 0;
    }
}
