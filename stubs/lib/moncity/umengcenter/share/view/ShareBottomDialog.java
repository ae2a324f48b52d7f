/*
 * Stand-in for the maker's Umeng share module (moncity.umengcenter): the share panel's parameters with a tip
 * line (a container whose first child is the tip's TextView); the tip is the panel's title.
 */
package moncity.umengcenter.share.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import moncity.umengcenter.share.panel.SharePanelParams;

public class ShareBottomDialog extends SharePanelParams {
    private final LinearLayout tipContainer;
    private final TextView tipText;

    public ShareBottomDialog(Activity activity) {
        super(activity);
        tipContainer = new LinearLayout(activity);
        tipText = new TextView(activity);
        tipContainer.addView(tipText);
    }

    public void setTip(CharSequence tip) {
        tipText.setText(tip);
    }

    public ViewGroup getTipContainer() {
        return tipContainer;
    }

    @Override
    public String getTitle() {
        return tipText.getText().toString();
    }
}
