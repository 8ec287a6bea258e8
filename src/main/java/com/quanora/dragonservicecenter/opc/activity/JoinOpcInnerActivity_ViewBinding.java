/*
 * Attaches the views of a JoinOpcInnerActivity window to that activity's fields and wires its back
 * button, then undoes both on unbind. The constructor looks up each required view by id under a
 * root view and assigns it straight into the activity's package-visible fields. There are six
 * groups of container, name text, sbyy text and icon, suffixed _opc_p, _opc_lz, _opc_ls, _opc_hy,
 * _1 and _2. tv_back gets no field, only a debounced click listener that forwards to the
 * activity's onViewClicked. unbind may run once, after which the view fields are null and the back
 * button no longer calls into the activity.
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

public class JoinOpcInnerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private JoinOpcInnerActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button, since no activity
   * field holds that view.
   */
  private View tvBackView;

  @UiThread
  public JoinOpcInnerActivity_ViewBinding(JoinOpcInnerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinOpcInnerActivity_ViewBinding(final JoinOpcInnerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class, and the quoted text names the field in that message. A missing id aborts
    // the constructor part-way, with the fields before it already assigned.
    target.container_opc_p = Utils.findRequiredViewAsType(source, R.id.container_opc_p, "field 'container_opc_p'", RelativeLayout.class);
    target.tv_name_opc_p = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_p, "field 'tv_name_opc_p'", TextView.class);
    target.tv_sbyy_opc_p = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_p, "field 'tv_sbyy_opc_p'", TextView.class);
    target.iv_opc_p = Utils.findRequiredViewAsType(source, R.id.iv_opc_p, "field 'iv_opc_p'", ImageView.class);
    target.container_opc_lz = Utils.findRequiredViewAsType(source, R.id.container_opc_lz, "field 'container_opc_lz'", RelativeLayout.class);
    target.tv_name_opc_lz = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_lz, "field 'tv_name_opc_lz'", TextView.class);
    target.tv_sbyy_opc_lz = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_lz, "field 'tv_sbyy_opc_lz'", TextView.class);
    target.iv_opc_lz = Utils.findRequiredViewAsType(source, R.id.iv_opc_lz, "field 'iv_opc_lz'", ImageView.class);
    target.container_opc_ls = Utils.findRequiredViewAsType(source, R.id.container_opc_ls, "field 'container_opc_ls'", RelativeLayout.class);
    target.tv_name_opc_ls = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_ls, "field 'tv_name_opc_ls'", TextView.class);
    target.tv_sbyy_opc_ls = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_ls, "field 'tv_sbyy_opc_ls'", TextView.class);
    target.iv_opc_ls = Utils.findRequiredViewAsType(source, R.id.iv_opc_ls, "field 'iv_opc_ls'", ImageView.class);
    target.container_opc_hy = Utils.findRequiredViewAsType(source, R.id.container_opc_hy, "field 'container_opc_hy'", RelativeLayout.class);
    target.tv_name_opc_hy = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_hy, "field 'tv_name_opc_hy'", TextView.class);
    target.tv_sbyy_opc_hy = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_hy, "field 'tv_sbyy_opc_hy'", TextView.class);
    target.iv_opc_hy = Utils.findRequiredViewAsType(source, R.id.iv_opc_hy, "field 'iv_opc_hy'", ImageView.class);
    target.container_1 = Utils.findRequiredViewAsType(source, R.id.container_1, "field 'container_1'", RelativeLayout.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_sbyy_1 = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_1, "field 'tv_sbyy_1'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.container_2 = Utils.findRequiredViewAsType(source, R.id.container_2, "field 'container_2'", RelativeLayout.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_sbyy_2 = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_2, "field 'tv_sbyy_2'", TextView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debounced listener drops a tap that follows an accepted one before the main thread
    // re-enables clicks, so a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinOpcInnerActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_opc_p = null;
    target.tv_name_opc_p = null;
    target.tv_sbyy_opc_p = null;
    target.iv_opc_p = null;
    target.container_opc_lz = null;
    target.tv_name_opc_lz = null;
    target.tv_sbyy_opc_lz = null;
    target.iv_opc_lz = null;
    target.container_opc_ls = null;
    target.tv_name_opc_ls = null;
    target.tv_sbyy_opc_ls = null;
    target.iv_opc_ls = null;
    target.container_opc_hy = null;
    target.tv_name_opc_hy = null;
    target.tv_sbyy_opc_hy = null;
    target.iv_opc_hy = null;
    target.container_1 = null;
    target.tv_name_1 = null;
    target.tv_sbyy_1 = null;
    target.iv_1 = null;
    target.container_2 = null;
    target.tv_name_2 = null;
    target.tv_sbyy_2 = null;
    target.iv_2 = null;

    // The anonymous listener captures the activity, so detaching it stops the back view from
    // keeping the activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
