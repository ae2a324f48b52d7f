package app.torvelin.view.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.torvelin.R;

import butterknife.ButterKnife;

/**
 * Binds each view field by id; findRequiredView fails if a view is absent from the layout.
 */
public class OrderConfirmReceiptDialog$$ViewBinder<T extends OrderConfirmReceiptDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_confirm_title, "field 'tvOrderConfirmTitle'");
    target.tvOrderConfirmTitle = finder.castView(view, R.id.tv_order_confirm_title, "field 'tvOrderConfirmTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_subtittle, "field 'tvOrderConfirmSubtittle'");
    target.tvOrderConfirmSubtittle = finder.castView(view, R.id.tv_order_confirm_subtittle, "field 'tvOrderConfirmSubtittle'");
    view = finder.findRequiredView(source, R.id.btn_order_confirm, "field 'btnOrderConfirm'");
    target.btnOrderConfirm = finder.castView(view, R.id.btn_order_confirm, "field 'btnOrderConfirm'");
    view = finder.findRequiredView(source, R.id.iv_order_confrim_close, "field 'ivOrderConfrimClose'");
    target.ivOrderConfrimClose = finder.castView(view, R.id.iv_order_confrim_close, "field 'ivOrderConfrimClose'");
  }

  /**
   * Clears the bound views so the dialog no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvOrderConfirmTitle = null;
    target.tvOrderConfirmSubtittle = null;
    target.btnOrderConfirm = null;
    target.ivOrderConfrimClose = null;
  }
}
