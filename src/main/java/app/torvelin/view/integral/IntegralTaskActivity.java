/*
 * Lists point tasks with the points each gives and whether it is done, and shows the customer's
 * point balance. The whole list arrives in one response, so PagedRows runs without a more view and
 * always refreshes, with the list's size as the total. Tapping a task opens IntegralDetailActivity
 * filtered to that task's ID.
 */
package app.torvelin.view.integral;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.integral.IntegralTaskListBean;
import app.torvelin.presenter.integral.IntegralTaskContract;
import app.torvelin.presenter.integral.IntegralTaskPresenter;

import butterknife.Bind;

/**
 * 积分任务：可获得积分的任务和今日是否完成；点一个任务看它的积分明细
 */
public class IntegralTaskActivity extends BaseActivity<IntegralTaskContract.IntegralTaskView, IntegralTaskPresenter>
        implements IntegralTaskContract.IntegralTaskView {

    @Bind(R.id.toolbar_integral)
    Toolbar toolbar;
    @Bind(R.id.tv_task_point_num)
    TextView pointNumText;
    @Bind(R.id.lv_integral_task)
    ListView taskList;

    private PagedRows<IntegralTaskListBean.IntegralTask> rows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_task;
    }

    @Override
    public IntegralTaskPresenter createPresenter() {
        return new IntegralTaskPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar(toolbar, getString(R.string.integral_task_title));
        // isFinish equal to 1 shows the done text; any other value shows the to-do text.
        rows = new PagedRows<>(taskList, null, task -> getString(R.string.integral_task_item, task.getTaskName(),
                task.getPointNum(), getString(task.getIsFinish() == 1 ? R.string.integral_task_done : R.string.integral_task_todo)));
        taskList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, IntegralDetailActivity.class)
                        .putExtra(IntegralDetailActivity.EXTRA_TASK_ID, rows.get(position).getTaskId())));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadTaskList();
    }

    @Override
    public void onTaskListLoaded(IntegralTaskListBean data) {
        pointNumText.setText(getString(R.string.integral_point_num, data.getPointNum()));
        // Using the list size as the total means the list never counts as unfinished; with no more
        // view, show only replaces the rows.
        rows.show(true, data.getTaskList(), data.getTaskList().size());
    }
}
