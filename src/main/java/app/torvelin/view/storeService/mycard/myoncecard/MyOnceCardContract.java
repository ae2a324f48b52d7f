/*
 * Declares the view side of the once-card detail screen: card detail, paged usage records and load
 * failures, each fed in by a presenter.
 */
package app.torvelin.view.storeService.mycard.myoncecard;

import app.torvelin.model.javabean.storeService.MyOnceCardDetailBean;
import app.torvelin.model.javabean.storeService.UsageRecordBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface MyOnceCardContract {
    /**
     * View for the once-card detail, filled by MyOnceCardPresenter.
     */
    interface MyOnceCardView extends BaseView {

        /**
         * 展示卡详情与可用服务
         */
        void showCardDetail(MyOnceCardDetailBean bean);

        /**
         * 展示使用记录；isRefresh 为 true 时替换已有记录，否则接在后面
         */
        void showUsageRecord(boolean isRefresh, UsageRecordBean bean);

        /**
         * Reports a failed load; isRefresh has the same sense as in showUsageRecord.
         */
        void showLoadError(boolean isRefresh);
    }
}
