/*
 * Connects LiveNoticeActivity to its layout. The two-argument constructor finds the message box
 * and stores it in the activity's field. It then attaches click listeners to the back and send
 * views, and both forward to onViewClicked. unbind reverses this by clearing the field and
 * detaching both listeners, and it may run only once per binding.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LiveNoticeActivity_ViewBinding implements Unbinder {
  private LiveNoticeActivity target;

  private View ivBackView;

  private View btnSendView;

  @UiThread
  public LiveNoticeActivity_ViewBinding(LiveNoticeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNoticeActivity_ViewBinding(final LiveNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field in that error.
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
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
    LiveNoticeActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_msg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
