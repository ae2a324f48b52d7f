package app.torvelin.view.group.deatil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;

import butterknife.ButterKnife;

/**
 * Assigns the package-visible fields of the target; both views are required, so a layout missing
 * either id fails at bind time.
 */
public class GroupSuccessCustomerView$$ViewBinder<T extends GroupSuccessCustomerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  /**
   * Clears the view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.headIv = null;
    target.contentTv = null;
  }
}
