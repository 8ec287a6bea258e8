/*
 * Binds SubmissionActivity's tvBack field to the layout and routes its clicks through a debouncing
 * listener to onViewClicked. unbind clears both.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SubmissionActivity_ViewBinding implements Unbinder {
  private SubmissionActivity target;

  private View tvBackView;

  @UiThread
  public SubmissionActivity_ViewBinding(SubmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionActivity_ViewBinding(final SubmissionActivity target, View source) {
    this.target = target;

    // The same view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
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
    SubmissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;

    // unbind detaches the click listener and drops the saved view. Calling it twice throws,
    // because target is already null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
