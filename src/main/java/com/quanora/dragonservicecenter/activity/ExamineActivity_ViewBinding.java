/*
 * Binds the tab strip, pager and back button of an ExamineActivity and forwards back-button clicks
 * to its onViewClicked, which finishes the activity. The tab strip and pager become typed fields
 * only. The back button's view is also kept, so that unbind can remove its listener after clearing
 * the fields. unbind throws if it is called twice.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyViewPager;

public class ExamineActivity_ViewBinding implements Unbinder {
  private ExamineActivity target;

  private View view2131298819;

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    // Searches the window's decor view, so the ids must be in the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vgMy = Utils.findRequiredViewAsType(source, R.id.vg_my, "field 'vgMy'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131298819 = view;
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
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vgMy = null;
    target.tvBack = null;

    // Detaching the listener drops its reference to the activity.
    view2131298819.setOnClickListener(null);
    view2131298819 = null;
  }
}
