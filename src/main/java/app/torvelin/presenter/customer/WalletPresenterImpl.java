/*
 * Loads the wallet and passes it to the view's showWallet, showing errors as a toast. The request
 * is bound to the hosting activity's lifecycle, so the context must be an RxAppCompatActivity.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;

import rx.functions.Action1;

public class WalletPresenterImpl extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    /**
     * Created once in the constructor and never cleared.
     */
    private WalletContract.WalletModel model;

    public WalletPresenterImpl(Context context) {
        super(context);
        model = new WalletModelImpl();
    }

    @Override
    public void loadWallet(String customerId) {

        model.loadWallet(context, customerId)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<MyWalletBean>() {
                    @Override
                    public void call(MyWalletBean myWalletBean) {
                        getView().showWallet(myWalletBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });

    }

    /**
     * Nothing to release.
     */
    @Override
    public void detach() {

    }
}
