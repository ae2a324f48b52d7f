/*
 * Defines the online recharge flow in three steps: create a recharge order, start a third-party
 * payment, then query the result. Each step has a presenter method, a model method returning an
 * Observable, and a view callback. The same rechargeId and payType pair is passed through all
 * three steps.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.model.javabean.customer.OnlineRechargeBean;
import app.torvelin.model.javabean.customer.OnlineRechargeSuccessBean;
import app.torvelin.model.javabean.pay.ThirdPartyPayBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;

public interface RechargeContract {

    interface RechargeView extends BaseView {
        void showRechargeDetail(OnlineRechargeBean bean);

        void showRechargeSuccess(OnlineRechargeSuccessBean bean);

        void showThirdPartyPay(ThirdPartyPayBean bean);

        void showRechargeOrder(OnlineRechargeBean bean);
    }

    interface RechargePresenter {
        /**
         * rechargeId is the amount for the first two steps and the recharge order id for the result.
         */
        void submitRecharge(String rechargeId, String payType);

        void payByThirdParty(String rechargeId, String payType);

        void loadRechargeResult(String rechargeId, String payType);
    }

    interface RechargeModel {
        /**
         * payType is accepted at every step, but RechargeModelImpl sends it only with the
         * third-party pay request.
         */
        Observable<OnlineRechargeBean> createRecharge(Context context, String rechargeId, String payType);

        Observable<ThirdPartyPayBean> createThirdPartyPay(Context context, String rechargeId, String payType);

        Observable<OnlineRechargeSuccessBean> queryRechargeResult(Context context, String rechargeId, String payType);
    }
}
