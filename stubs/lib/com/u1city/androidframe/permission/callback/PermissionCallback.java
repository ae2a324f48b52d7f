/* Stand-in for the maker's framework (com.u1city.androidframe): the answer to a permission request. */
package com.u1city.androidframe.permission.callback;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
