/*
 * Drives the coupon screen by subscribing to the model's Observables and pushing results into the
 * attached view. Paging state inherited from BasePresenter is reset on a refresh and advanced
 * after each successful page, so loadCoupons calls must run in order to keep page numbers
 * consistent. Each request is bound to the hosting activity's lifecycle, so the constructor
 * context must be an RxAppCompatActivity. detach drops the model, and after that loadCoupons
 * returns at once.
 */
package app.torvelin.presenter.coupon;

import android.content.Context;

import app.torvelin.model.javabean.coupon.GiftCouponShareInfoBean;
import app.torvelin.model.javabean.coupon.NewCouponBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;

/**
 * 我的优惠券 presenter
 */
public class CouponPresenterImpl extends BasePresenter<CouponContract.CouponView> implements CouponContract.CouponPresenter {

    private CouponModelImpl model;

    public CouponPresenterImpl(Context context) {
        super(context);
        model = new CouponModelImpl();
    }

    @Override
    public void loadCoupons(final boolean isRefresh, int status, int couponType) {

        // Returns without any request once detach has cleared the model.
        if (model == null) {
            return;
        }

        // A refresh restarts paging before getPageIndex is read below, so the first page is
        // fetched again.
        if (isRefresh) {
            resetPage();
        }

        // The third bindView argument is !isRefresh. A refresh passes false and a load of the next
        // page passes true. The cast requires the context to be an RxAppCompatActivity.
        model.loadCoupons(context, status, couponType, getPageIndex(), getPageSize())
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) this.context, this.getView(), !isRefresh))
                .subscribe(new BaseSubscriber<NewCouponBean>(getView()) {
                    @Override
                    public void onResult(NewCouponBean couponBean) {
                        // The page advances only on success, so after a failure the next call asks
                        // for the same page again.
                        nextPage();
                        getView().showCoupons(isRefresh, couponBean);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                        // The view still gets showCoupons, with null, so every attempt ends in a
                        // showCoupons call. A successful but empty response also arrives as null.
                        getView().showCoupons(isRefresh, null);
                    }

                });
    }

    /**
     * 加载赠送分享信息
     */
    @Override
    public void loadShareInfo(String customerCouponId) {
        // Passes bindView flag true, the same value a next-page coupon load uses.
        model.loadShareInfo(context, customerCouponId)
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) this.context, this.getView(), true))
                .subscribe(new BaseSubscriber<GiftCouponShareInfoBean>(getView()) {
                    @Override
                    public void onResult(GiftCouponShareInfoBean giftCouponShareInfoBean) {
                        // Loading is dismissed on both outcomes before anything else happens.
                        getView().dismissLoading();
                        getView().showShareInfo(giftCouponShareInfoBean);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().dismissLoading();
                    }
                });

    }

    /**
     * 获取兑换券码信息
     */
    @Override
    public void loadCouponCode(String exchangeCode) {
        // Passes bindView flag false. onFail below is empty, so this class makes no view call when
        // a failure occurs.
        model.loadCouponCode(context, exchangeCode)
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) this.context, this.getView(), false))
                .subscribe(new BaseSubscriber<String>(getView()) {

                    @Override
                    public void onResult(String s) {
                        getView().onCouponCodeLoaded();
                    }

                    @Override
                    public void onFail(Throwable throwable) {

                    }
                });

    }

    @Override
    public void detach() {
        // Only the model is dropped. Later loadCoupons calls see null and return.
        model = null;
    }
}
