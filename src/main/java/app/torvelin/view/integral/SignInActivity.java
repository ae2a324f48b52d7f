/*
 * Shows the sign-in page: the point balance, today's sign-in result, a day-by-day sign-in list and
 * a switch for sign-in reminders. initData loads the sign-in points once; the response sets the
 * balance and state text, replaces the list and sets the switch. A new sign-in posts
 * SimpleFlagHolder(true) on EventBus. Toggling the switch submits 1 or 0 through the presenter,
 * and onSignSuccess shows a toast for the switch's state.
 */
package app.torvelin.view.integral;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.model.javabean.integral.CustomerSignPointList;
import app.torvelin.model.state.SimpleFlagHolder;
import app.torvelin.presenter.integral.SignPointContract;
import app.torvelin.presenter.integral.SignPointPresenter;

import butterknife.Bind;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到有礼：打开即完成今日签到（每天一次），显示积分、七天签到日历和签到提醒开关
 */
public class SignInActivity extends BaseActivity<SignPointContract.SignPointView, SignPointPresenter>
        implements SignPointContract.SignPointView, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.toolbar_integral)
    Toolbar toolbar;
    @Bind(R.id.tv_sign_point_num)
    TextView pointNumText;
    @Bind(R.id.tv_sign_state)
    TextView stateText;
    @Bind(R.id.sw_sign_tips)
    SwitchCompat tipsSwitch;
    @Bind(R.id.lv_sign_calendar)
    ListView calendarList;

    private PagedRows<CustomerSignPointList.SignPoint> calendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public SignPointPresenter createPresenter() {
        return new SignPointPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar(toolbar, getString(R.string.sign_in_title));
        // isSign equal to 1 marks a day as signed; there is no more view, since all days arrive in
        // one response.
        calendar = new PagedRows<>(calendarList, null, day -> getString(R.string.sign_in_day, day.getDay(),
                day.getPoint(), getString(day.getIsSign() == 1 ? R.string.sign_in_signed : R.string.sign_in_unsigned)));
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadSignPoints();
    }

    @Override
    public void onSignPointsLoaded(CustomerSignPointList list) {
        pointNumText.setText(getString(R.string.integral_point_num, list.getPointNum()));
        // When isNewSign is 1 the text shows today's earned points; otherwise it shows the count
        // of sign-in days.
        stateText.setText(list.getIsNewSign() == 1 ? getString(R.string.sign_in_success, list.getTodayPoint())
                : getString(R.string.sign_in_already, list.getSignDays()));
        calendar.show(true, list.getSignPointList(), list.getSignPointList().size());
        if (list.getIsNewSign() == 1) {
            // 签到加了积分：会员中心重新加载
            EventBus.getDefault().post(new SimpleFlagHolder(true));
        }
        // 显示服务器保存的提醒状态，不当作一次设置
        tipsSwitch.setOnCheckedChangeListener(null);
        tipsSwitch.setChecked(list.getIsPushTips() == 1);
        // The listener is attached only once a response has arrived, so touching the switch before
        // then submits nothing.
        tipsSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * 开关签到提醒
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle sends the new reminder state right away as 1 for on or 0 for off.
        getPresenter().submitSign(isChecked ? 1 : 0);
    }

    @Override
    public void onSignSuccess() {
        // The toast reads the switch when the reply arrives, not the value that was sent.
        showToast(getString(tipsSwitch.isChecked() ? R.string.sign_tips_on : R.string.sign_tips_off));
    }
}
