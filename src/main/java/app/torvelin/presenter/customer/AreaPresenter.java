/*
 * Relays area lists from AreaModelImpl to the attached view. Both loads are bound to the
 * activity's lifecycle with bindView flag true, which requires the context to be an
 * RxAppCompatActivity. Both hand the parsed AreaBean to showArea. Failures are ignored here, and
 * detach clears the model reference.
 */
package app.torvelin.presenter.customer;

import android.content.Context;

import app.torvelin.model.javabean.customer.AreaBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;

public class AreaPresenter extends BasePresenter<AreaContract.AreaView> {

    /**
     * Created in the constructor. AreaModelImpl itself holds no fields.
     */
    private AreaModelImpl model;

    public AreaPresenter(Context context) {
        super(context);
        model = new AreaModelImpl();
    }

    /**
     * The value is passed to loadArea as the customer id.
     */
    public void loadArea(int customerId) {

        model.loadArea(context, customerId)
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<AreaBean>(getView()) {
                    @Override
                    public void onResult(AreaBean areaBean) {
                        getView().showArea(areaBean);
                    }

                    // Empty, so a failed load leads to no view call from this presenter.
                    @Override
                    public void onFail(Throwable throwable) {

                    }
                });

    }

    /**
     * Same flow as loadArea, but uses the model's default endpoint, which takes no id.
     */
    public void loadDefaultArea() {

        model.loadDefaultArea(context)
                .compose(RxTransformers.bindView((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<AreaBean>(getView()) {
                    @Override
                    public void onResult(AreaBean areaBean) {
                        getView().showArea(areaBean);
                    }

                    @Override
                    public void onFail(Throwable throwable) {

                    }
                });

    }

    @Override
    public void detach() {
        model = null;
    }
}
