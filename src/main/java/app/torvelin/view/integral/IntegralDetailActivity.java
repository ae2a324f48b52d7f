/*
 * Lists point changes a page at a time, limited to one task's points when the taskId extra is
 * given. initView reads the task ID, and the first load and every more-button load pass that same
 * ID along with the refresh flag. Results go to PagedRows, which replaces or appends rows and
 * shows the more button while fewer rows are held than the total.
 */
package app.torvelin.view.integral;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.integral.IntegralDetailBean;
import app.torvelin.presenter.integral.IntegralDetailContract;
import app.torvelin.presenter.integral.IntegralDetailPresenter;

import butterknife.Bind;

/**
 * 积分明细，分页；带任务ID时只列该类积分
 */
public class IntegralDetailActivity extends BaseActivity<IntegralDetailContract.IntegralDetailView, IntegralDetailPresenter>
        implements IntegralDetailContract.IntegralDetailView {
    /** 积分任务ID（积分类型），不带则列出全部 */
    public static final String EXTRA_TASK_ID = "taskId";

    @Bind(R.id.toolbar_integral)
    Toolbar toolbar;
    @Bind(R.id.lv_integral_detail)
    ListView detailList;
    @Bind(R.id.tv_integral_detail_more)
    TextView moreText;

    private PagedRows<IntegralDetailBean.PointDetail> rows;
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar(toolbar, getString(R.string.integral_detail_title));
        // hasExtra turns a missing extra into an empty string rather than null.
        taskId = getIntent().hasExtra(EXTRA_TASK_ID) ? getIntent().getStringExtra(EXTRA_TASK_ID) : "";
        rows = new PagedRows<>(detailList, moreText, detail -> getString(R.string.integral_detail_item,
                detail.getTitle(), detail.getPointNum(), detail.getCreateTime()));
        // Later pages keep the same taskId filter as the first.
        moreText.setOnClickListener(v -> getPresenter().loadDetail(false, taskId));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadDetail(true, taskId);
    }

    @Override
    public void onDetailLoaded(boolean refresh, IntegralDetailBean data) {
        rows.show(refresh, data.getDetailList(), data.getTotal());
    }
}
