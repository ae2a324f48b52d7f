/*
 * Shows a level-up alert: the title carries the new level, and the message lists that level's gift
 * package names, one per line.
 */
package app.torvelin.view.customer;

import android.app.Activity;
import android.app.AlertDialog;

import app.torvelin.R;
import app.torvelin.model.javabean.customer.GiftBean;

import com.u1city.androidframe.common.lang.ListUtils;

import java.util.List;

/**
 * 会员等级提升：显示新等级的礼包
 */
public class GiftDialogHelper {
    private final Activity activity;
    private final int level;

    public GiftDialogHelper(Activity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    /** 礼包为空（null）时只提示升级 */
    public void show(List<GiftBean> gifts) {
        StringBuilder message = new StringBuilder();
        if (ListUtils.isEmpty(gifts)) {
            message.append(activity.getString(R.string.me_level_up_no_gift));
        } else {
            for (GiftBean gift : gifts) {
                // Each name ends with a newline and trim() later drops the last one. For example,
                // gifts A and B give the message "A\nB".
                message.append(gift.getPackageName()).append('\n');
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.me_level_up_title, level))
                .setMessage(message.toString().trim())
                .setPositiveButton(R.string.common_confirm, null)
                .show();
    }
}
