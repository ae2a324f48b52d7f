/* Stand-in for the maker's framework (com.u1city.module): the hook a callback runs on a "009" (token expired) reply. */
package com.u1city.module.common;

import android.content.Context;

public interface TokenRequest {
    void refreshToken(Context context);

    void refreshTokenAgain(Context context, String token);

    void request();
}
