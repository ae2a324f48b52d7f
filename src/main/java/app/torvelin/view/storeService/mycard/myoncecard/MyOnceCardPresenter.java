/*
 * Loads one card's paged usage records and its detail from the API, parses the JSON into beans and
 * hands each result to the view. The paging state lives in the base presenter: a refresh resets
 * the page index before the request is sent, and each successful response advances it. Successive
 * non-refresh calls therefore fetch the following pages.
 */
package app.torvelin.view.storeService.mycard.myoncecard;

import android.content.Context;

import app.torvelin.api.EasySupportApi;
import app.torvelin.model.javabean.storeService.MyOnceCardDetailBean;
import app.torvelin.model.javabean.storeService.UsageRecordBean;

import com.u1city.androidframe.mvp.core.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;

public class MyOnceCardPresenter extends BasePresenter<MyOnceCardContract.MyOnceCardView> {
   public MyOnceCardPresenter(Context c) {
      super(c);
   }

   /**
    * isRefresh true means a fresh load: paging restarts from the first page and the view is told
    * to replace rather than append.
    */
   public void loadUsageRecords(final boolean isRefresh, String cardId) {
      // The reset has to come before the request is built, because the current page index is read
      // into the query when the call is made.
      if(isRefresh) {
         this.resetPageIndex();
      }

      EasySupportApi.getInstance().getCustomerCardConsumptionList(cardId, this.getPageIndex() + "", this.getPageSize() + "", new HttpCallback(this.context, true) {
         @Override
         public void onResult(HttpResult data) throws Exception {
            // The index advances only on success, so after a failure the next non-refresh call
            // asks for the same page again.
            MyOnceCardPresenter.this.increasePageIndex();
            UsageRecordBean usageRecord = JsonUtils.getInstance().fromJson(data.getData(), UsageRecordBean.class);
            MyOnceCardPresenter.this.getView().showUsageRecord(isRefresh, usageRecord);
         }

         @Override
         public void onError(int statusCode) {
         }

         @Override
         public void onFailure(HttpResult result) {
            super.onFailure(result);
            // The refresh flag is passed through so the view can tell whether the first load or a
            // later page failed.
            MyOnceCardPresenter.this.getView().showLoadError(isRefresh);
         }
      });
   }

   /**
    * 卡详情：卡名、有效期与可用服务
    */
   public void loadCardDetail(String cardNo) {
      EasySupportApi.getInstance().getCustomerCardDetail(cardNo, new HttpCallback(this.context, true) {
         @Override
         public void onResult(HttpResult data) throws Exception {
            // The raw data string is parsed straight into the detail bean and shown as it is.
            getView().showCardDetail(JsonUtils.getInstance().fromJson(data.getData(), MyOnceCardDetailBean.class));
         }
      });
   }

   @Override
   public void init() {
   }
}
