/*
 * Declares the two sides of the order payment screen. The view extends the framework's BaseView
 * and only receives orders, refund accounts, headers, tips and raw HttpResponse objects to
 * display. The presenter takes order ids, order numbers, a pay type and location text to start
 * each load or query.
 */
package app.torvelin.contract.order;

import app.torvelin.model.javabean.order.OrderBean;
import app.torvelin.model.javabean.order.OrderPayImmediateBean;
import app.torvelin.model.javabean.order.RefundAccountBean;

import com.u1city.androidframe.mvp.core.base.BaseView;
import com.u1city.module.common.HttpResponse;

/**
 * 订单支付
 */
public interface OrderPayContract {

    interface View extends BaseView {
        /** 显示待付订单 */
        void showOrderDetail(OrderBean order);

        /** 提示框；finish 为 true 时关闭后离开支付页 */
        void showTipDialog(String tip, boolean finish);

        /** 显示支付结果（已支付的订单信息） */
        void showPaymentResult(HttpResponse response, boolean showDialog);

        void showRefundAccount(RefundAccountBean account);

        /** 提交支付后：cannotPay 为 true 时订单已不能支付 */
        void showPayStatus(boolean cannotPay);

        void showHeader(String title, String subTitle);

        /** 从订单列表立即付款时的待付订单 */
        void showPayImmediate(OrderPayImmediateBean order);

        void showOrderStatus(HttpResponse response);
    }

    interface Presenter {
        void loadOrderDetail(String orderNumber, String orderCode);

        void loadPaymentResult(String orderId, boolean showDialog);

        /**
         * updateType is an int code and the coordinates are passed as separate strings, while
         * loadHeader and loadOrderStatus take one combined latlng string.
         */
        void loadRefundAccount(String orderNumber, int updateType, String latitude, String longitude);

        void queryPayStatus(int payType, String orderId);

        void loadHeader(String orderId, String latlng);

        void loadPayImmediate(String orderId);

        void loadOrderStatus(String orderId, String latlng);
    }
}
