/*
 * Presenter for the order payment screen. Each load method asks OrderModel for one piece of data,
 * binds the request to the activity's lifecycle, and hands the result or an error message to the
 * OrderPayContract view. Several failure handlers share one pattern: the throwable's message is
 * parsed as a JSON response body, and its status flag picks either a specific view reaction or a
 * toast. A message that is not JSON is toasted as it is. After detach drops the model, every load
 * method returns without making a request.
 */
package app.torvelin.presenter.payment;

import android.content.Context;

import app.torvelin.contract.order.OrderPayContract;
import app.torvelin.model.data.order.OrderModel;
import app.torvelin.model.javabean.order.OrderBean;
import app.torvelin.model.javabean.order.OrderPayImmediateBean;
import app.torvelin.model.javabean.order.RefundAccountBean;

import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayPresenter extends com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter<OrderPayContract.View> implements OrderPayContract.Presenter {

    /**
     * Created with the presenter and set to null by detach, and each load method checks it first.
     */
    private OrderModel model = new OrderModel();
    public OrderPayPresenter(Context context) {
        super(context);
    }

    @Override
    public void detach() {
        this.model = null;
    }

    @Override
    public void loadOrderDetail(String orderNumber, String orderCode) {
        if (this.model == null) {
            return;
        }
        // The context is cast to RxAppCompatActivity for lifecycle binding, so this presenter must
        // be built with such an activity or every load throws ClassCastException.
        this.model.getOrderDetail(context, orderNumber, orderCode).compose(RxTransformers
                .bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView())).subscribe(new BaseSubscriber<OrderBean>(getView()) {
            @Override
            public void onSuccess(OrderBean orderDetailBean) {
                getView().showOrderDetail(orderDetailBean);
            }

            @Override
            public void onFailure(Throwable t) {
                try {
                    // The failure message is expected to hold the server's JSON response. A status
                    // error is shown as the payment-deadline tip dialog with the true flag, and
                    // any other failure toasts the server message.
                    com.u1city.module.common.HttpResponse response = new com.u1city.module.common.HttpResponse(new JSONObject(t.getMessage()));
                    if (response.isStatusError()) {
                        getView().showTipDialog("支付期限过了，下次要早点哦。", true);
                    } else {
                        getView().showToast(response.getMessage());
                    }
                } catch (JSONException e) {
                    // A message that cannot be parsed as JSON falls back to a toast of the raw
                    // throwable text.
                    e.printStackTrace();
                    getView().showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void loadPaymentResult(String orderId, boolean showDialog) {
        if (this.model == null) {
            return;
        }
        // Subscribes for a raw HttpResponse rather than a parsed bean.
        this.model.getPaymentResult(context, orderId).compose(RxTransformers
                .bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView())).subscribe(new BaseSubscriber<com.u1city.module.common.HttpResponse>(getView()) {
            @Override
            public void onSuccess(com.u1city.module.common.HttpResponse response) {
                // showDialog is passed on unchanged with the response, and this presenter does not
                // read it.
                getView().showPaymentResult(response, showDialog);
            }

            @Override
            public void onFailure(Throwable t) {
                try {
                    // The server's message is toasted whether or not the parsed status is an
                    // error, and only a message that cannot be parsed falls back to the raw
                    // throwable text.
                    com.u1city.module.common.HttpResponse response = new com.u1city.module.common.HttpResponse(new JSONObject(t.getMessage()));
                    if (response.isStatusError()) {
                        getView().showToast(response.getMessage());
                    } else {
                        getView().showToast(response.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void loadRefundAccount(String orderNumber, int updateType, String latitude, String longitude) {
        if (this.model == null) {
            return;
        }
        this.model.getRefundAccount(context, orderNumber, updateType, latitude, longitude).compose(RxTransformers
                .bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView())).subscribe(new BaseSubscriber<RefundAccountBean>(getView()) {
            @Override
            public void onSuccess(RefundAccountBean refundAccountBean) {
                // A null bean is dropped without notice, so the view is not updated on an empty
                // success.
                if (refundAccountBean != null) {
                    getView().showRefundAccount(refundAccountBean);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Refund account errors are toasted as raw text, with no JSON parsing.
                getView().showToast(t.getMessage());
            }
        });
    }

    @Override
    public void queryPayStatus(int payType, String orderId) {
        if (this.model == null) {
            return;
        }
        this.model.getPayStatus(context, payType, orderId).compose(RxTransformers
                .bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView())).subscribe(new BaseSubscriber<com.u1city.module.common.HttpResponse>(getView()) {
            @Override
            public void onSuccess(com.u1city.module.common.HttpResponse response) {
                // The flag is the reverse of the request outcome. A successful query reports
                // false, and only the success is used, not its body. A failure whose parsed body
                // has a status error reports true, and other failures only toast.
                getView().showPayStatus(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                try {
                    com.u1city.module.common.HttpResponse response = new com.u1city.module.common.HttpResponse(new JSONObject(throwable.getMessage()));
                    if (response.isStatusError()) {
                        getView().showPayStatus(true);
                    } else {
                        getView().showToast(response.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 加载支付页面的标题和副标题
     */
    @Override
    public void loadHeader(String orderId, String latlng) {
        if (this.model == null) {
            return;
        }
        this.model.getHeader(context, orderId, latlng).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView())).subscribe(new BaseSubscriber<com.u1city.module.common.HttpResponse>(getView()) {
            @Override
            public void onSuccess(com.u1city.module.common.HttpResponse response) {
                try {
                    // Both title and subTitle must be present. If either read throws
                    // JSONException, the header is left unchanged and nothing is shown to the
                    // user.
                    String title = response.getString("title");
                    String subTitle = response.getString("subTitle");
                    getView().showHeader(title, subTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                getView().showToast(t.getMessage());
            }
        });
    }

    /**
     * 请求立即支付的订单详情
     */
    @Override
    public void loadPayImmediate(String orderId) {
        if (this.model == null) {
            return;
        }
        this.model.getPayImmediate(context, orderId).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView())).
                subscribe(new BaseSubscriber<OrderPayImmediateBean>(getView()) {
            @Override
            public void onSuccess(OrderPayImmediateBean orderPayImmediateBean) {
                getView().showPayImmediate(orderPayImmediateBean);
            }

            @Override
            public void onFailure(Throwable t) {
                // Unlike loadOrderDetail, failures here toast the raw throwable message without
                // parsing it.
                getView().showToast(t.getMessage());
            }
        });
    }

    /**
     * 加载订单状态
     */
    @Override
    public void loadOrderStatus(String orderId, String latlng) {
        if (this.model == null) {
            return;
        }
        this.model.getOrderStatus(context, orderId, latlng).compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle.components.support.RxAppCompatActivity) context, getView()))
                .subscribe(new BaseSubscriber<com.u1city.module.common.HttpResponse>(getView()) {
            @Override
            public void onSuccess(com.u1city.module.common.HttpResponse response) {
                // The whole response is passed to the view without reading any field here.
                getView().showOrderStatus(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().showToast(throwable.getMessage());
            }
        });
    }

}
