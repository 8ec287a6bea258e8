/*
 * ButterKnife binding for SpreadActivity. It finds the erweima and save views, stores them in the
 * ivPread and tvSave fields, and routes clicks on tv_back through a debouncing listener to
 * target.onClick; unbind reverses all of this.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SpreadActivity_ViewBinding implements Unbinder {
  private SpreadActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view7f090a43;

  @UiThread
  public SpreadActivity_ViewBinding(SpreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadActivity_ViewBinding(final SpreadActivity target, View source) {
    this.target = target;

    View view;
    target.ivPread = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'ivPread'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090a43 = view;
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
    SpreadActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPread = null;
    target.tvSave = null;

    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
