/*
 * Loads the stores where a coupon can be used and hands the result to the view. loadApplyStores
 * wraps the callback-based EasySupportApi request in an RxJava Observable, ties it to the hosting
 * activity's lifecycle, and subscribes with a BaseSubscriber. A successful request emits a single
 * parsed IntegralApplyStoreBean and then completes. An API error or a network failure becomes an
 * onError carrying a message, which is shown as a toast before onLoadFailed is called.
 */
package app.torvelin.view.found;

import android.content.Context;

import app.torvelin.R;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.found.IntegralApplyStoreBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import rx.Observable;
import rx.Subscriber;

public class IntegralApplyStorePresenter extends BasePresenter<IntegralApplyStoreContract.IntegralApplyStoreView> {

	public IntegralApplyStorePresenter(Context context) {
		super(context);
	}

	public void loadApplyStores(final String couponId, final Double lat, final Double lng) {

		// The OnSubscribe runs the request once for each subscription, and the results are pushed
		// to the subscriber from the HTTP callbacks.
		Observable.unsafeCreate(new Observable.OnSubscribe () {

			@Override
			public void call(Object o) {
				// The raw OnSubscribe hands its subscriber over as Object, so it is cast back to
				// the typed subscriber here.
				fetchStores((Subscriber<? super IntegralApplyStoreBean>) o);
			}

			public void fetchStores(final Subscriber<? super IntegralApplyStoreBean> subscriber) {
				// The API takes longitude before latitude, the reverse of this method's parameter
				// order.
				EasySupportApi.getInstance()
						.getStoreListByCoupon(couponId, AppSession.userInfo.getBusinessId(), lng, lat,
								String.valueOf(AppSession.getCustomerId()), new HttpCallback(context) {
										@Override
										public void onSuccess(HttpResult response) throws Exception {
												// 调用成功
												IntegralApplyStoreBean storeBean = JsonUtils.getInstance().fromJson(response.getData(), IntegralApplyStoreBean.class);
												// One value is followed by completion, so the
												// subscriber sees exactly one result per request.
												subscriber.onNext(storeBean);
												subscriber.onCompleted();
                    }

										@Override
										public void onError(HttpResult response) {
												super.onError(response);
												// The server's message becomes the Throwable text,
												// which onFail shows as a toast.
												subscriber.onError(new Throwable(response.getMessage()));
                    }

										@Override
										public void onFailure(int statusCode) {
												// Network-level failures have no server message, so
												// the localised load-failed string is used instead.
												subscriber.onError(new Throwable(context.getString(R.string.found_load_failed)));
										}
                });
            }
        }).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context))
				.subscribe(new BaseSubscriber<IntegralApplyStoreBean>(getView()) {
						// The context must be an RxAppCompatActivity for the lifecycle cast above
						// to succeed; once that activity's lifecycle ends, these callbacks stop
						// being delivered.
						@Override
						public void onSuccess(IntegralApplyStoreBean applyStoreBean) {
								getView().onStoreLoaded(applyStoreBean);
            }

						@Override
						public void onFail(Throwable e) {
								// The toast comes before onLoadFailed, so the user sees the reason
								// while the view updates its failed state.
								getView().showToast(e.getMessage());
								getView().onLoadFailed();
            }
        });
    }

	@Override
	public void onDestroy() {}
}
