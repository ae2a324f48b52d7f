/*
 * Evaluation centre screen. A PagedList bound to the type radio group drives paging by calling the
 * presenter's loadEvaluates with a refresh flag and the selected tab. initData asks for the first
 * page of the current tab. showEvaluates turns each returned evaluation into a two-line row, with
 * the item title above the evaluation content. It then hands the rows, the refresh flag and the
 * total to the PagedList.
 */
package app.torvelin.view.evaluate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.evaluate.OrderEvaluateList;
import app.torvelin.presenter.evaluate.EvaluateContract;
import app.torvelin.presenter.evaluate.EvaluatePresenter;
import app.torvelin.view.widgets.PagedList;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心：待评价与已评价的订单商品，分页
 */
public class EvaluatsCenterActivity extends BaseActivity<EvaluateContract.EvaluateView, EvaluatePresenter>
        implements EvaluateContract.EvaluateView {
    @Bind(R.id.rg_evaluate_type)
    RadioGroup typeGroup;

    private PagedList pagedList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluats_center;
    }

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // 选项卡依次为待评价、已评价，即评价类型 0、1
        pagedList = new PagedList(this, typeGroup, getPresenter()::loadEvaluates);
    }

    @Override
    public void initData() {
        super.initData();
        // true requests a refresh of the tab that PagedList currently has selected.
        getPresenter().loadEvaluates(true, pagedList.getTab());
    }

    @Override
    public void showEvaluates(boolean isRefresh, OrderEvaluateList evaluate) {
        List<View> rows = new ArrayList<>();
        // A null result or a null evaluation list yields no rows rather than an exception.
        if (evaluate != null && evaluate.getEvaluationList() != null) {
            for (OrderEvaluateList.OrderEvaluate item : evaluate.getEvaluationList()) {
                // The row is inflated without a parent, so PagedList decides how it is attached.
                View row = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_2, null);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.getItemTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(item.getEvaluationContent());
                rows.add(row);
            }
        }
        // A null result reports a total of 0; otherwise the server total is passed, such as 37
        // even when this page holds only 10 rows.
        pagedList.show(isRefresh, rows, evaluate == null ? 0 : evaluate.getTotal());
    }
}
