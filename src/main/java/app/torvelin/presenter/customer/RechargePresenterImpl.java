/*
 * Runs each recharge step by subscribing to the matching model Observable, bound through
 * RxTransformers.bindLifecycle to the hosting activity, so the context must be an
 * RxAppCompatActivity. A successful step passes its bean to the matching view callback. Any error
 * is shown as a toast of the throwable's message. The presenter does not chain the steps, so
 * callers must invoke submitRecharge, payByThirdParty and loadRechargeResult in turn.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.model.javabean.customer.OnlineRechargeBean;
import app.torvelin.model.javabean.customer.OnlineRechargeSuccessBean;
import app.torvelin.model.javabean.pay.ThirdPartyPayBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;

import rx.functions.Action1;

public class RechargePresenterImpl extends BasePresenter<RechargeContract.RechargeView> implements RechargeContract.RechargePresenter {

    /**
     * Declared as the interface type but created as RechargeModelImpl, and never cleared.
     */
    private RechargeContract.RechargeModel model;

    public RechargePresenterImpl(Context context) {
        super(context);
        model = new RechargeModelImpl();
    }

    @Override
    public void submitRecharge(String rechargeId, String payType) {

        // Uses bindLifecycle with only the activity, unlike the presenters that pass the view and
        // a flag to bindView.
        model.createRecharge(context, rechargeId, payType)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeBean>() {
                    @Override
                    public void call(OnlineRechargeBean onlineRechargeBean) {
                        // The created order goes to showRechargeOrder. showRechargeDetail is not
                        // called by this presenter.
                        getView().showRechargeOrder(onlineRechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void payByThirdParty(String rechargeId, String payType) {

        model.createThirdPartyPay(context, rechargeId, payType)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<ThirdPartyPayBean>() {
                    @Override
                    public void call(ThirdPartyPayBean thirdPartyPayBean) {
                        getView().showThirdPartyPay(thirdPartyPayBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });

    }

    @Override
    public void loadRechargeResult(String rechargeId, String payType) {

        model.queryRechargeResult(context, rechargeId, payType)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeSuccessBean>() {
                    @Override
                    public void call(OnlineRechargeSuccessBean bean) {
                        getView().showRechargeSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });

    }

    /**
     * Nothing to release. The model reference is kept.
     */
    @Override
    public void detach() {

    }
}
