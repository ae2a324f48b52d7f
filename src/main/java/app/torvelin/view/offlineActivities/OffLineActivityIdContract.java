package app.torvelin.view.offlineActivities;

import com.u1city.androidframe.mvp.core.base.BaseView;

/**
 * Contract for signing up to an offline activity; its view only reports a successful sign-up.
 */
public interface OffLineActivityIdContract {
    /**
     * View for the sign-up to an activity, driven by OffLineActivityIdPresenter.
     */
    interface View extends BaseView {

        /**
         * 报名成功
         * @param activityDetailId 报名的活动
         */
        void onSignUpSuccess(String activityDetailId);
    }
}
