/*
 * Connects RealHomeAllCommendActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields, and it routes clicks on tv_commend to the activity's
 * onClick through a listener that drops rapid repeats. unbind reverses this and can succeed only
 * once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

public class RealHomeAllCommendActivity_ViewBinding implements Unbinder {
  private RealHomeAllCommendActivity target;

  private View tvCommendView;

  @UiThread
  public RealHomeAllCommendActivity_ViewBinding(RealHomeAllCommendActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealHomeAllCommendActivity_ViewBinding(final RealHomeAllCommendActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or holds another view type; the quoted text
    // names the field in that error.
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commend, "method 'onClick'");
    // tv_commend is kept only here so that unbind can detach its listener.
    tvCommendView = view;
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
    RealHomeAllCommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw the exception above.
    this.target = null;

    target.tv_indicator = null;
    target.m_photoViewPager = null;
    target.swipe_refresh = null;
    target.rvCommend = null;
    target.tabs = null;
    target.tvBack = null;

    // Removing the listener drops the view's reference back to the activity.
    tvCommendView.setOnClickListener(null);
    tvCommendView = null;
  }
}
