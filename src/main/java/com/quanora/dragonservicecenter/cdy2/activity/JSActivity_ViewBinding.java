/*
 * Binding class for `JSActivity`. The constructor finds the text view by id in the source view and
 * stores it in the activity field. It also routes clicks on the back icon to `onViewClicked`
 * through a debouncing listener. `unbind` clears the field and the listener, and it may run only
 * once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JSActivity_ViewBinding implements Unbinder {
  private JSActivity target;

  private View ivBackView;

  @UiThread
  public JSActivity_ViewBinding(JSActivity target) {
    // Uses the window's decor view as the root for view lookups when no other view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JSActivity_ViewBinding(final JSActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the layout lacks `txtJS` or it is not a TextView.
    target.txtJS = Utils.findRequiredViewAsType(source, R.id.txtJS, "field 'txtJS'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    JSActivity target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJS = null;

    // Detaches the listener so the view stops calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
