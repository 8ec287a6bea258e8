/*
 * Binds JoinOpcActivity to its window's views. The constructor fills twenty-four fields on the
 * activity, in six groups that each hold a RelativeLayout, two TextViews and an ImageView. It
 * sends debounced clicks on the back view to the activity's onViewClicked. Only that view gets a
 * listener, so it is the only view this object keeps a reference to. unbind nulls the activity's
 * fields, detaches the listener and may run just once.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinOpcActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding has already been released.
   */
  private JoinOpcActivity target;

  /**
   * The sole view with a listener, held so unbind can remove that listener.
   */
  private View view7f090a43;

  /**
   * Resolves views from the decor view, so construction must come after the activity's layout is
   * in its window.
   */
  @UiThread
  public JoinOpcActivity_ViewBinding(JoinOpcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The explicit source lets the lookups run against any view tree that contains these ids.
   */
  @UiThread
  public JoinOpcActivity_ViewBinding(final JoinOpcActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if its id is missing or its view is not the RelativeLayout, TextView or
    // ImageView requested, with the quoted field name in the message.
    target.container_tg = Utils.findRequiredViewAsType(source, R.id.container_tg, "field 'container_tg'", RelativeLayout.class);
    target.tv_tg = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'tv_tg'", TextView.class);
    target.tv_sbyy_tg = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_tg, "field 'tv_sbyy_tg'", TextView.class);
    target.iv_tg = Utils.findRequiredViewAsType(source, R.id.iv_tg, "field 'iv_tg'", ImageView.class);
    target.container_opc_p = Utils.findRequiredViewAsType(source, R.id.container_opc_p, "field 'container_opc_p'", RelativeLayout.class);
    target.tv_name_opc_p = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_p, "field 'tv_name_opc_p'", TextView.class);
    target.tv_sbyy_opc_p = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_p, "field 'tv_sbyy_opc_p'", TextView.class);
    target.iv_opc_p = Utils.findRequiredViewAsType(source, R.id.iv_opc_p, "field 'iv_opc_p'", ImageView.class);
    target.container_opc_fd = Utils.findRequiredViewAsType(source, R.id.container_opc_fd, "field 'container_opc_fd'", RelativeLayout.class);
    target.tv_name_opc_fd = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_fd, "field 'tv_name_opc_fd'", TextView.class);
    target.tv_sbyy_opc_fd = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_fd, "field 'tv_sbyy_opc_fd'", TextView.class);
    target.iv_opc_fd = Utils.findRequiredViewAsType(source, R.id.iv_opc_fd, "field 'iv_opc_fd'", ImageView.class);
    // JoinOpcActivity2_ViewBinding looks up these same ids too; each binding searches only its own
    // source view.
    target.container_live_shower = Utils.findRequiredViewAsType(source, R.id.container_live_shower, "field 'container_live_shower'", RelativeLayout.class);
    target.tv_name_live_shower = Utils.findRequiredViewAsType(source, R.id.tv_name_live_shower, "field 'tv_name_live_shower'", TextView.class);
    target.tv_sbyy_live_shower = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_live_shower, "field 'tv_sbyy_live_shower'", TextView.class);
    target.iv_live_shower = Utils.findRequiredViewAsType(source, R.id.iv_live_shower, "field 'iv_live_shower'", ImageView.class);
    target.container_push_shower = Utils.findRequiredViewAsType(source, R.id.container_push_shower, "field 'container_push_shower'", RelativeLayout.class);
    target.tv_name_push_shower = Utils.findRequiredViewAsType(source, R.id.tv_name_push_shower, "field 'tv_name_push_shower'", TextView.class);
    target.tv_sbyy_push_shower = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_push_shower, "field 'tv_sbyy_push_shower'", TextView.class);
    target.iv_push_shower = Utils.findRequiredViewAsType(source, R.id.iv_push_shower, "field 'iv_push_shower'", ImageView.class);
    target.container_abroad_supplier = Utils.findRequiredViewAsType(source, R.id.container_abroad_supplier, "field 'container_abroad_supplier'", RelativeLayout.class);
    target.tv_name_abroad_supplier = Utils.findRequiredViewAsType(source, R.id.tv_name_abroad_supplier, "field 'tv_name_abroad_supplier'", TextView.class);
    target.tv_sbyy_abroad_supplier = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_abroad_supplier, "field 'tv_sbyy_abroad_supplier'", TextView.class);
    target.iv_abroad_supplier = Utils.findRequiredViewAsType(source, R.id.iv_abroad_supplier, "field 'iv_abroad_supplier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090a43 = view;
    // Debouncing drops clicks that arrive before the main thread re-enables it, so a fast double
    // tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinOpcActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no views after unbinding.
    target.container_tg = null;
    target.tv_tg = null;
    target.tv_sbyy_tg = null;
    target.iv_tg = null;
    target.container_opc_p = null;
    target.tv_name_opc_p = null;
    target.tv_sbyy_opc_p = null;
    target.iv_opc_p = null;
    target.container_opc_fd = null;
    target.tv_name_opc_fd = null;
    target.tv_sbyy_opc_fd = null;
    target.iv_opc_fd = null;
    target.container_live_shower = null;
    target.tv_name_live_shower = null;
    target.tv_sbyy_live_shower = null;
    target.iv_live_shower = null;
    target.container_push_shower = null;
    target.tv_name_push_shower = null;
    target.tv_sbyy_push_shower = null;
    target.iv_push_shower = null;
    target.container_abroad_supplier = null;
    target.tv_name_abroad_supplier = null;
    target.tv_sbyy_abroad_supplier = null;
    target.iv_abroad_supplier = null;

    // The anonymous listener captures target, so detaching it stops the back view from keeping the
    // activity reachable.
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
