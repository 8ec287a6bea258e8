/*
 * Connects the JobSelectorActivity layout to its fields and click handler. The constructor finds
 * rv_first, rv_second and drawer_layout by id and assigns them to the activity. It then gives
 * iv_back and tv_ok listeners that forward to onViewClicked, keeping both buttons in fields so
 * unbind can detach them. unbind clears every reference and may run only once.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JobSelectorActivity_ViewBinding implements Unbinder {
  private JobSelectorActivity target;

  private View view7f09046a;

  private View view7f090bcc;

  @UiThread
  public JobSelectorActivity_ViewBinding(JobSelectorActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSelectorActivity_ViewBinding(final JobSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the target member in the error raised when the layout lacks this id or
    // the view has another type.
    target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f090bcc = view;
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
    JobSelectorActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFirst = null;
    target.rvSecond = null;
    target.drawer_layout = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090bcc.setOnClickListener(null);
    view7f090bcc = null;
  }
}
