/*
 * Shows one once-card: its name, number and end time, the services it can be used for, and its
 * usage records. The card number arrives as the CARD_NO extra; initData asks the presenter for the
 * detail and the first page of records, the more button asks for each next page, and the presenter
 * answers through the view methods.
 */
package app.torvelin.view.storeService.mycard.myoncecard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.storeService.MyOnceCardDetailBean;
import app.torvelin.model.javabean.storeService.UsageRecordBean;

import butterknife.Bind;

/**
 * 次卡详情：卡、可用服务与使用记录
 */
public class MyOnceCardDetailActivity extends BaseActivity<MyOnceCardContract.MyOnceCardView, MyOnceCardPresenter>
        implements MyOnceCardContract.MyOnceCardView {
    @Bind(R.id.tv_once_card_name)
    TextView cardNameText;
    @Bind(R.id.tv_once_card_no)
    TextView cardNoText;
    @Bind(R.id.tv_once_card_end_time)
    TextView endTimeText;
    @Bind(R.id.rv_once_card_service)
    RecyclerView serviceList;
    @Bind(R.id.ll_once_card_records)
    LinearLayout recordList;
    @Bind(R.id.tv_once_card_no_record)
    TextView noRecordText;
    @Bind(R.id.btn_once_card_more_records)
    Button moreRecordsButton;

    /**
     * Created with the activity and attached in initView; showCardDetail replaces its data with
     * the card's usable services.
     */
    private final MyOnceCardServiceAdapter serviceAdapter = new MyOnceCardServiceAdapter();
    private String cardNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_once_card_detail;
    }

    @Override
    public MyOnceCardPresenter createPresenter() {
        return new MyOnceCardPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Read here, before initData and the more button use it; a missing extra leaves it null.
        cardNo = getIntent().getStringExtra("CARD_NO");
        serviceList.setLayoutManager(new LinearLayoutManager(this));
        serviceList.setAdapter(serviceAdapter);
        // Each click asks for the next page, which showUsageRecord then appends.
        moreRecordsButton.setOnClickListener(v -> getPresenter().loadUsageRecords(false, cardNo));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadCardDetail(cardNo);
        getPresenter().loadUsageRecords(true, cardNo);
    }

    @Override
    public void showCardDetail(MyOnceCardDetailBean bean) {
        cardNameText.setText(bean.getCardName());
        cardNoText.setText(getString(R.string.once_card_no, bean.getCardNo()));
        endTimeText.setText(getString(R.string.once_card_end_time, bean.getEndTime()));
        serviceAdapter.setNewData(bean.getCardCanUseService());
    }

    /** isRefresh 为 true 时从第一页重新列出，否则接在后面 */
    @Override
    public void showUsageRecord(boolean isRefresh, UsageRecordBean bean) {
        if (isRefresh) {
            // A refresh drops earlier rows so page one is not appended to old records.
            recordList.removeAllViews();
        }
        for (UsageRecordBean.Record record : bean.getRecordList()) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.once_card_record, record.getUseTime(), record.getServiceName(),
                    record.getStoreName(), record.getUseTimes()));
            recordList.addView(row);
        }
        // The empty text shows only when no rows are listed after this page is added.
        noRecordText.setVisibility(recordList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // Example: total 25 with 10 rows listed keeps the more button visible; once 25 rows are
        // listed it hides.
        moreRecordsButton.setVisibility(recordList.getChildCount() < bean.getTotal() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError(boolean isRefresh) {
        // A failed load leaves listed rows in place and shows the empty text only when nothing is
        // listed.
        noRecordText.setVisibility(recordList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
