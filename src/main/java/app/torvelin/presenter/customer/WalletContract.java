/*
 * Declares the wallet screen's roles. The presenter loads a wallet for a customer id given as a
 * string, the model returns it as an Observable, and the view shows the resulting MyWalletBean.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import rx.Observable;

public interface WalletContract {

    interface WalletView extends BaseView {
        void showWallet(MyWalletBean bean);
    }

    interface WalletPresenter {
        void loadWallet(String customerId);
    }

    interface WalletModel {
        Observable<MyWalletBean> loadWallet(Context context, String customerId);
    }
}
