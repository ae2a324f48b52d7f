/*
 * Defines the three roles of the group-buy detail screen: a View that receives loaded beans and
 * error messages, a Presenter that the screen calls to start loads, and a Model that returns each
 * remote call as an RxJava Observable. The presenter in this package subscribes to the Model's
 * observables and forwards each result to the matching View method, so the View never talks to the
 * Model directly.
 */
package app.torvelin.view.group.deatil;

import android.content.Context;

import app.torvelin.model.javabean.group.GroupOnDetailBean;
import app.torvelin.model.javabean.group.GroupOnListBean;
import app.torvelin.model.javabean.productDetail.ProDetailBean;
import app.torvelin.model.javabean.productDetail.ProSkuInfoBean;

import com.u1city.androidframe.mvp.core.base.BaseView;

import java.util.Map;

import rx.Observable;

public class GroupDetailContract {
    public interface View extends BaseView {
        public void showGroupDetail(GroupOnDetailBean groupDetail);

        public void showGroupList(GroupOnListBean groupListBean);

        /**
         * The boolean comes unchanged from the presenter's load call, so the view decides whether
         * SKU info is refreshed along with the product detail.
         */
        public void showProDetail(ProDetailBean proDetail, boolean updateSkuInfo);

        public void showProSkuInfo(ProSkuInfoBean proSkuInfo);

        public void showError(String message);

        /**
         * Called with no data once the group status check succeeds; the response body is not
         * handed to the view.
         */
        public void onGroupChecked();
    }

    public interface Presenter {
        public void loadGroupDetail(String groupDetailId, String groupId);

        public void loadGroupList(String skuId, String itemId);

        public void loadProDetail(String skuId, String cnd, double longitude, double latitude, String areaCode, boolean hasShowSku);

        public void loadProSkuInfo(Map<String, Object> params);

        public void checkGroupStatus(String groupId);
    }

    public interface Model {

        public Observable<GroupOnDetailBean> loadGroupDetail(Context context, String groupDetailId, String groupId);

        public Observable<GroupOnListBean> loadGroupList(Context context, int pageIndex, int pageSize, String skuId, String itemId);

        public Observable<ProDetailBean> loadProDetail(Context context, String skuId, String cnd, double longitude, double latitude, String areaCode);

        public Observable<ProSkuInfoBean> loadProSkuInfo(Context context, Map<String, Object> params);

        public Observable<String> loadGroupDetailId(Context context, String groupDetailId);
    }
}
