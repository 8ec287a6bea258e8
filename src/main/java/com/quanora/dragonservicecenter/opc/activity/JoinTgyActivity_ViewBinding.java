/*
 * Binds JoinTgyActivity's four view fields and its back button by id, and undoes both in unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one looks
 * up each id under source. findRequiredView and findRequiredViewAsType fail when an id is absent
 * or has the wrong type.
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

public class JoinTgyActivity_ViewBinding implements Unbinder {
  private JoinTgyActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View tvBackView;

  @UiThread
  public JoinTgyActivity_ViewBinding(JoinTgyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTgyActivity_ViewBinding(final JoinTgyActivity target, View source) {
    this.target = target;

    View view;
    target.container_tg = Utils.findRequiredViewAsType(source, R.id.container_tg, "field 'container_tg'", RelativeLayout.class);
    target.tv_tg = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'tv_tg'", TextView.class);
    target.tv_sbyy_tg = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_tg, "field 'tv_sbyy_tg'", TextView.class);
    target.iv_tg = Utils.findRequiredViewAsType(source, R.id.iv_tg, "field 'iv_tg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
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
    JoinTgyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_tg = null;
    target.tv_tg = null;
    target.tv_sbyy_tg = null;
    target.iv_tg = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
