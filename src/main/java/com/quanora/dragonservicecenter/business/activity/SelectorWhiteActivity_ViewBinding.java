/*
 * Wires the picker's views through ButterKnife. The constructor stores the title and list views
 * into the activity's fields and attaches click listeners to back and OK that forward to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/** Binding for {@link SelectorWhiteActivity}. */
public class SelectorWhiteActivity_ViewBinding implements Unbinder {
  private SelectorWhiteActivity target;

  private View ivBackView;

  private View tvOkView;

  @UiThread
  public SelectorWhiteActivity_ViewBinding(SelectorWhiteActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorWhiteActivity_ViewBinding(final SelectorWhiteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one press cannot finish the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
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
    SelectorWhiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
