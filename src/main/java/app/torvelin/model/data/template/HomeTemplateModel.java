/*
 * Loads the home layout type, template tabs and the first page of a custom page. Each loader wraps
 * one EasySupportApi call in Observable.unsafeCreate, so the request is sent on each subscription.
 * All three share ModelCallback, which parses the response data into the requested bean class. It
 * emits one value then completes, or reports an error.
 */
package app.torvelin.model.data.template;

import android.content.Context;

import app.torvelin.AppConfig;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.App;
import app.torvelin.model.javabean.custompage.CustomPageBean;
import app.torvelin.model.javabean.custompage.CustomerLayoutTypeBean;
import app.torvelin.model.javabean.custompage.TemplateTabListBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 首页模板数据
 */
public class HomeTemplateModel {

    /**
     * 获取首页布局类型
     */
    public Observable<CustomerLayoutTypeBean> loadLayoutType(final Context context, final int customerId, int pageType) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<CustomerLayoutTypeBean>() {
            @Override
            public void call(final Subscriber<? super CustomerLayoutTypeBean> subscriber) {
                // The int customer id is sent as text.
                EasySupportApi.getInstance().getCustomerLayoutType(String.valueOf(customerId),
                        new ModelCallback<>(context, subscriber, CustomerLayoutTypeBean.class));
            }
        });
    }

    /**
     * 获取首页模板的页签
     */
    public Observable<TemplateTabListBean> loadTemplateTabs(final Context context, final String customerId,
                                                            final String templateId, final int pageType) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TemplateTabListBean>() {
            @Override
            public void call(final Subscriber<? super TemplateTabListBean> subscriber) {
                // Unlike the layout type call, pageType is forwarded to the API here.
                EasySupportApi.getInstance().getTemplateTabList(customerId, templateId, pageType,
                        new ModelCallback<>(context, subscriber, TemplateTabListBean.class));
            }
        });
    }

    /**
     * 获取自定义页面的模块（第一页，至多 pageSize 个）
     */
    public Observable<CustomPageBean> loadCustomPage(final Context context, final String customerId,
                                                     final String templateId, final int pageSize) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<CustomPageBean>() {
            @Override
            public void call(final Subscriber<? super CustomPageBean> subscriber) {
                // Longitude goes before latitude, both read from App at subscription time. When
                // nothing has been located, they are sent as "0.0". The page number is fixed at 1.
                EasySupportApi.getInstance().getCustomerHome(customerId, templateId,
                        String.valueOf(App.getInstance().longitude), String.valueOf(App.getInstance().latitude),
                        AppConfig.VERSION_NAME, 1, pageSize, new ModelCallback<>(context, subscriber, CustomPageBean.class));
            }
        });
    }

    /** 把返回的数据解析成 bean 交给订阅者 */
    private static class ModelCallback<T> extends HttpCallback {
        private final Subscriber<? super T> subscriber;
        private final Class<T> type;

        ModelCallback(Context context, Subscriber<? super T> subscriber, Class<T> type) {
            super(context, false, false);
            this.subscriber = subscriber;
            this.type = type;
        }

        @Override
        public void onSuccess(HttpResponse response) throws Exception {
            // The response's data JSON is parsed into type, then onNext and onCompleted run in
            // that order.
            subscriber.onNext(JsonUtils.getInstance().fromJson(response.getData(), type));
            subscriber.onCompleted();
        }

        @Override
        public void onFailure(HttpResponse response) {
            subscriber.onError(new Throwable(response.getMessage()));
        }

        @Override
        public void onError(int type) {
            // Transport errors become a message such as "network 2" for type 2.
            subscriber.onError(new Throwable("network " + type));
        }
    }
}
