/*
 * Binds the views of a JoinOpcShowerActivity window into its two card groups, each a container,
 * name text, sbyy text and icon suffixed _1 or _2. Taps on tv_back go through a debounced listener
 * to onViewClicked, and unbind reverses this once.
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

public class JoinOpcShowerActivity_ViewBinding implements Unbinder {
  private JoinOpcShowerActivity target;

  private View tvBackView;

  @UiThread
  public JoinOpcShowerActivity_ViewBinding(JoinOpcShowerActivity target) {
    // Searches the whole decor view, so it is only valid after setContentView, which
    // JoinOpcShowerActivity.onCreate calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinOpcShowerActivity_ViewBinding(final JoinOpcShowerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws IllegalStateException naming the quoted field, and
    // the exception escapes ButterKnife.bind in onCreate.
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
    JoinOpcShowerActivity target = this.target;
    // Throws if unbind already ran, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_1 = null;
    target.tv_name_1 = null;
    target.tv_sbyy_1 = null;
    target.iv_1 = null;
    target.container_2 = null;
    target.tv_name_2 = null;
    target.tv_sbyy_2 = null;
    target.iv_2 = null;

    // Dropping the listener releases the activity it captured, and clearing tvBackView then leaves
    // the card fields and the back button all detached.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
