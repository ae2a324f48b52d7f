/*
 * Pairs the member-centre screen with its presenter: the presenter fetches member info by customer
 * id and the view receives it with a flag telling cached data from fresh data.
 */
package app.torvelin.view.customer.member;

import app.torvelin.model.javabean.customer.NewCustomerMineInfoBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

/**
 * 会员中心
 */
public interface MemberCenterContract {

    interface MineInfoView extends BaseView {
        /** 显示会员信息；fromCache 为 true 时是本地缓存 */
        void showMineInfo(NewCustomerMineInfoBean mineInfo, boolean fromCache);
    }

    interface MineInfoPresenter {
        /** 取会员信息；loaded 为 false（首次加载）时显示加载中 */
        void getMineInfo(int customerId, boolean loaded);
    }
}
