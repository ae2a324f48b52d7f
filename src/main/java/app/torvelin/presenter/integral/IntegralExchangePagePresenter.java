/*
 * Loads pages of items that can be exchanged for points and passes each page to the view with its
 * refresh flag. The page size is fixed at construction, and the inherited page index tracks
 * progress across calls. After release the model is gone and loadPage becomes a no-op.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.model.javabean.integral.IntegralExchangePageBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;

public class IntegralExchangePagePresenter extends BasePresenter<IntegralExchangeContract.IntegralExchangePageView> implements IntegralExchangeContract.IntegralExchangePageLoader {

    private IntegralExchangePageModelImpl model = new IntegralExchangePageModelImpl();

    public IntegralExchangePagePresenter(Context context) {
        super(context);
        // Every page request asks for 20 items, as set once here.
        this.setPageSize(20);
    }

    @Override
    public void loadPage(final boolean refresh, String customerId) {
        // Once release has cleared the model, this returns without a request or any view callback.
        if (model == null) {
            return;
        }
        if (refresh) {
            resetPageIndex();
        }

        model.fetchPage(context, customerId, getPageIndex(), getPageSize())
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<IntegralExchangePageBean>(getView()) {
                    @Override
                    public void onSuccess(IntegralExchangePageBean data) {
                        getView().onPageLoaded(refresh, data);
                        // Unlike the other paged presenters, the view is notified first and the
                        // index advances after; it still advances only on success, so a failed
                        // page is requested again on the next call.
                        increasePageIndex();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Both failure paths of the model reach here with a non-null message.
                        getView().showError(throwable.getMessage());
                    }
                });

    }

    @Override
    public void release() {
        model = null;
    }

}
