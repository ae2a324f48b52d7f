/* Stand-in for AMap search (com.amap.api.services.core): a search's result code, 1000 for success. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The host's geocoder could not answer. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1804;
    /** A search without its query. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(int errorCode) {
        super("AMap search code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
