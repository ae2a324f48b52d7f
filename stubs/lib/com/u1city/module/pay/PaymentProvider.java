/*
 * Stand-in for the third-party payment SDKs (Alipay, WeChat Pay, UnionPay): no payment provider answers
 * on this host, so every payment comes back unpaid. Only a test may make the provider answer paid.
 */
package com.u1city.module.pay;

import android.os.Handler;
import android.os.Looper;

public final class PaymentProvider {
    /** The provider's answer to one payment. */
    public interface PayCallback {
        void onPayResult(boolean paid, String message);
    }

    private static boolean paysForTest;

    private PaymentProvider() {
    }

    /** Hands the payment to the provider; the answer comes on the main thread. */
    public static void pay(String payType, String orderNo, final PayCallback callback) {
        final boolean paid = paysForTest;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(paid, paid ? "支付成功" : "未支付"));
    }

    /** For tests only: the provider answers paid from now on. */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }
}
