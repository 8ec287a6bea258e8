/*
 * Binds JoinShowerActivity's rvJoin field and back-button handler to views found under a source
 * view, and undoes both in unbind.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinShowerActivity_ViewBinding implements Unbinder {
  private JoinShowerActivity target;

  private View ivBackView;

  @UiThread
  public JoinShowerActivity_ViewBinding(JoinShowerActivity target) {
    // The activity's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinShowerActivity_ViewBinding(final JoinShowerActivity target, View source) {
    this.target = target;

    View view;
    target.rvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'rvJoin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener forwards clicks to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinShowerActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJoin = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
