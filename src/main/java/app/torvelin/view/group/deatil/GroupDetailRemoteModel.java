/*
 * Wraps each remote API call used by the group detail screen in an RxJava Observable. On
 * subscribe, the request is sent with an HttpCallback; the JSON result is parsed into a bean,
 * emitted when parsing gives one, and the stream is then completed. Server failures mostly become
 * onError with a message, while the status-code onError hook is left empty so those errors emit
 * nothing. Group detail beans are normalized before emission, and the group button call hands back
 * the raw response body. List and product detail requests carry the customer id from AppSession.
 */
package app.torvelin.view.group.deatil;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.group.GroupOnDetailBean;
import app.torvelin.model.javabean.group.GroupOnListBean;
import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.model.javabean.productDetail.ProSkuInfoBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.Logger;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

public class GroupDetailRemoteModel implements GroupDetailContract.Model {

    @Override
    public Observable<GroupOnDetailBean> loadGroupDetail(final Context context, final String groupDetailId, final String groupId) {
        // The raw OnSubscribe receives an untyped subscriber, so call casts it and delegates to a
        // typed emit method; one request is sent per subscription.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super GroupOnDetailBean> subscriber) {
                EasySupportApi.getInstance().getNewCustomerGroupDetail(groupDetailId, groupId, new HttpCallback(context, false, false) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        // A missing or empty result still completes the stream, so the subscriber
                        // sees completion with no item.
                        if (response != null && !StringUtils.isEmpty(response.getResult())) {
                            GroupOnDetailBean gBean = JsonUtils.getInstance().fromJson(response.getResult(), GroupOnDetailBean.class);
                            if (gBean != null) {
                                // The flag tells normalization whether this request was made with
                                // a groupDetailId; only without one is a missing detail status
                                // filled in.
                                normalizeGroupDetail(gBean, !StringUtils.isEmpty(groupDetailId));
                                subscriber.onNext(gBean);
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult response) {
                        super.onFailure(response);
                        // The message carries the whole response JSON rather than just the text,
                        // because the presenter parses it again to read the error type and
                        // groupDetailId.
                        subscriber.onError(new Throwable(response.getResponseJson().toString()));
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
            }
        });
    }

    @Override
    public Observable<GroupOnListBean> loadGroupList(final Context context, final int pageIndex, final int pageSize, final String skuId, final String itemId) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super GroupOnListBean> subscriber) {
                // The customer id is turned into a string by concatenation, and the fixed "1" is
                // sent with every list request.
                EasySupportApi.getInstance().getAllGroupActivityList(AppSession.getCustomerId() + "", pageIndex, pageSize, skuId, itemId, "1", new HttpCallback(context, false, false) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        if (response != null && !StringUtils.isEmpty(response.getResult())) {
                            GroupOnListBean gBean = JsonUtils.getInstance().fromJson(response.getResult(), GroupOnListBean.class);
                            if (gBean != null) {
                                subscriber.onNext(gBean);
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult response) {
                        super.onFailure(response);
                        // Here, as in the product and SKU calls, only the message text is passed
                        // on, and the presenter hands it straight to the view.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
            }
        });
    }

    @Override
    public Observable<ProDetailBean> loadProDetail(final Context context, final String skuId, final String cnd, final double longitude, final double latitude, final String areaCode) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super ProDetailBean> subscriber) {
                EasySupportApi.getInstance().getUpdateItemDetail(AppSession.getCustomerId() + "", skuId, longitude, latitude, cnd, areaCode, "", "", "0", new HttpCallback(context,false,false) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        if (response != null && !StringUtils.isEmpty(response.getResult())) {
                            ProDetailBean bean = JsonUtils.getInstance().fromJson(response.getResult(), ProDetailBean.class);
                            if (bean != null) {
                                subscriber.onNext(bean);
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
            }
        });
    }

    @Override
    public Observable<ProSkuInfoBean> loadProSkuInfo(final Context context, final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super ProSkuInfoBean> subscriber) {
                // The parameter map is passed through untouched; the keys it needs are set by the
                // caller.
                EasySupportApi.getInstance().getItemSkuInfoFromMap(params, new HttpCallback(context, false, false) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        if (response != null && !StringUtils.isEmpty(response.getResult())) {
                            ProSkuInfoBean bean = JsonUtils.getInstance().fromJson(response.getResult(), ProSkuInfoBean.class);
                            if (bean != null) {
                                subscriber.onNext(bean);
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
            }
        });
    }

    /**
     * Fills in status fields before the bean reaches the view. A group status equal to STATE_NONE
     * becomes "3"; a null group detail status becomes "1" only when the request had no
     * groupDetailId, and stays null otherwise. For example, a request with only a groupId whose
     * response has group status STATE_NONE and a null detail status ends with "3" and "1".
     */
    private void normalizeGroupDetail(GroupOnDetailBean detailBean, boolean hasGroupDetailId) {
        if (detailBean.getGroupStatus() == GroupDetailStatus.STATE_NONE) {
            detailBean.setGroupStatus("3");
            Logger.e("GroupOnDetailWork", "groupStatus 为null");
        }
        if (detailBean.getGroupDetailStatus() == null) {
            if (!hasGroupDetailId) detailBean.setGroupDetailStatus("1");
            // The log is written even when the value stays null because a groupDetailId was
            // supplied.
            Logger.e("GroupOnDetailWork", "groupDetailStatus 为null");
        }
    }

    @Override
    public Observable<String> loadGroupDetailId(final Context context, final String groupId) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitClickGroupButton(groupId, new HttpCallback(context, false, false) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        // The raw response body is emitted as the single item; this call does no
                        // JSON parsing.
                        subscriber.onNext(response.getRawData());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(HttpResult response) {
                        super.onFailure(response);
                        // A special error is passed on with the groupDetailId as the error
                        // message, which the presenter forwards to showError.
                        if (response.isSpecialError()) {
                            try {
                                String groupDetailId = response.getString("groupDetailId");
                                subscriber.onError(new Throwable(groupDetailId));
                            } catch (JSONException e) {
                                // If groupDetailId cannot be read, the stack trace is printed and
                                // the subscriber is not notified.
                                e.printStackTrace();
                            }
                        } else {
                            // Other failures are only shown as a toast; the stream gets no error
                            // or completion, so the presenter's failure handler does not run.
                            ToastUtil.show(context, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                    }
                });
            }
        });
    }
}
