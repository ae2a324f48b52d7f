/* Stand-in for the Umeng share SDK: no share platform app answers here, so activity results are not for it. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Ignored here, unlike Umeng, which hands the result to the share platform.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
