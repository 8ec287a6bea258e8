/*
 * Connects GuanLiActivity's tab strip, pager and back icon fields to the views in its window.
 * Debounced clicks on the back icon go to onViewClicked. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.util.CustomTabLayout3;

public class GuanLiActivity_ViewBinding implements Unbinder {
  private GuanLiActivity target;

  /**
   * Kept separately so unbind can clear the listener after it has already nulled target.iv_back.
   */
  private View ivBackView;

  @UiThread
  public GuanLiActivity_ViewBinding(GuanLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanLiActivity_ViewBinding(final GuanLiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a CustomTabLayout3, so
    // a layout mismatch fails when binding rather than on first use.
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", CustomTabLayout3.class);
    target.vp4 = Utils.findRequiredViewAsType(source, R.id.vp4, "field 'vp4'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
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
    GuanLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab4 = null;
    target.vp4 = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
