/*
 * Shows one customer in a group-buy success list as a row with an avatar image and a text line.
 * The constructors chain to the three-argument one, which inflates the row layout into this view
 * and binds the two child views; setData then fills them from a customer model.
 */
package app.torvelin.view.group.deatil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.model.javabean.group.CustomerModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;

public class GroupSuccessCustomerView extends LinearLayout {

    @Bind(R.id.head_iv)
    ImageView headIv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    private final Context context;

    public GroupSuccessCustomerView(Context context) {
        this(context, null);
    }

    public GroupSuccessCustomerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupSuccessCustomerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Binding must follow inflation, because the bound ids exist only once the layout has been
        // added to this view.
        inflate(context, R.layout.item_groupon_success_customer, this);
        ButterKnife.bind(this);
    }

    public void setData(CustomerModel customerModel) {
        ImageLoaderManager.getInstance().display(customerModel.getPicUrl(), headIv);
        contentTv.setText(customerModel.getContent());
    }
}
