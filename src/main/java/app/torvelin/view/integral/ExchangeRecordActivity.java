/*
 * Lists the customer's point-exchange records a page at a time, one text row per record built from
 * its title, points and exchange time. initData asks for a refreshing first page, and the more
 * button asks for the next page to append. onRecordsLoaded passes each page and the server total
 * to PagedRows, which shows the more button while fewer records are held than that total.
 */
package app.torvelin.view.integral;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.integral.ExchangeRecordList;
import app.torvelin.presenter.integral.ExchangeRecordContract;
import app.torvelin.presenter.integral.ExchangeRecordPresenter;

import butterknife.Bind;

/**
 * 兑换记录，分页
 */
public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordContract.ExchangeRecordView, ExchangeRecordPresenter>
        implements ExchangeRecordContract.ExchangeRecordView {

    @Bind(R.id.toolbar_integral)
    Toolbar toolbar;
    @Bind(R.id.lv_exchange_record)
    ListView recordList;
    @Bind(R.id.tv_exchange_record_more)
    TextView moreText;

    private PagedRows<ExchangeRecordList.ExchangeRecord> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public ExchangeRecordPresenter createPresenter() {
        return new ExchangeRecordPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar(toolbar, getString(R.string.exchange_record_title));
        // The row text is formatted once, when a record is added to PagedRows, not each time the
        // row is drawn.
        rows = new PagedRows<>(recordList, moreText, record -> getString(R.string.exchange_record_item,
                record.getTitle(), record.getPoint(), record.getExchangeTime()));
        moreText.setOnClickListener(v -> getPresenter().loadRecords(false));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadRecords(true);
    }

    @Override
    public void onRecordsLoaded(boolean isRefresh, ExchangeRecordList list) {
        rows.show(isRefresh, list.getRecordList(), list.getTotal());
    }
}
