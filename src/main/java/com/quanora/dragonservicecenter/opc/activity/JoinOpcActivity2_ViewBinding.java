/*
 * Binds JoinOpcActivity2 to its window's views. The constructor fills twelve view fields on the
 * activity, in three groups that each hold a RelativeLayout, two TextViews and an ImageView. It
 * also wires debounced clicks on the back, download and erweimaRel views to the activity's
 * onViewClicked. unbind clears those fields and listeners once and throws if it is called again.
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

public class JoinOpcActivity2_ViewBinding implements Unbinder {
  private JoinOpcActivity2 target;

  /**
   * Held so unbind can detach this view's listener; the two fields below do the same for their
   * views.
   */
  private View view7f090a43;

  private View view7f090caf;

  private View view7f0902b6;

  /**
   * Uses the decor view as the root, so the activity's content must be set first or the required
   * lookups throw.
   */
  @UiThread
  public JoinOpcActivity2_ViewBinding(JoinOpcActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinOpcActivity2_ViewBinding(final JoinOpcActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws at once, with the quoted field name in the
    // message.
    target.container_opc_hy = Utils.findRequiredViewAsType(source, R.id.container_opc_hy, "field 'container_opc_hy'", RelativeLayout.class);
    target.tv_name_opc_hy = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_hy, "field 'tv_name_opc_hy'", TextView.class);
    target.tv_sbyy_opc_hy = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_hy, "field 'tv_sbyy_opc_hy'", TextView.class);
    target.iv_opc_hy = Utils.findRequiredViewAsType(source, R.id.iv_opc_hy, "field 'iv_opc_hy'", ImageView.class);
    target.container_live_shower = Utils.findRequiredViewAsType(source, R.id.container_live_shower, "field 'container_live_shower'", RelativeLayout.class);
    target.tv_name_live_shower = Utils.findRequiredViewAsType(source, R.id.tv_name_live_shower, "field 'tv_name_live_shower'", TextView.class);
    target.tv_sbyy_live_shower = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_live_shower, "field 'tv_sbyy_live_shower'", TextView.class);
    target.iv_live_shower = Utils.findRequiredViewAsType(source, R.id.iv_live_shower, "field 'iv_live_shower'", ImageView.class);
    target.container_push_shower = Utils.findRequiredViewAsType(source, R.id.container_push_shower, "field 'container_push_shower'", RelativeLayout.class);
    target.tv_name_push_shower = Utils.findRequiredViewAsType(source, R.id.tv_name_push_shower, "field 'tv_name_push_shower'", TextView.class);
    target.tv_sbyy_push_shower = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_push_shower, "field 'tv_sbyy_push_shower'", TextView.class);
    target.iv_push_shower = Utils.findRequiredViewAsType(source, R.id.iv_push_shower, "field 'iv_push_shower'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090a43 = view;
    // Debouncing drops clicks that arrive before the main thread re-enables it, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_download, "method 'onViewClicked'");
    view7f090caf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // erweimaRel is bound only for clicks, so its layout class is not checked here.
    view = Utils.findRequiredView(source, R.id.erweimaRel, "method 'onViewClicked'");
    view7f0902b6 = view;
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
    JoinOpcActivity2 target = this.target;
    // Clearing target marks the binding as spent; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity keeps no views after unbinding.
    target.container_opc_hy = null;
    target.tv_name_opc_hy = null;
    target.tv_sbyy_opc_hy = null;
    target.iv_opc_hy = null;
    target.container_live_shower = null;
    target.tv_name_live_shower = null;
    target.tv_sbyy_live_shower = null;
    target.iv_live_shower = null;
    target.container_push_shower = null;
    target.tv_name_push_shower = null;
    target.tv_sbyy_push_shower = null;
    target.iv_push_shower = null;

    // The listeners capture the activity through target, so removing them stops the views from
    // holding it.
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f090caf.setOnClickListener(null);
    view7f090caf = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
  }
}
