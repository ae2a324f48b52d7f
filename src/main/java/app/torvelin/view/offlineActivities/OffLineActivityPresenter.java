/*
 * Loads the detail of one offline activity for a given position and passes it to the view.
 * loadNearbyActivity parses the coordinate strings and calls getCustomerActivityDetail inside an
 * Observable. It turns the response data into an OffLineActivityBean, emitted once before
 * completion, while server errors and network failures become onError with a message. The stream
 * is composed with RxTransformers.bindLifecycle, which casts the view to RxAppCompatActivity. The
 * subscriber shows the bean or toasts the error text.
 */
package app.torvelin.view.offlineActivities;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.offlineActivities.OffLineActivityBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import rx.Observable;
import rx.Subscriber;

public class OffLineActivityPresenter extends BasePresenter<OffLineActivityContract.View> {
    public OffLineActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void detach() {

    }

    /**
     * 加载活动详情
     */
    public void loadNearbyActivity(final String activityId, final String latitude, final String longitude) {
        Observable.create(new Observable.OnSubscribe<OffLineActivityBean>() {
            @Override
            public void call(final Subscriber<? super OffLineActivityBean> subscriber) {
                // The API takes longitude before latitude, which is the reverse of this method's
                // parameter order. Each string must be numeric: Double.parseDouble throws
                // NumberFormatException on text such as "abc", and NullPointerException on null.
                EasySupportApi.getInstance().getCustomerActivityDetail(activityId, Double.parseDouble(longitude), Double.parseDouble(latitude)
                        , new HttpCallback(context, true, false) {
                            @Override
                            public void onResult(HttpResponse response) throws Exception {
                                // The whole data payload of the response is mapped onto the bean.
                                // No field is picked out first.
                                OffLineActivityBean bean = JsonUtils.getInstance().fromJson(response.getData(), OffLineActivityBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(HttpResponse response) {
                                super.onError(response);
                                // The server message becomes the Throwable text, and onFail shows
                                // it as a toast.
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onFailure(int errCode) {
                                // Every network failure maps to the same no-network string,
                                // whatever the errCode.
                                subscriber.onError(new Throwable(context.getString(R.string.toast_no_net)));
                            }
                        });
            }
        }).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) getView(), getView()))
                .subscribe(new BaseSubscriber<OffLineActivityBean>(getView()) {
                    @Override
                    public void onSuccess(OffLineActivityBean offLineActivityBean) {
                        // The bean is passed as parsed, with no null check before it reaches the
                        // view.
                        getView().showActivity(offLineActivityBean);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }
}
