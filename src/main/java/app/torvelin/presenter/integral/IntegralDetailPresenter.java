/*
 * Pages through points detail records for one task, taking the customer id from AppSession and the
 * position from the inherited page index; a refresh resets the index and each success advances it.
 */
package app.torvelin.presenter.integral;

import android.content.Context;

import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.integral.IntegralDetailBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxTransformers;

import rx.functions.Action1;

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailContract.IntegralDetailView> {

    private IntegralDetailContract.IntegralDetailModel model = new IntegralDetailModelImpl();

    public IntegralDetailPresenter(Context context) {
        super(context);
    }

    public void loadDetail(final boolean refresh, String taskId) {
        if (refresh) {
            resetPageIndex();
        }

        // The customer id and the page size are turned into strings with + "" to match the model
        // signature; the cast requires the context to be an RxAppCompatActivity.
        model.fetchDetail(context, AppSession.getCustomerId()+"", taskId, getPageIndex(), getPageSize() + "")
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
                .subscribe(new Action1<IntegralDetailBean>() {
                    @Override
                    public void call(IntegralDetailBean detailBean) {
                        // The index moves forward only on success and before the view is told, so
                        // an error leaves the next call on the same page.
                        increasePageIndex();
                        getView().onDetailLoaded(refresh, detailBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showError(throwable.getMessage());
                    }
                });

    }

    @Override
    public void release() {
        // After this, loadDetail has no model to call and no null check, so release must come
        // last.
        model = null;
    }

}
