/*
 * Connects a StarPhotosActivity to its views. The constructor finds the page indicator text, the
 * photo pager and the close icon under a root view and stores them in the activity's fields.
 * Clicks on the close icon are debounced and passed to onViewClicked; unbind later clears the
 * fields and removes that listener.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

public class StarPhotosActivity_ViewBinding implements Unbinder {
  private StarPhotosActivity target;

  private View ivCloseView;

  @UiThread
  public StarPhotosActivity_ViewBinding(StarPhotosActivity target) {
    // Given only the activity, the views are looked up under its window's decor view, so the
    // layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarPhotosActivity_ViewBinding(final StarPhotosActivity target, View source) {
    this.target = target;

    View view;
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // A separate reference to the close view is kept so unbind can remove its listener after the
    // activity's field is cleared.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarPhotosActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_indicator = null;
    target.m_photoViewPager = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
